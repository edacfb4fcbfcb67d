/*
 * One-off events the awards list sends to its screen: a route to navigate to, or a request to
 * create a custom list from a serialized filter and list type.
 */
package com.fenlerel.xbox_network_presentation.award.list

import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType

sealed class XBNAwardsUiEvent {
    data class Navigate(val route: Any) : XBNAwardsUiEvent()
    data class CreateCustomList(
        val filter: String,
        val listType: XBNListType
    ) : XBNAwardsUiEvent()
}
