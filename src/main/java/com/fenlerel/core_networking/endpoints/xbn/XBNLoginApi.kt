/*
 * Declares one GET call whose whole address the caller passes in, since @GET names no path.
 */
package com.fenlerel.core_networking.endpoints.xbn

import com.fenlerel.core_networking.dto.response.xbn.auth.RspXbnAccessTokens
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface XBNLoginApi {

    @GET
    suspend fun refreshTokens(
        @Url endpoint: String
    ): Response<RspXbnAccessTokens>

}
