/*
 * Returns WindowInsets of zero on all four sides, so nothing is reserved for system bars or
 * cutouts.
 */
package com.fenlerel.profile_presentation.backlog

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object BacklogScreenInsets {
    @Composable
    operator fun invoke(): WindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
}
