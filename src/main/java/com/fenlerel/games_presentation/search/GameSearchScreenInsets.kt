/*
 * Defines a composable lambda that builds window insets of zero on every side each time it runs.
 */
package com.fenlerel.games_presentation.search

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

val GameSearchScreenInsets:  @Composable () -> WindowInsets = {
    WindowInsets(
        top = 0.dp,
        bottom = 0.dp,
        right = 0.dp,
        left = 0.dp
    )
}
