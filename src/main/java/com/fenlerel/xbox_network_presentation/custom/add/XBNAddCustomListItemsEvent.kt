/*
 * Actions the add-items screen reports: dismiss the alert, select or deselect one item with its
 * new state, or save.
 */
package com.fenlerel.xbox_network_presentation.custom.add

import com.fenlerel.xbox_network_domain.model.custom.XBNAddCustomListItemData

sealed class XBNAddCustomListItemsEvent {
    data object OnDismissAlert : XBNAddCustomListItemsEvent()
    data class OnItemSelected(val item: XBNAddCustomListItemData, val isSelected: Boolean) :
        XBNAddCustomListItemsEvent()

    data object OnSave : XBNAddCustomListItemsEvent()
}
