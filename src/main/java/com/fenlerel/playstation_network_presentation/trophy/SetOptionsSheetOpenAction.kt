/*
 * Callback that opens the options sheet by setting the shared flag to true; it never sets it
 * false.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.runtime.MutableState

internal class SetOptionsSheetOpenAction(
    private val isOptionsSheetOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isOptionsSheetOpen.value = true
    }
}
