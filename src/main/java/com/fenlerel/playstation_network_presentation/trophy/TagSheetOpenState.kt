/*
 * Each call returns a new Compose flag, initially false, tracking whether the tag sheet is open.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object TagSheetOpenState : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
