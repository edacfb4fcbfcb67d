/*
 * Holds the result of one friends collection pass: the followed connections, the friend lists from
 * three platforms, and one string-to-string map per platform.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.friends

import com.valnonix.benjaminwordsworth.area_x.storage.models.community.UserConnection
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser

data class FriendsCollectionResult(
    val following: List<UserConnection>,
    val psnFriends: List<PSNUser>,
    val xblFriends: List<XBLUser>,
    val steamFriends: List<SteamUser>,
    var psnFriendIds: Map<String, String>,
    var xblFriendIds: Map<String, String>,
    var steamFriendIds: Map<String, String>
)
