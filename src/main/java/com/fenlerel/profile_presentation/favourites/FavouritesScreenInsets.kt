package com.fenlerel.profile_presentation.favourites

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Window insets for the Favourites screen: zero on every side.
 */
internal object FavouritesScreenInsets {
    /**
     * Each call builds a new all-zero instance, so whatever consumes it adds no system-bar
     * padding.
     */
    @Composable
    operator fun invoke(): WindowInsets = WindowInsets(
        left = 0.dp,
        top = 0.dp,
        right = 0.dp,
        bottom = 0.dp,
    )
}
