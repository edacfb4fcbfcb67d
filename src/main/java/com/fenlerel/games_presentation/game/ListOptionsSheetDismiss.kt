/*
 * Closes the list-options sheet by setting the shared flag it was given to false.
 */
package com.fenlerel.games_presentation.game

import androidx.compose.runtime.MutableState

internal class ListOptionsSheetDismiss(
    private val isListOptionsSheetOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isListOptionsSheetOpen.value = false
    }
}
