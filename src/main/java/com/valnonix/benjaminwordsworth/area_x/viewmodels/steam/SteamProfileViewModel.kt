/*
 * Supplies the Steam profile data: the avatar and persona name come from the user coordinator, and
 * the game and friend counts come from optional caches.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.steam

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.interfaces.steam.SteamGameCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.steam.SteamUserCache
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

class SteamProfileViewModel(
    userCoordinator: UserCoordinator,
    val gameCache: SteamGameCache?,
    val friendsCache: SteamUserCache?
): BaseViewModel(userCoordinator) {
    /**
     * Read from the coordinator on every access, so later avatar updates show up.
     */
    val avatar
        get() = userCoordinator.avatar(GameServiceType.STEAM)

    val username: String

    init {
        val connectedUser = userCoordinator.steamUser()
        // Set once at construction, and empty when there is no Steam user.
        username = connectedUser?.personaName ?: ""
    }

    /**
     * If the cache is null, completion is never called.
     */
    fun totalGames(completion: (total: Int) -> Unit) { gameCache?.totalGames(completion) }
    fun totalFriends(completion: (total: Int) -> Unit) { friendsCache?.userTotal(completion) }
    /**
     * Nothing is reloaded, and completion runs at once on the caller's thread.
     */
    fun reloadData(completion: () -> Unit) {
        completion()
    }
}
