/*
 * Sealed set of user events for choosing XBN lists: dismissing an alert, toggling one list, and
 * saving the choices.
 */
package com.fenlerel.xbox_network_presentation.custom.list_select

import com.fenlerel.areax_user_domain.model.xbn_list.XBNList

sealed class CustomXbnListSelectEvent {
    data object OnDismissAlert : CustomXbnListSelectEvent()
    /**
     * Carries the list together with its new selection state.
     */
    data class OnListSelected(val list: XBNList, val selected: Boolean) : CustomXbnListSelectEvent()
    data object OnSaveSelections : CustomXbnListSelectEvent()
}
