/*
 * Each call creates a fresh Compose state flag, initially false, for whether the sort and filter
 * sheet is open.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SortFilterSheetOpenState : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
