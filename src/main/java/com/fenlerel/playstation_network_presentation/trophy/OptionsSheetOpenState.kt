/*
 * Each call creates a separate Compose state flag, starting false, for whether the options sheet
 * is open.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object OptionsSheetOpenState : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
