/*
 * Immutable snapshot of the connections screen, meant to be replaced through copy on each change.
 * It keeps follow lists, per-service friend lists and a loading flag for each section.
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.connections_domain.model.ConnectionsServiceType
import com.fenlerel.connections_presentation.model.ConnectionRowItem
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.playstation_network_presentation.friend.PSNFriendItem
import com.fenlerel.steam_domain.model.SteamUser
import com.fenlerel.xbox_network_presentation.friend.XBNFriendItem

data class ConnectionsState(
    val isLoading: Boolean = false,
    val connectionTypes: List<ConnectionsServiceType> = emptyList(),
    val currentServiceType: ConnectionsServiceType = ConnectionsServiceType.AREAX,
    val isLoggedIntoPsn: Boolean = false,
    val isLoggedIntoXbn: Boolean = false,
    val isLoggedIntoSteam: Boolean = false,
    val isFollowingExpanded: Boolean = true,
    val isFollowersExpanded: Boolean = true,
    val following: List<ConnectionRowItem> = listOf(),
    val followers: List<ConnectionRowItem> = listOf(),
    val onlinePsnFriends: List<PSNFriendItem> = listOf(),
    val offlinePsnFriends: List<PSNFriendItem> = listOf(),
    val onlineXbnFriends: List<XBNFriendItem> = listOf(),
    val offlineXbnFriends: List<XBNFriendItem> = listOf(),
    val steamFriends: List<SteamUser> = listOf(),
    val isLoadingFollowing: Boolean = true,
    val isLoadingFollowers: Boolean = false,
    val isLoadingPsn: Boolean = true,
    val isLoadingXbn: Boolean = true,
    val isLoadingSteam: Boolean = true,
    val errorAlert: UIAlert? = null,
)
