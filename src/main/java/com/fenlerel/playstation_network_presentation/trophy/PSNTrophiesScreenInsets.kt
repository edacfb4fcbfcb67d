/*
 * Supplies a WindowInsets value that is zero on all four sides, created afresh on every composable
 * call.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object PSNTrophiesScreenInsets {
    @Composable
    operator fun invoke(): WindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
}
