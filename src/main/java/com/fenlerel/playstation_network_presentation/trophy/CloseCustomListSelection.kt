/*
 * Hides the custom list selection by setting its shared Compose open flag to false when invoked.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.runtime.MutableState

internal class CloseCustomListSelection(
    private val isCustomListSelectionOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isCustomListSelectionOpen.value = false
    }
}
