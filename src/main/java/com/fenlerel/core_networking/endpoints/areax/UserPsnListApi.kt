/*
 * Declares a Retrofit service for a user's PSN lists and their items. List create, read, update
 * and delete share one path, with reads keyed by the "user" query parameter. Item reads, creates,
 * bulk creates, deletes and reordering send JSON bodies. Each call is a suspend function returning
 * a raw Response, so HTTP failures show up as non-success codes to check rather than as
 * exceptions.
 */
package com.fenlerel.core_networking.endpoints.areax

import com.fenlerel.core_networking.dto.request.areax.user.psn_list.items.ReqAllPsnListItems
import com.fenlerel.core_networking.dto.request.areax.user.psn_list.items.ReqBulkCreatePsnListItems
import com.fenlerel.core_networking.dto.request.areax.user.psn_list.items.ReqCreatePsnListsItems
import com.fenlerel.core_networking.dto.request.areax.user.psn_list.items.ReqDeletePsnItems
import com.fenlerel.core_networking.dto.request.areax.user.psn_list.items.ReqPsnListItems
import com.fenlerel.core_networking.dto.request.areax.user.psn_list.items.ReqReorderPsnListItems
import com.fenlerel.core_networking.dto.request.areax.user.psn_list.list.ReqCreatePsnList
import com.fenlerel.core_networking.dto.request.areax.user.psn_list.list.ReqDeletePsnList
import com.fenlerel.core_networking.dto.request.areax.user.psn_list.list.ReqUpdatePsnList
import com.fenlerel.core_networking.dto.response.areax.user.psn_list.RspPsnList
import com.fenlerel.core_networking.dto.response.areax.user.psn_list.RspPsnListItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface UserPsnListApi {

    // List
    @GET("psn-lists")
    suspend fun psnLists(@Query("user") userId: String): Response<List<RspPsnList>>

    /**
     * Create and update share the psn-lists path with the GET, where the verb chooses the
     * operation, and both return the stored list.
     */
    @POST("psn-lists")
    suspend fun createPsnList(@Body request: ReqCreatePsnList): Response<RspPsnList>

    @PATCH("psn-lists")
    suspend fun updatePsnList(@Body request: ReqUpdatePsnList): Response<RspPsnList>

    /**
     * Response<Void> carries no body, so only isSuccessful tells the caller whether the list was
     * removed.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "psn-lists")
    suspend fun deletePsnList(@Body request: ReqDeletePsnList): Response<Void>

    // List Items
    @POST("psn-list-items")
    suspend fun psnListItems(@Body request: ReqPsnListItems): Response<List<RspPsnListItem>>

    /**
     * Posts to the same psn-list-items path as psnListItems. Only the body type differs, so the
     * server tells the two requests apart by their payload.
     */
    @POST("psn-list-items")
    suspend fun allPsnListItems(@Body request: ReqAllPsnListItems): Response<List<RspPsnListItem>>

    @POST("psn-list-item")
    suspend fun createPsnListItems(@Body request: ReqCreatePsnListsItems): Response<List<RspPsnListItem>>

    /**
     * Uses a separate bulk path from createPsnListItems, and both return the created items as a
     * list.
     */
    @POST("psn-list-item-bulk")
    suspend fun bulkCreatePsnListItems(@Body request: ReqBulkCreatePsnListItems): Response<List<RspPsnListItem>>

    @HTTP(hasBody = true, method = "DELETE", path = "psn-list-item")
    suspend fun deletePsnListItems(@Body request: ReqDeletePsnItems): Response<Void>

    /**
     * Returns no body, so the caller learns the resulting order only by reading the items again.
     */
    @POST("psn-list-reorder")
    suspend fun reorderPsnListItems(@Body request: ReqReorderPsnListItems): Response<Void>
}
