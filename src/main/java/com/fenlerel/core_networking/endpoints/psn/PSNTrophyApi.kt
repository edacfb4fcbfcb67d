/*
 * Declares four trophy GET calls keyed by a game ID path value and an npServiceName query value.
 * Two read a game's trophies or trophy groups with no user in the path, and two read the same
 * resources under a given account ID. Each returns Retrofit's Response, so callers must check for
 * success before reading the body.
 */
package com.fenlerel.core_networking.endpoints.psn

import com.fenlerel.core_networking.dto.response.psn.trophy.RspPsnGameTrophies
import com.fenlerel.core_networking.dto.response.psn.trophy.RspPsnTrophyGroups
import com.fenlerel.core_networking.dto.response.psn.trophy.RspPsnUserTrophies
import com.fenlerel.core_networking.dto.response.psn.trophy.RspPsnUserTrophyGroups
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PSNTrophyApi {

    /**
     * Uses the literal group segment all rather than a single group ID.
     */
    @GET("trophy/v1/npCommunicationIds/{gameId}/trophyGroups/all/trophies")
    suspend fun trophies(
        @Path("gameId") gameId: String,
        @Query("npServiceName") npServiceName: String
    ): Response<RspPsnGameTrophies>

    @GET("trophy/v1/npCommunicationIds/{gameId}/trophyGroups")
    suspend fun trophyGroups(
        @Path("gameId") gameId: String,
        @Query("npServiceName") npServiceName: String
    ): Response<RspPsnTrophyGroups>

    /**
     * Same path shape as trophies with a users/{accountId} prefix, so both path values must be
     * set.
     */
    @GET("trophy/v1/users/{accountId}/npCommunicationIds/{gameId}/trophyGroups/all/trophies")
    suspend fun userTrophies(
        @Path("accountId") accountId: String,
        @Path("gameId") gameId: String,
        @Query("npServiceName") npServiceName: String
    ): Response<RspPsnUserTrophies>

    @GET("trophy/v1/users/{accountId}/npCommunicationIds/{gameId}/trophyGroups")
    suspend fun userTrophyGroups(
        @Path("accountId") accountId: String,
        @Path("gameId") gameId: String,
        @Query("npServiceName") npServiceName: String
    ): Response<RspPsnUserTrophyGroups>

}
