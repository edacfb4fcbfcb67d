/*
 * Holds shared status checks that classify network errors for session-refresh and logout
 * decisions.
 */
package com.valnonix.benjaminwordsworth.area_x.services.helpers

import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.response.NetworkResponse

object NetworkResponseHelper {
    fun doesSessionNeedRefreshing(response: NetworkResponse): Boolean {
        // Quotes are stripped so a JSON-quoted "session-expired" body still matches exactly; any
        // other 401 message returns false.
        val errorMessage = response.error?.errorMessage?.replace("\"", "")
        return response.error != null && response.error.statusCode == 401 &&
                errorMessage == "session-expired"
    }

    /**
     * Any 401 counts here, whatever its message.
     */
    fun shouldLogoutFailedRefresh(error: NetworkError): Boolean {
        return error.statusCode == 401
    }
}
