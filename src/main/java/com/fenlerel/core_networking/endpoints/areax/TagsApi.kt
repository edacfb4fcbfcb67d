/*
 * Retrofit endpoints for a user's list tags: reading all of them, creating, updating and deleting
 * tags, and creating or deleting tag links.
 */
package com.fenlerel.core_networking.endpoints.areax

import com.fenlerel.core_networking.dto.request.areax.tag.ReqCreateListTagLink
import com.fenlerel.core_networking.dto.request.areax.tag.ReqCreateUserListTag
import com.fenlerel.core_networking.dto.request.areax.tag.ReqDeleteListTagLink
import com.fenlerel.core_networking.dto.request.areax.tag.ReqDeleteUserListTag
import com.fenlerel.core_networking.dto.request.areax.tag.ReqUpdateUserListTag
import com.fenlerel.core_networking.dto.response.areax.tag.RspListTag
import com.fenlerel.core_networking.dto.response.areax.tag.RspListTagLink
import com.fenlerel.core_networking.dto.response.areax.tag.RspUserListTags
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface TagsApi {
    /**
     * Reads every tag of the user passed as the user query parameter.
     */
    @GET("list-tag")
    suspend fun tags(
        @Query("user") userId: String
    ): Response<RspUserListTags>

    /**
     * POST creates, PATCH updates and DELETE removes on the same list-tag path, so the method
     * alone picks the action.
     */
    @POST("list-tag")
    suspend fun createTag(
        @Body request: ReqCreateUserListTag
    ): Response<RspListTag>

    @PATCH("list-tag")
    suspend fun updateTag(
        @Body request: ReqUpdateUserListTag
    ): Response<RspListTag>

    @HTTP(path = "list-tag", method = "DELETE", hasBody = true)
    suspend fun deleteTag(@Body req: ReqDeleteUserListTag): Response<Any>

    @POST("list-tag-link")
    suspend fun createListTagLink(@Body req: ReqCreateListTagLink): Response<List<RspListTagLink>>

    /**
     * The same body-carrying delete, applied to a tag link.
     */
    @HTTP(path = "list-tag-link", method = "DELETE", hasBody = true)
    suspend fun deleteListTagLink(@Body req: ReqDeleteListTagLink): Response<Any>
}
