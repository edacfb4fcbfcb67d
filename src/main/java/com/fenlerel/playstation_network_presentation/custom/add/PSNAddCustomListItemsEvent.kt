/*
 * Events for this screen: toggling an item's selection, which carries the item and its new state,
 * dismissing an alert, and saving.
 */
package com.fenlerel.playstation_network_presentation.custom.add

import com.fenlerel.playstation_network_domain.model.PSNAddCustomListItemData

sealed class PSNAddCustomListItemsEvent {
    data class OnItemSelected(val item: PSNAddCustomListItemData, val isSelected: Boolean) : PSNAddCustomListItemsEvent()
    data object OnDismissAlert : PSNAddCustomListItemsEvent()
    data object OnSave : PSNAddCustomListItemsEvent()
}
