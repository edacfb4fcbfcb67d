/*
 * Reports, each time it is invoked, whether the window currently has focus.
 */
package com.fenlerel.games_presentation.search

import androidx.compose.ui.platform.WindowInfo

class WindowFocusedProvider(private val windowInfo: WindowInfo) : () -> Boolean {
    override fun invoke(): Boolean = windowInfo.isWindowFocused
}
