/*
 * Serves as the callback for a picked extra option: it closes the sheet, then turns the integer id
 * into a ListActionType and sends it to the view model.
 */
package com.fenlerel.profile_presentation.backlog

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenlerel.core_ui.model.ListActionType

internal class ExtraOptionsActionHandler(
    private val isExtraOptionsSheetOpen: MutableState<Boolean>,
    private val viewModel: BacklogViewModel,
    private val context: Context
) : (Int) -> Unit {
    override fun invoke(optionId: Int) {
        isExtraOptionsSheetOpen.value = false
        // If type returns null for the id, the sheet still closes but no action is sent.
        ListActionType.type(optionId)?.let { viewModel.onAction(it, context) }
    }
}
