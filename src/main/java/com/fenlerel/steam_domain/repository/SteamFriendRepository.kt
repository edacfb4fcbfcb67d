/*
 * Steam friends source: fetch by Steam ID with optional caching, a cached-list read, and LiveData
 * of the list and its count.
 */
package com.fenlerel.steam_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.steam_domain.model.SteamUser

interface SteamFriendRepository {

    suspend fun cachedFriends() : List<SteamUser>
    suspend fun fetchFriends(steamId: String, cacheResults: Boolean) : Result<List<SteamUser>>
    fun friendsLive(steamId: String) : LiveData<List<SteamUser>>
    fun friendsCountLive(steamId: String) : LiveData<Int>
}
