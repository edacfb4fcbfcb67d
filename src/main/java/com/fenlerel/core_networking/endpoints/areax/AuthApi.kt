/*
 * Retrofit endpoints for sign-in: credential login and token refresh both post to user-tokens, and
 * Google login posts to login-google.
 */
package com.fenlerel.core_networking.endpoints.areax

import com.fenlerel.core_networking.dto.request.areax.auth.ReqAuth
import com.fenlerel.core_networking.dto.request.areax.auth.ReqGoogleAuth
import com.fenlerel.core_networking.dto.response.areax.auth.RspAuth
import com.fenlerel.core_networking.dto.response.areax.user.RspServiceAuthUser
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    /**
     * Returns the body directly, so a non-2xx status throws instead of being returned.
     */
    @POST("user-tokens")
    suspend fun login(
        @Body request: ReqAuth
    ): RspAuth

    @POST("login-google")
    suspend fun login(
        @Body request: ReqGoogleAuth
    ): Response<RspServiceAuthUser>

    @POST("user-tokens")
    suspend fun refresh(
        @Body request: ReqAuth
    ): Response<RspAuth>

}
