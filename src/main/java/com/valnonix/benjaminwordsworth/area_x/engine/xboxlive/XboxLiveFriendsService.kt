/*
 * Fetches a user's friends, converts each response to an XBLUser, and optionally refreshes the
 * logged-in user's cached presence map, keyed by xuid, from the same response.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.xboxlive

import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XBNUserPresence
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.friends.XBLFriendRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.XBLNetworking
import com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive.XboxLiveFriendsTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUserData

import java.util.LinkedHashMap

class XboxLiveFriendsService: XBLNetworking {
    fun fetchFriends(xuid: String, cachePresence: Boolean, completion: (List<XBLUser>?) -> Unit) {
        val task = XboxLiveFriendsTask(xuid)
        task.execute(xblPeopleHubNetworkCoordinator) { friends ->

            if (cachePresence && !friends.isNullOrEmpty()) {
                val presences = presences(friends)
                LoggedInUser.cachedXBNPresence = presences.toMutableMap()
            }

            completion(friends?.map { XBLUser(XBLUserData(it)) })
        }
    }

    companion object {
        fun presences(friends: List<XBLFriendRsp>): Map<String, XBNUserPresence> {
            val map = LinkedHashMap<String, XBNUserPresence>()
            for (friend in friends) {
                // Friends without an xuid are skipped. If two share an xuid, the later presence
                // overwrites the earlier one, while LinkedHashMap keeps first-insertion order.
                friend.xuid?.let { map[it] = friend.presence }
            }
            return map
        }
    }
}
