/*
 * Closes the tag-game sheet by setting the shared flag it was given to false.
 */
package com.fenlerel.games_presentation.game

import androidx.compose.runtime.MutableState

internal class TagGameSheetDismiss(
    private val isTagGameSheetOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isTagGameSheetOpen.value = false
    }
}
