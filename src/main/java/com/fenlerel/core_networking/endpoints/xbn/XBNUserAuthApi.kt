/*
 * Declares one POST that sends a user authentication request. The reply decodes into the same
 * token type that XSTS authorize returns.
 */
package com.fenlerel.core_networking.endpoints.xbn

import com.fenlerel.core_networking.dto.request.xbn.auth.ReqXbnAuth
import com.fenlerel.core_networking.dto.response.xbn.auth.RspXbnAuthTokens
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface XBNUserAuthApi {

    @POST("user/authenticate")
    suspend fun authenticate(@Body request: ReqXbnAuth): Response<RspXbnAuthTokens>

}
