/*
 * Fetches a Steam user, their friends and their games through tasks and coordinators the
 * implementer supplies, converts the results to storage models and passes them to the
 * implementer's cache hooks. Each fetch other than connectToSteam first reads steamUserId(); a
 * null or empty id ends the call with completion(null) and no request. Callers get results only
 * through completion callbacks.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.steam

import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingConfig
import com.valnonix.benjaminwordsworth.area_x.engine.steam.SteamFriendsCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.SteamNetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.steam.SteamUserGamesTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.steam.SteamUsersTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser

interface SteamUserSync {

    fun steamNetworkCoordinator(): SteamNetworkCoordinator
    fun steamUser(): SteamUser?
    fun steamUserId(): String?

    fun cacheSteamFriends(friends: List<SteamUser>, handler: () -> Unit)
    fun cacheSteamGames(games: List<SteamGame>, config: GameMatchingConfig)
    fun cacheSteamUser(user: SteamUser)

    fun steamFriendsCoordinator(): SteamFriendsCoordinator

    /**
     * Requests one id, takes the first returned user, caches it before calling completion, and
     * reports null when the task yields a null or empty list.
     */
    fun connectToSteam(steamId: String, completion: (SteamUser?) -> Unit) {
        SteamUsersTask(arrayListOf(steamId)).execute(
            steamNetworkCoordinator(),
            { users ->
                val user = users?.firstOrNull()?.toUser()
                user?.let { cacheSteamUser(user) }
                completion(user)
            }
        )
    }

    fun fetchSteamFriends(completion: (List<SteamUser>?) -> Unit) {
        steamUserId()?.let { steamUserId ->
            if (steamUserId.isNotEmpty()) {
                steamFriendsCoordinator().fetchFriends(steamUserId) { users ->
                    val steamFriends = users?.map { it.toUser() }
                    if (steamFriends != null) {
                        // completion runs inside the cache handler, so callers receive the friends
                        // only after cacheSteamFriends signals it is done; a null list skips
                        // caching.
                        cacheSteamFriends(steamFriends) {
                            completion(steamFriends)
                        }
                    } else {
                        completion(steamFriends)
                    }
                }
            } else completion(null)
        } ?: {
            // Reached when steamUserId() returns null; the block is a lambda, so invoke() is what
            // runs it.
            completion(null)
        }.invoke()
    }

    fun fetchSteamGames(config: GameMatchingConfig, completion: (List<SteamGame>?) -> Unit) {
        steamUserId()?.let { steamUserId ->
            if (steamUserId.isNotEmpty()) {
                SteamUserGamesTask(steamUserId).execute(
                    steamNetworkCoordinator(),
                    { games ->
                        val steamGames = games?.map { it.toGame() }
                        if (steamGames != null) {
                            // cacheSteamGames takes no callback, so completion is called as soon
                            // as it returns rather than from a cache handler as on the friends
                            // path.
                            cacheSteamGames(
                                steamGames,
                                config
                            )
                        }

                        completion(steamGames)
                    }
                )
            } else completion(null)
        } ?: {
            completion(null)
        }.invoke()
    }

    fun reloadSteamsUser(completion: (SteamUser?) -> Unit) {
        steamUserId()?.let { steamUserId ->
            if (steamUserId.isNotEmpty()) {
                // Refreshes the user by rerunning connectToSteam with the saved id, which also
                // caches the new copy.
                connectToSteam(steamUserId, completion)
            } else completion(null)
        } ?: {
            completion(null)
        }.invoke()
    }

}
