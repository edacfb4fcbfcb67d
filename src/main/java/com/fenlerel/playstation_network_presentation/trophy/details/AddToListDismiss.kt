/*
 * Function object that writes false into a flag it shares with its creator, so Compose readers of
 * that flag recompose.
 */
package com.fenlerel.playstation_network_presentation.trophy.details

import androidx.compose.runtime.MutableState

/** Closes the add-to-list sheet. */
class AddToListDismiss(private val isAddToListOpen: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isAddToListOpen.value = false
    }
}
