/*
 * Function object that writes false into a flag it shares with its creator, so Compose readers of
 * that flag recompose.
 */
package com.fenlerel.playstation_network_presentation.trophy.details

import androidx.compose.runtime.MutableState

/** Closes the tag sheet. */
class TagSheetDismiss(private val isTagSheetOpen: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isTagSheetOpen.value = false
    }
}
