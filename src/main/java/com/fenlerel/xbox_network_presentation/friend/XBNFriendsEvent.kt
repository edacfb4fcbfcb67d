/*
 * Closed set of actions the friends screen sends to its handler, so a when over them needs no else
 * branch.
 */
package com.fenlerel.xbox_network_presentation.friend

sealed class XBNFriendsEvent {
    data class OnFriendSelected(val friendId: String) : XBNFriendsEvent()
    data object OnLogin : XBNFriendsEvent()
    data object OnDismissAlert : XBNFriendsEvent()
    data object OnRefresh : XBNFriendsEvent()
}
