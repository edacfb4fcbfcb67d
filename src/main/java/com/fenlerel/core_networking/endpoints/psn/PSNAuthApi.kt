/*
 * Declares two POST calls to the token path, each returning the raw body as a String.
 */
package com.fenlerel.core_networking.endpoints.psn

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PSNAuthApi {

    @POST("token")
    suspend fun authenticate(
        @Header("Cookie") npsso: String,
        @Header("Authorization") basicAuthToken: String,
        @Body body: String
    ): Response<String>

    /**
     * Same path as authenticate, but sends no Cookie header.
     */
    @POST("token")
    suspend fun refresh(
        @Header("Authorization") basicAuthToken: String,
        @Body body: String
    ): Response<String>

}
