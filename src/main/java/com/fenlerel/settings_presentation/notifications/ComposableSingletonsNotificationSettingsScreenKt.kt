/*
 * Holds composable lambdas as values on a single object, so every place that references one gets
 * the same instance instead of a new lambda.
 */
package com.fenlerel.settings_presentation.notifications

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlerel.settings_presentation.R
import com.fenlerel.settings_presentation.components.SectionHeader

internal object ComposableSingletonsNotificationSettingsScreenKt {
    // Header item shown above the wishlist notification entries
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(stringResource(R.string.wishlist_notifications), true)
    }

    /**
     * Produces no UI when invoked.
     */
    val lambda2: @Composable () -> Unit = {
    }
}
