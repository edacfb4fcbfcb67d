/*
 * Declares one POST to xsts/authorize that sends an XSTS request body and decodes the same token
 * type as user authentication.
 */
package com.fenlerel.core_networking.endpoints.xbn

import com.fenlerel.core_networking.dto.request.xbn.auth.ReqXbnXstsAuth
import com.fenlerel.core_networking.dto.response.xbn.auth.RspXbnAuthTokens
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface XBNXstsAuthApi {

    @POST("xsts/authorize")
    suspend fun authorize(@Body req: ReqXbnXstsAuth): Response<RspXbnAuthTokens>

}
