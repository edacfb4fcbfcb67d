/*
 * Declares three GET calls on the same users/{xuid}/{achievementsPath} template, so the caller
 * supplies the final path segment. Each call is paged by maxItems and an optional
 * continuationToken. Retrofit leaves that token out of the query when it is null, which is its
 * default.
 */
package com.fenlerel.core_networking.endpoints.xbn

import com.fenlerel.core_networking.dto.response.xbn.achievement.RspXbnAchievements
import com.fenlerel.core_networking.dto.response.xbn.achievement.RspXbnUnlockedAchievements
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface XBNAchievementsApi {

    /**
     * Sends no contract-version header, unlike the two calls below.
     */
    @GET("users/{xuid}/{achievementsPath}")
    suspend fun achievements(
        @Path("xuid") xuid: String,
        @Path("achievementsPath") achievementsPath: String,
        @Query("titleId") gameId: String,
        @Query("maxItems") maxItems: Int,
        @Query("continuationToken") continuationToken: String? = null
    ): Response<RspXbnAchievements>

    /**
     * Takes the same parameters as achievements but sets x-xbl-contract-version to 3.
     */
    @GET("users/{xuid}/{achievementsPath}")
    @Headers("x-xbl-contract-version: 3")
    suspend fun classicGameAchievements(
        @Path("xuid") xuid: String,
        @Path("achievementsPath") achievementsPath: String,
        @Query("titleId") gameId: String,
        @Query("maxItems") maxItems: Int,
        @Query("continuationToken") continuationToken: String? = null
    ): Response<RspXbnAchievements>

    /**
     * Also uses contract version 3, but decodes into the unlocked-achievements response type.
     */
    @GET("users/{xuid}/{achievementsPath}")
    @Headers("x-xbl-contract-version: 3")
    suspend fun unlockedAchievements(
        @Path("xuid") xuid: String,
        @Path("achievementsPath") achievementsPath: String,
        @Query("titleId") gameId: String,
        @Query("maxItems") maxItems: Int,
        @Query("continuationToken") continuationToken: String? = null
    ): Response<RspXbnUnlockedAchievements>

}
