/*
 * Closes the extra-options sheet through the shared flag, then maps the chosen id to a
 * ListActionType and forwards it with the context to the view model.
 */
package com.fenlerel.profile_presentation.wishlist

import android.content.Context

import androidx.compose.runtime.MutableState

import com.fenlerel.core_ui.model.ListActionType

internal class ExtraOptionsActionHandler(
    private val isExtraOptionsSheetOpen: MutableState<Boolean>,
    private val viewModel: WishlistViewModel,
    private val context: Context
) : Function1<Int, Unit> {
    override fun invoke(optionId: Int) {
        isExtraOptionsSheetOpen.value = false
        // Ids with no matching type are dropped, but the sheet has already closed.
        val actionType = ListActionType.type(optionId) ?: return
        viewModel.onAction(actionType, context)
    }
}
