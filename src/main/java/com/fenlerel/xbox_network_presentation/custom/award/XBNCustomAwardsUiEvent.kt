/*
 * One-shot outcomes the list screen receives from the view model's channel: leaving the screen,
 * opening a route, or creating a list from saved filter JSON.
 */
package com.fenlerel.xbox_network_presentation.custom.award

import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType

sealed class XBNCustomAwardsUiEvent {
    data object NavigateUp : XBNCustomAwardsUiEvent()
    data class Navigate(val route: Any) : XBNCustomAwardsUiEvent()
    data class CreateCustomList(
        val filter: String,
        val listType: XBNListType
    ) : XBNCustomAwardsUiEvent()
}
