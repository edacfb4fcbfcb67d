/*
 * Declares a single GET call for a Steam user's friend list.
 */
package com.fenlerel.core_networking.endpoints.steam

import com.fenlerel.core_networking.dto.response.steam.friend.RspSteamFriendCollection
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SteamFriendsApi {

    /**
     * relationship and format default to friend and json, so callers pass only the key and
     * steamid.
     */
    @GET("ISteamUser/GetFriendList/v0001/")
    suspend fun friends(
        @Query("key") steamKey: String,
        @Query("steamid") steamid: String,
        @Query("relationship") relationship: String = "friend",
        @Query("format") format: String = "json"
    ): Response<RspSteamFriendCollection>

}
