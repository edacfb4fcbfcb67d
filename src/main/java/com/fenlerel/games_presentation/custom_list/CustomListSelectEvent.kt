/*
 * Events the custom-list selection screen can send: picking a list, dismissing the error alert,
 * and saving.
 */
package com.fenlerel.games_presentation.custom_list

import com.fenlerel.games_domain.model.CustomListSelectionItem

sealed class CustomListSelectEvent {
    data class OnListSelected(val item: CustomListSelectionItem): CustomListSelectEvent()
    data object OnDismissAlert: CustomListSelectEvent()
    data object OnSaveClicked: CustomListSelectEvent()
}
