/*
 * User actions the friends screen can send. Only friend selection carries data: the friend's id.
 */
package com.fenlerel.playstation_network_presentation.friend

sealed class PSNFriendsEvent {
    data object OnLogin: PSNFriendsEvent()
    data object OnRefresh: PSNFriendsEvent()
    data class OnFriendSelected(val friendId: String): PSNFriendsEvent()
    data object OnDismissAlert: PSNFriendsEvent()
}
