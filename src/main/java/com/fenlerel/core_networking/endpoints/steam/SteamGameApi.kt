/*
 * Declares two GET calls that both decode into the same game collection response type.
 */
package com.fenlerel.core_networking.endpoints.steam

import com.fenlerel.core_networking.dto.response.steam.game.RspSteamGameCollection
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SteamGameApi {

    /**
     * Shares its path with userAchievements in SteamAchievementsApi. appid is marked encoded, so
     * Retrofit inserts it without URL-escaping.
     */
    @GET("ISteamUserStats/GetPlayerAchievements/v0001/")
    suspend fun gameAchievements(
        @Query("key") steamKey: String,
        @Query("steamid") steamId: String,
        @Query(value = "appid", encoded = true) appId: Int,
        @Query("format") format: String = "json"
    ): Response<RspSteamGameCollection>

    /**
     * include_appinfo and include_played_free_games default to 1, and format defaults to json.
     */
    @GET("IPlayerService/GetOwnedGames/v0001/")
    suspend fun games(
        @Query("key") steamKey: String,
        @Query("steamid") steamId: String,
        @Query(value = "include_appinfo", encoded = true) info: Int = 1,
        @Query(value = "include_played_free_games", encoded = true) payloadFreeGames: Int = 1,
        @Query("format") format: String = "json"
    ): Response<RspSteamGameCollection>

}
