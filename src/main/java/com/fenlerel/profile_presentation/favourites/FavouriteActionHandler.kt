/*
 * Used as a click callback, it closes the extra-options sheet, then turns the tapped index into a
 * list action that the view model handles with the context.
 */
package com.fenlerel.profile_presentation.favourites

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenlerel.core_ui.model.ListActionType

internal class FavouriteActionHandler(
    private val isExtraOptionsSheetOpen: MutableState<Boolean>,
    private val viewModel: FavouritesViewModel,
    private val context: Context
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        isExtraOptionsSheetOpen.value = false
        // If the index maps to no action type, the sheet still closes but nothing is sent.
        ListActionType.type(index)?.let { type ->
            viewModel.onAction(type, context)
        }
    }
}
