/*
 * Closes the extra-options sheet when an action index is chosen, then maps that index to a list
 * action and forwards it with the context.
 */
package com.fenlerel.profile_presentation.custom_list

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenlerel.core_ui.model.ListActionType

class CustomListActionHandler(
    private val viewModel: CustomListViewModel,
    private val isExtraOptionsSheetOpen: MutableState<Boolean>,
    private val context: Context
): (Int) -> Unit {
    override fun invoke(index: Int) {
        isExtraOptionsSheetOpen.value = false
        // If the index maps to no action type, the sheet stays closed and nothing is sent.
        viewModel.onAction(ListActionType.type(index) ?: return, context)
    }
}
