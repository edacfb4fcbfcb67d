/*
 * Builds a new WindowInsets value on every composable call, for parameters that take insets.
 */
package com.fenlerel.profile_presentation.custom_list

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object CustomListWindowInsets {
    // No insets on any side
    @Composable
    operator fun invoke() = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
}
