/*
 * Declares two paged GET calls, user game titles and trophy titles, each taking an account ID plus
 * offset and limit.
 */
package com.fenlerel.core_networking.endpoints.psn

import com.fenlerel.core_networking.dto.response.psn.game.RspPsnGameUserDetailsList
import com.fenlerel.core_networking.dto.response.psn.game.RspPsnUserGames
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PSNGameApi {
    /**
     * categories is sent as a single query string whose format the caller sets.
     */
    @GET("gamelist/v2/users/{accountId}/titles")
    suspend fun titles(
        @Path("accountId") accountId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("categories") categories: String
    ): Response<RspPsnGameUserDetailsList>

    /**
     * platforms is likewise one string query value.
     */
    @GET("trophy/v1/users/{accountId}/trophyTitles")
    suspend fun trophyTitles(
        @Path("accountId") accountId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("platforms") platforms: String
    ): Response<RspPsnUserGames>
}
