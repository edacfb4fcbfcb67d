/*
 * Steam user access: login and fetch by Steam ID return a Result; cached reads are LiveData or a
 * plain nullable value.
 */
package com.fenlerel.steam_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.steam_domain.model.SteamUser

interface SteamUserRepository {

    /**
     * cachedUserSync needs no coroutine.
     */
    suspend fun login(steamId: String) : Result<SteamUser>
    suspend fun fetchSteamUser(steamId: String) : Result<SteamUser>
    fun cachedUserLive(steamId: String) : LiveData<SteamUser?>
    fun cachedUserSync(steamId: String) : SteamUser?

}
