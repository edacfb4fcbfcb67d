/*
 * Same zero insets as ZeroWindowInsetsFirst in a separate object; each call builds a new
 * WindowInsets with all four sides at 0.dp.
 */
package com.fenlerel.profile_presentation.custom_list.create

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object ZeroWindowInsetsSecond : @Composable () -> WindowInsets {
    @Composable
    override fun invoke(): WindowInsets {
        return WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
    }
}
