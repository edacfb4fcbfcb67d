/*
 * Supplies default Xbox Live login and reload flows built on five hooks from the implementer: one
 * returns the current user and four cache the user, friends, presences and games. Each reload
 * starts from xboxLiveUser(). If that is null, the completion gets null at once and no request is
 * made. Otherwise a coordinator or task fetches the data, hands the results to the matching cache
 * hooks, and only then calls the completion.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive

import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingConfig
import com.valnonix.benjaminwordsworth.area_x.engine.xboxlive.XboxLiveAuthenticationCoordinator
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XBNUserPresence
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxLiveUserSummary
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive.XboxLiveFriendsTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import com.valnonix.benjaminwordsworth.area_x.engine.xboxlive.XboxLiveFriendsService
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUserData

interface XboxLiveUserSync {
    fun xboxLiveUser(): XBLUser?
    fun cacheXboxLiveUser(user: XBLUser)
    fun cacheXboxLiveFriends(friends: List<XBLUser>?)
    fun cacheXboxNetworkPresences(presences: MutableMap<String, XBNUserPresence>)
    fun cacheXboxLiveGames(games: XboxLiveUserSummary, config: GameMatchingConfig)

    /**
     * Logs in to Xbox Live and caches the returned user and game summary.
     *
     * @param xuid Xbox user id
     * @param gamertag Xbox Live gamertag
     */
    fun loginToXboxLive(
        xuid: String,
        gamertag: String,
        config: GameMatchingConfig,
        completion: (XBLUser?) -> Unit,
    ) {
        val authCoordinator = XboxLiveAuthenticationCoordinator()
        // The user and the summary are cached independently, so a null summary still lets a
        // non-null user be cached, and the completion gets the user even when it is null.
        authCoordinator.loginToXboxLive(xuid, gamertag) { xboxLiveUser: XBLUser?, userSummary: XboxLiveUserSummary? ->
            if (xboxLiveUser != null) {
                this.cacheXboxLiveUser(xboxLiveUser)
            }
            userSummary?.let { games ->
                this.cacheXboxLiveGames(games, config)
            }
            completion(xboxLiveUser)
        }
    }

    fun reloadXboxLiveFriends(dispatcherService: NetworkDispatcher, completion: (List<XBLUser>?) -> Unit) {
        val friendTaskUser = this.xboxLiveUser() ?: run {
            completion(null)
            return
        }
        val friendTask = XboxLiveFriendsTask(friendTaskUser.xuid)
        friendTask.execute(dispatcherService) { friends ->
            if (friends.isNullOrEmpty()) {
                completion(null)
            } else {
                val presences = XboxLiveFriendsService.presences(friends)
                // toMutableMap builds a new map because the hook takes a MutableMap.
                this.cacheXboxNetworkPresences(presences.toMutableMap())
                // The same wrapped list is both cached and returned, so the cache and the caller
                // see identical XBLUser objects.
                val friendsData = friends.map { XBLUser(XBLUserData(it)) }
                this.cacheXboxLiveFriends(friendsData)
                completion(friendsData)
            }
        }
    }

    fun reloadXboxLiveGames(completion: (XboxLiveUserSummary?) -> Unit) {
        val gameUser = xboxLiveUser() ?: run {
            completion(null)
            return
        }

        val authCoordinator = XboxLiveAuthenticationCoordinator()
        // This uses GameMatchingConfig.gamesUpdatedConfig instead of a caller's config. A null
        // summary skips caching but is still passed on.
        authCoordinator.fetchAchievements(gameUser.xuid) { userSummary ->
            userSummary?.let { cacheXboxLiveGames(it, GameMatchingConfig.gamesUpdatedConfig) }
            completion(userSummary)
        }
    }

    fun reloadXboxLiveProfile(completion: (XBLUser?) -> Unit) {
        val oldUser = this.xboxLiveUser() ?: run {
            completion(null)
            return
        }
        // This reruns the full login with the stored xuid and gamerTag, so the games are recached
        // as well.
        this.loginToXboxLive(oldUser.xuid, oldUser.gamerTag, GameMatchingConfig.gamesUpdatedConfig) { completion(it) }
    }
}
