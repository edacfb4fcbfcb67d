/*
 * Declares one GET call that returns summaries for several Steam users at once.
 */
package com.fenlerel.core_networking.endpoints.steam

import com.fenlerel.core_networking.dto.response.steam.user.RspSteamUserList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SteamUserApi {

    /**
     * idsCsv carries all requested IDs as one string, and format defaults to json.
     */
    @GET("ISteamUser/GetPlayerSummaries/v0002/")
    suspend fun users(
        @Query("key") steamKey: String,
        @Query("steamids") idsCsv: String,
        @Query("format") format: String = "json"
    ): Response<RspSteamUserList>

}
