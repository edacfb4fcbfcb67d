/*
 * Supplies zero window insets on every side, so whatever consumes them adds no inset padding.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal val XBNAchievementsScreenInsets: @Composable () -> WindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
