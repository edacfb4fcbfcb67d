/*
 * Declares two GET calls for a game's achievement schema and a player's achievements, each sending
 * an API key as a query value.
 */
package com.fenlerel.core_networking.endpoints.steam

import com.fenlerel.core_networking.dto.response.steam.achievement.RspSteamGameSchemaParent
import com.fenlerel.core_networking.dto.response.steam.achievement.RspSteamPlayerStats
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SteamAchievementsApi {

    @GET("ISteamUserStats/GetSchemaForGame/v2/")
    suspend fun gameSchema(
        @Query("key") steamKey: String,
        @Query("appid") appid: Long,
    ): Response<RspSteamGameSchemaParent>

    /**
     * Takes the same key and appid as gameSchema, plus the player's steamid as a string.
     */
    @GET("ISteamUserStats/GetPlayerAchievements/v0001/")
    suspend fun userAchievements(
        @Query("key") steamKey: String,
        @Query("steamid") steamId: String,
        @Query("appid") appid: Long,
    ): Response<RspSteamPlayerStats>
}
