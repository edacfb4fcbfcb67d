/*
 * A composable that returns window insets of zero on every side, for layouts that should add no
 * inset padding.
 */
package com.fenlerel.games_presentation.game

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal val ZeroWindowInsets: @Composable () -> WindowInsets = {
    WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
}
