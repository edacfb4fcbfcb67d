/*
 * Returns the callback for a picked icon. It sends the chosen icon type to the view model as
 * OnIconChanged, then closes the icon modal by clearing its shared flag.
 */
package com.fenlerel.profile_presentation.custom_list.create

import androidx.compose.runtime.MutableState
import com.fenlerel.areax_user_domain.model.list.CustomListIconType

@Suppress("FunctionName")
private fun CreateCustomListIconChangedHandler(
    isIconModalOpen: MutableState<Boolean>,
    viewModel: CreateCustomListViewModel
): (CustomListIconType) -> Unit = {
    viewModel.onEvent(CreateCustomListEvent.OnIconChanged(it))
    isIconModalOpen.value = false
}
