package com.valnonix.benjaminwordsworth.area_x.engine.steam

import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.SteamNetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.steam.SteamFriendsTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.steam.SteamUsersTask

/**
 * Coordinate Steam friends network tasks
 */
class SteamFriendsCoordinator {

    val networkDispatcher = SteamNetworkCoordinator()

    /**
     * Fetch Steam friends of user
     *
     * @param completion Handle the friends after request
     */
    fun fetchFriends(steamId: String, completion: (ArrayList<SteamUser>?) -> Unit) {
        // Two requests in sequence: friend ids first, then full user records for those ids.
        SteamFriendsTask(steamId).execute(networkDispatcher) { friends ->
            val friendIds = friends?.map { it.steamId } ?: listOf()
            // A failed or empty friends list reports null rather than an empty list, and no users
            // request is made.
            if (friendIds.isNotEmpty()) {
                fetchUsers(ArrayList(friendIds), completion)
            } else {
                completion(null)
            }
        }
    }

    /**
     * Fetch users by Steam Ids
     *
     * @param completion Handle the users response
     */
    fun fetchUsers(steamIds: ArrayList<String>, completion: (ArrayList<SteamUser>?) -> Unit) {
        // The completion is passed straight through, so its null handling is the task's.
        SteamUsersTask(steamIds).execute(networkDispatcher, completion)
    }
}
