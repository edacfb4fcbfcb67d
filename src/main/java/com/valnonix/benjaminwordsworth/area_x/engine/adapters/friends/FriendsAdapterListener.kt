/*
 * Receives row events from FriendsAdapter. There is one selectFriend overload per user model, each
 * given the tapped row's avatar view, and collapseExpandSection gets a header's position.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.friends

import android.widget.ImageView
import com.valnonix.benjaminwordsworth.area_x.storage.models.community.UserConnection
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser

interface FriendsAdapterListener {
    fun selectFriend(user: XBLUser, imageView: ImageView)
    fun selectFriend(user: PSNUser, imageView: ImageView)
    fun selectFriend(user: UserConnection, imageView: ImageView)
    fun selectFriend(user: SteamUser, imageView: ImageView)

    /**
     * The position is the one captured when the header was last bound.
     */
    fun collapseExpandSection(position: Int)
}
