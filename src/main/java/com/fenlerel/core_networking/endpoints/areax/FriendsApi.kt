/*
 * Retrofit endpoints for the social graph: paged following, follower and user-search lists,
 * following and unfollowing, and linking connections.
 */
package com.fenlerel.core_networking.endpoints.areax

import com.fenlerel.core_networking.dto.request.areax.connection.ReqFollowUser
import com.fenlerel.core_networking.dto.request.areax.connection.ReqLinkConnections
import com.fenlerel.core_networking.dto.request.areax.connection.ReqUnfollowUser
import com.fenlerel.core_networking.dto.response.areax.user.RspUserSearchResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

interface FriendsApi {
    /**
     * offset and pageSize page the results, and userId picks whose list is read.
     */
    @GET("following")
    suspend fun following(
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String
    ): Response<List<RspUserSearchResult>>

    @GET("followers")
    suspend fun followers(
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String
    ): Response<List<RspUserSearchResult>>

    @GET("user-search")
    suspend fun searchUsers(
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int,
        @Query("search") search: String
    ): Response<List<RspUserSearchResult>>

    /**
     * Response<Void> carries no body, so callers can read only the status.
     */
    @POST("user-follow")
    suspend fun followUser(
        @Body request: ReqFollowUser
    ): Response<Void>

    @HTTP(path = "user-follow", method = "DELETE", hasBody = true)
    suspend fun unfollowUser(
        @Body req: ReqUnfollowUser
    ): Response<Void>

    /**
     * Posts the connections to link and returns the matching users in the search-result shape.
     */
    @POST("link-connections")
    suspend fun linkConnections(
        @Body request: ReqLinkConnections
    ): Response<List<RspUserSearchResult>>
}
