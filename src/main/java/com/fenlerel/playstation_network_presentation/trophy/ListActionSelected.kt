/*
 * Handles a chosen list action id: the options sheet always closes first. TAG and ADD_TO_LIST then
 * open their own sheet by setting a shared Compose flag, and any other type goes to the view
 * model.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.runtime.MutableState
import com.fenlerel.core_ui.model.ListActionType

internal class ListActionSelected(
    private val isOptionsSheetOpen: MutableState<Boolean>,
    private val viewModel: PSNTrophiesViewModel,
    private val isTagSheetOpen: MutableState<Boolean>,
    private val isCustomListSelectionOpen: MutableState<Boolean>
) : (Int) -> Unit {
    override fun invoke(actionId: Int) {
        isOptionsSheetOpen.value = false
        // Tagging and list selection open their own sheets; other actions go to the view model
        ListActionType.type(actionId)?.let { actionType ->
            when (actionType) {
                ListActionType.TAG -> {
                    isTagSheetOpen.value = true
                }
                ListActionType.ADD_TO_LIST -> {
                    isCustomListSelectionOpen.value = true
                }
                else -> {
                    viewModel.onEvent(
                        PSNTrophiesEvent.OnActionSelected(actionType)
                    )
                }
            }
        }
    }
}
