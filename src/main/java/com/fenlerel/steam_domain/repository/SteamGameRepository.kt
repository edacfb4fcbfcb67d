/*
 * Steam games source like the friends one, except the cached and LiveData reads take no Steam ID.
 */
package com.fenlerel.steam_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.steam_domain.model.SteamGame

interface SteamGameRepository {

    suspend fun cachedGames() : List<SteamGame>
    suspend fun fetchGames(steamId: String, cacheResults: Boolean) : Result<List<SteamGame>>
    fun gamesLive() : LiveData<List<SteamGame>>
    fun gamesCountLive() : LiveData<Int>
}
