/*
 * Returns a callback for an options-sheet action code that always closes the options sheet first,
 * then maps the Int through ListActionType.type to open the tag or add-to-list sheet; any other
 * action only closes it.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.runtime.MutableState
import com.fenlerel.core_ui.model.ListActionType

internal fun optionsActionHandler(
    isOptionsSheetOpen: MutableState<Boolean>,
    isTagSheetOpen: MutableState<Boolean>,
    isAddToListOpen: MutableState<Boolean>
): (Int) -> Unit = { action ->
    isOptionsSheetOpen.value = false
    when (ListActionType.type(action)) {
        ListActionType.TAG -> isTagSheetOpen.value = true
        ListActionType.ADD_TO_LIST -> isAddToListOpen.value = true
        else -> {}
    }
}
