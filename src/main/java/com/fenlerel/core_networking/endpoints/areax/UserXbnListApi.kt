/*
 * Declares a Retrofit service for a user's XBN lists and their items, with the same structure as
 * the PSN list service. Lists share one path across GET, POST, PATCH and DELETE, with reads keyed
 * by the "user" query parameter. Items are read, created, bulk-created, deleted and reordered
 * through JSON bodies. Each suspend call returns a raw Response, so callers must check the status
 * themselves.
 */
package com.fenlerel.core_networking.endpoints.areax

import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items.ReqAllXbnListItems
import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items.ReqBulkCreateXbnListItems
import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items.ReqCreateXbnListsItems
import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items.ReqDeleteXbnItems
import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items.ReqReorderXbnListItems
import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items.ReqXbnListItems
import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.list.ReqCreateXbnList
import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.list.ReqDeleteXbnList
import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.list.ReqUpdateXbnList
import com.fenlerel.core_networking.dto.response.areax.user.xbn_list.RspXbnList
import com.fenlerel.core_networking.dto.response.areax.user.xbn_list.RspXbnListItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface UserXbnListApi {

    // List
    @GET("xbn-lists")
    suspend fun xbnLists(@Query("user") userId: String): Response<List<RspXbnList>>

    /**
     * Create and update share the xbn-lists path with the GET; the verb chooses the operation, and
     * both return the stored list.
     */
    @POST("xbn-lists")
    suspend fun createXbnList(@Body request: ReqCreateXbnList): Response<RspXbnList>

    @PATCH("xbn-lists")
    suspend fun updateXbnList(@Body request: ReqUpdateXbnList): Response<RspXbnList>

    @HTTP(hasBody = true, method = "DELETE", path = "xbn-lists")
    suspend fun deleteXbnList(@Body request: ReqDeleteXbnList): Response<Void>

    // List Items
    @POST("xbn-list-items")
    suspend fun xbnListItems(@Body request: ReqXbnListItems): Response<List<RspXbnListItem>>

    /**
     * Same xbn-list-items path as xbnListItems. Only the request body type tells the server which
     * read is meant.
     */
    @POST("xbn-list-items")
    suspend fun allXbnListItems(@Body request: ReqAllXbnListItems): Response<List<RspXbnListItem>>

    @POST("xbn-list-item")
    suspend fun createXbnListItems(@Body request: ReqCreateXbnListsItems): Response<List<RspXbnListItem>>

    /**
     * A separate bulk path from createXbnListItems, returning the created items as a list.
     */
    @POST("xbn-list-item-bulk")
    suspend fun bulkCreateXbnListItems(@Body request: ReqBulkCreateXbnListItems): Response<List<RspXbnListItem>>

    @HTTP(hasBody = true, method = "DELETE", path = "xbn-list-item")
    suspend fun deleteXbnListItems(@Body request: ReqDeleteXbnItems): Response<Void>

    /**
     * Returns no body, so the new order is confirmed only by reading the items again.
     */
    @POST("xbn-list-reorder")
    suspend fun reorderXbnListItem(@Body request: ReqReorderXbnListItems): Response<Void>
}
