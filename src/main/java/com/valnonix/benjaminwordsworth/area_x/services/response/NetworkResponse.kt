/*
 * Holds one network call's outcome; success depends only on a non-null result, not on error or
 * response.
 */
package com.valnonix.benjaminwordsworth.area_x.services.response

import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError

import okhttp3.Response

class NetworkResponse(
    val result: String?,
    val error: NetworkError?,
    val response: Response?
) {

    val success: Boolean
        get() = result != null

    init {
        println (error?.message)
    }
}
