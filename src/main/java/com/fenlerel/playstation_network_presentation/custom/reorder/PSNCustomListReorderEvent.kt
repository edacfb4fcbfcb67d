/*
 * User actions that the reorder screen passes to its view model: dismiss the error alert, or save
 * the reordered items.
 */
package com.fenlerel.playstation_network_presentation.custom.reorder

import com.fenlerel.areax_user_domain.model.psn_list.PSNListItem

sealed class PSNCustomListReorderEvent {
    data object OnDismissAlert : PSNCustomListReorderEvent()
    data class OnSave(val items: List<PSNListItem>) : PSNCustomListReorderEvent()
}
