/*
 * Events the custom friends list screen sends to its ViewModel: dismissing an alert, tapping a
 * friend by id, and picking a list action.
 */
package com.fenlerel.xbox_network_presentation.custom.friend

import com.fenlerel.core_ui.model.ListActionType

sealed class XBNCustomFriendsListEvent {
    data object OnDismissAlert : XBNCustomFriendsListEvent()
    data class OnFriendSelected(val friendId: String) : XBNCustomFriendsListEvent()
    data class OnActionSelected(val action: ListActionType) : XBNCustomFriendsListEvent()
}
