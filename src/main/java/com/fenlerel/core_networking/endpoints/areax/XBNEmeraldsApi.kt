/*
 * Declares a two-call Retrofit service on the xbn-medal path: a GET reads a user's entries by the
 * "userId" query key, and a POST sends new ones in a JSON body.
 */
package com.fenlerel.core_networking.endpoints.areax

import com.fenlerel.core_networking.dto.request.areax.xbn_emeralds.ReqCreateXbnEmeralds
import com.fenlerel.core_networking.dto.response.areax.xbn_emeralds.RspXbnEmerald
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface XBNEmeraldsApi {

    @GET("xbn-medal")
    suspend fun emeralds(@Query("userId") userId: String): Response<List<RspXbnEmerald>>

    /**
     * Response<Any> promises no typed body, so callers can rely only on the status.
     */
    @POST("xbn-medal")
    suspend fun createEmeralds(@Body request: ReqCreateXbnEmeralds): Response<Any>
}
