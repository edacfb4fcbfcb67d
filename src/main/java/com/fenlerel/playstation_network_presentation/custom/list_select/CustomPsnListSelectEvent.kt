/*
 * Sealed events for choosing PSN lists: mark one list selected or unselected, save the selections,
 * or dismiss an alert.
 */
package com.fenlerel.playstation_network_presentation.custom.list_select

import com.fenlerel.areax_user_domain.model.psn_list.PSNList

sealed class CustomPsnListSelectEvent {
    data class OnListSelected(
        val list: PSNList,
        val selected: Boolean
    ) : CustomPsnListSelectEvent()
    data object OnSaveSelections : CustomPsnListSelectEvent()
    data object OnDismissAlert : CustomPsnListSelectEvent()
}
