/*
 * Sealed set of actions the connections UI can raise. Each subtype either carries the data it
 * needs or is a singleton, and a `when` over them can be exhaustive, so a new subtype must be
 * handled wherever such a `when` is used.
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.connections_domain.model.ConnectionsServiceType
import com.fenlerel.playstation_network_presentation.friend.PSNFriendItem
import com.fenlerel.xbox_network_presentation.friend.XBNFriendItem

sealed class ConnectionsEvent {
    data class OnUserSelected(val userId: String) : ConnectionsEvent()
    data class OnServiceSelected(val serviceType: ConnectionsServiceType) : ConnectionsEvent()

    /**
     * Friend events carry the whole presentation item, not just an id.
     */
    data class OnPsnFriendSelected(val psnFriend: PSNFriendItem) : ConnectionsEvent()
    data class OnXbnFriendSelected(val xbnFriend: XBNFriendItem) : ConnectionsEvent()

    /**
     * Actions without a payload are data objects, each a single instance.
     */
    data object OnPsnLogin : ConnectionsEvent()
    data object OnXbnLogin : ConnectionsEvent()
    data object OnSteamLogin : ConnectionsEvent()

    data object OnExpandCollapseFollowers : ConnectionsEvent()
    data object OnExpandCollapseFollowing : ConnectionsEvent()

    data object OnDismissAlert : ConnectionsEvent()
}
