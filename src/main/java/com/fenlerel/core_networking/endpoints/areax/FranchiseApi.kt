/*
 * Retrofit endpoints that link games and franchises in both directions.
 */
package com.fenlerel.core_networking.endpoints.areax

import com.fenlerel.core_networking.dto.response.areax.franchise.RspFranchiseGameLink
import com.fenlerel.core_networking.dto.response.areax.franchise.RspFranchiseGames
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FranchiseApi {

    /**
     * Lists the franchise links for one game, whose id is sent as the id query parameter.
     */
    @GET("game-franchises")
    suspend fun gameFranchises(@Query("id") gameId: String): Response<List<RspFranchiseGameLink>>

    /**
     * Gets the games of one franchise, also passed as id.
     */
    @GET("franchise-games")
    suspend fun franchiseGames(@Query("id") franchiseId: String): Response<RspFranchiseGames>
}
