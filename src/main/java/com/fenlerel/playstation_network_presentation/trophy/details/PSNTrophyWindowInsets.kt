package com.fenlerel.playstation_network_presentation.trophy.details

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Provides empty window insets (zero on every side).
 */
object PSNTrophyWindowInsets {
    /**
     * Builds a new instance on each call, and with all sides zero it adds no inset padding.
     */
    @Composable
    operator fun invoke() = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
}
