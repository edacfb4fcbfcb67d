/*
 * Sets the contract for deciding, from a response, whether to refresh the session, and whether to
 * keep going once a refresh has failed.
 */
package com.valnonix.benjaminwordsworth.area_x.services.interfaces

import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.response.NetworkResponse

interface AuthenticationHandler {
    fun doesSessionNeedRefreshing(response: NetworkResponse): Boolean
    fun continueWithFailedRefresh(error: NetworkError): Boolean
}
