/*
 * Lists the user actions on the custom friends list screen: choosing a friend by id, running a
 * list action, or dismissing an alert.
 */
package com.fenlerel.playstation_network_presentation.custom.friend

import com.fenlerel.core_ui.model.ListActionType

sealed class PSNCustomFriendsListEvent {
    data class OnFriendSelected(val friendId: String) : PSNCustomFriendsListEvent()
    data class OnActionSelected(val action: ListActionType) : PSNCustomFriendsListEvent()
    data object OnDismissAlert : PSNCustomFriendsListEvent()
}
