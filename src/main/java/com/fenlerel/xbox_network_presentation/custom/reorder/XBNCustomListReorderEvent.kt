/*
 * Screen actions: save the given items in their new order, or dismiss the error alert.
 */
package com.fenlerel.xbox_network_presentation.custom.reorder

import com.fenlerel.areax_user_domain.model.xbn_list.XBNListItem

sealed class XBNCustomListReorderEvent {
    data class OnSave(val items: List<XBNListItem>): XBNCustomListReorderEvent()
    data object OnDismissAlert: XBNCustomListReorderEvent()
}
