/*
 * Retrofit endpoints for game data: single and bulk lookup, paged search, matching, community
 * lists, reviews, goty users and ratings, videos, and a shared access signature string. Calls
 * wrapped in Response report error statuses without throwing.
 */
package com.fenlerel.core_networking.endpoints.areax

import com.fenlerel.core_networking.dto.request.areax.game.ReqGameMatch
import com.fenlerel.core_networking.dto.request.areax.game.ReqGameVideos
import com.fenlerel.core_networking.dto.request.areax.game.ReqGames
import com.fenlerel.core_networking.dto.request.areax.game.community.ReqGameCommunityGotys
import com.fenlerel.core_networking.dto.request.areax.game.community.ReqGameCommunityLists
import com.fenlerel.core_networking.dto.request.areax.game.community.ReqGameCommunityReviews
import com.fenlerel.core_networking.dto.request.areax.game.community.ReqSimilarCommunityRatings
import com.fenlerel.core_networking.dto.response.areax.game.RspGame
import com.fenlerel.core_networking.dto.response.areax.game.RspGameMatches
import com.fenlerel.core_networking.dto.response.areax.game.RspGameVideo
import com.fenlerel.core_networking.dto.response.areax.game.community.RspCommunityGoty
import com.fenlerel.core_networking.dto.response.areax.game.community.RspCommunityList
import com.fenlerel.core_networking.dto.response.areax.game.community.RspCommunityRating
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GameApi {
    /**
     * Fetches one game, with its id sent as a query parameter.
     */
    @GET("game-data")
    suspend fun game(@Query("id") id: String): Response<RspGame>

    /**
     * The bulk lookup posts its ids in a body rather than in the query string.
     */
    @POST("gamesFromIds")
    suspend fun gamesWithIds(@Body req: ReqGames): Response<List<RspGame>>

    /**
     * offset and pageSize page the results for the search text.
     */
    @GET("game-search")
    suspend fun search(
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int,
        @Query("search") search: String
    ): Response<List<RspGame>>

    /**
     * Posts a match request and gets back one RspGameMatches result.
     */
    @POST("match-games")
    suspend fun matchGames(
        @Body request: ReqGameMatch
    ): Response<RspGameMatches>

    /**
     * The community calls post filter objects and get back lists of community lists, ratings or
     * goty entries.
     */
    @POST("game-lists")
    suspend fun gameCommunityLists(@Body req: ReqGameCommunityLists): Response<List<RspCommunityList>>

    @POST("game-reviews")
    suspend fun gameCommunityReviews(@Body req: ReqGameCommunityReviews): Response<List<RspCommunityRating>>

    @POST("game-goty-users")
    suspend fun gameCommunityGotys(@Body req: ReqGameCommunityGotys): Response<List<RspCommunityGoty>>

    @POST("game-rating-users")
    suspend fun userSimilarCommunityRatings(@Body req: ReqSimilarCommunityRatings): Response<List<RspCommunityRating>>

    /**
     * Takes no arguments and returns the signature body as a plain String, so a non-2xx status
     * throws instead of being returned.
     */
    @POST("generateGameSAS")
    suspend fun gameSharedAccessSignature(): String

    /**
     * Posts a video request and gets back a list of videos.
     */
    @POST("games-videos")
    suspend fun videos(
        @Body req: ReqGameVideos
    ): Response<List<RspGameVideo>>
}
