/*
 * Declares GET calls for a user's friend list, friends' presences and profiles, a trophy summary
 * and a single profile. Only the friend-ID call is paged. The presence and profile lookups take
 * several account IDs joined into one string.
 */
package com.fenlerel.core_networking.endpoints.psn

import com.fenlerel.core_networking.dto.response.psn.friend.RspPsnFriendsIds
import com.fenlerel.core_networking.dto.response.psn.friend.RspPsnFriendsProfiles
import com.fenlerel.core_networking.dto.response.psn.friend.RspPsnUserPresences
import com.fenlerel.core_networking.dto.response.psn.user.RspPsnUser
import com.fenlerel.core_networking.dto.response.psn.user.RspPsnUserTrophySummary
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PSNUserApi {

    /**
     * Paged by offset and limit, both required with no defaults.
     */
    @GET("userProfile/v1/internal/users/{accountId}/friends")
    suspend fun friendsIds(
        @Path("accountId") accountId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<RspPsnFriendsIds>

    /**
     * type defaults to primary, so callers need pass only the joined account IDs.
     */
    @GET("userProfile/v1/internal/users/basicPresences")
    suspend fun friendsPresence(
        @Query("accountIds") userIdsCsv: String,
        @Query("type") type: String = "primary"
    ): Response<RspPsnUserPresences>

    /**
     * Accepts the same kind of joined ID string as friendsPresence.
     */
    @GET("userProfile/v1/internal/users/profiles")
    suspend fun friendsProfiles(
        @Query("accountIds") userIdsCsv: String
    ): Response<RspPsnFriendsProfiles>

    @GET("trophy/v1/users/{accountId}/trophySummary")
    suspend fun trophySummary(
        @Path("accountId") accountId: String
    ): Response<RspPsnUserTrophySummary>

    @GET("userProfile/v1/internal/users/{accountId}/profiles")
    suspend fun user(
        @Path("accountId") accountId: String
    ): Response<RspPsnUser>

}
