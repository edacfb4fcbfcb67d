package com.fenlerel.profile_presentation.ratings

import androidx.compose.runtime.Composable

// Empty composable content slots used by UserRatingsScreen.
object `ComposableSingletons$UserRatingsScreenKt` {

    /**
     * Stored once so every use shares the same lambda instance.
     */
    internal val lambda_1: @Composable () -> Unit =
        { }

    internal val lambda_2: @Composable () -> Unit =
        { }
}
