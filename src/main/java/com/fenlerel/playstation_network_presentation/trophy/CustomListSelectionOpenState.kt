/*
 * Each call creates a new, unshared Compose state flag that starts false and tracks whether the
 * custom list selection is open.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CustomListSelectionOpenState : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
