/*
 * Tells a differ, for a list that mixes several row kinds, whether two entries are the same row
 * and whether that row's shown data changed. Each kind has its own key fields for identity and
 * adds display fields for content. Entries of different kinds, or of kinds not listed, never
 * match, so a row that changes kind is handled as a removal plus an insertion.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.friends

import androidx.recyclerview.widget.DiffUtil

import com.valnonix.benjaminwordsworth.area_x.storage.models.community.UserConnection
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser

class FriendsDiffUtil : DiffUtil.ItemCallback<Any>() {

    /**
     * Identity uses only the key fields, userId with connectionType for connections and the
     * account id for each platform user, so a renamed user stays the same row and is updated in
     * place rather than removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is UserConnection && newItem is UserConnection -> {
                (oldItem.userId == newItem.userId) && (oldItem.connectionType == newItem.connectionType)
            }
            oldItem is PSNUser && newItem is PSNUser -> {
                oldItem.accountId == newItem.accountId
            }
            oldItem is XBLUser && newItem is XBLUser -> {
                oldItem.xuid == newItem.xuid
            }
            // Text rows have no separate key, so the text itself is the identity; changing a
            // header's wording removes the old row and inserts a new one instead of rebinding it.
            oldItem is FriendsListString && newItem is FriendsListString -> {
                (oldItem.isHeader == newItem.isHeader) && (oldItem.value == newItem.value)
            }
            oldItem is SteamUser && newItem is SteamUser -> {
                oldItem.steamId == newItem.steamId
            }
            else -> false
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted, so each branch repeats the
     * key and then adds the fields the row displays.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            // Any change to a platform id or the username of a connection makes its row rebind.
            oldItem is UserConnection && newItem is UserConnection -> {
                (oldItem.userId == newItem.userId) && (oldItem.connectionType == newItem.connectionType) && (oldItem.psnId == newItem.psnId)
                        && (oldItem.xbnId == newItem.xbnId) && (oldItem.steamId == newItem.steamId) && (oldItem.username == newItem.username)
            }
            oldItem is PSNUser && newItem is PSNUser -> {
                (oldItem.accountId == newItem.accountId) && (oldItem.onlineId == newItem.onlineId)
            }
            oldItem is XBLUser && newItem is XBLUser -> {
                (oldItem.xuid == newItem.xuid) && (oldItem.gamerTag == newItem.gamerTag)
            }
            oldItem is FriendsListString && newItem is FriendsListString -> {
                (oldItem.isHeader == newItem.isHeader) && (oldItem.value == newItem.value)
            }
            oldItem is SteamUser && newItem is SteamUser -> {
                (oldItem.steamId == newItem.steamId) && (oldItem.personaName == newItem.personaName)
            }
            else -> false
        }
    }
}
