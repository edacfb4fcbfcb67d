/*
 * Composable provider of window insets that are 0.dp on every side, so a component given it adds
 * no padding for system bars.
 */
package com.fenlerel.profile_presentation.custom_list.create

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object ZeroWindowInsetsFirst : @Composable () -> WindowInsets {
    @Composable
    override fun invoke(): WindowInsets {
        return WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
    }
}
