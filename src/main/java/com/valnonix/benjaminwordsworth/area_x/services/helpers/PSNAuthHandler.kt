/*
 * Handles session expiry for PSN requests. A 401 whose message mentions an expired token asks for
 * a refresh, and a failed refresh always logs the user out of PSN and returns false.
 */
package com.valnonix.benjaminwordsworth.area_x.services.helpers

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.AuthenticationHandler
import com.valnonix.benjaminwordsworth.area_x.services.response.NetworkResponse

class PSNAuthHandler : AuthenticationHandler {
    override fun doesSessionNeedRefreshing(response: NetworkResponse): Boolean {
        val errorMessage = response.error?.errorMessage?.replace("\"", "")
        return if (response.error != null && response.error.statusCode == 401 && errorMessage != null)
            // The match is a case-insensitive substring test after quotes are removed, so a
            // message such as "Access denied: EXPIRED TOKEN" matches.
            errorMessage.lowercase().contains("Expired token".lowercase(), ignoreCase = true)
        else false
    }

    override fun continueWithFailedRefresh(error: NetworkError): Boolean {
        // The error is ignored, so logout happens whatever the status code.
        LoggedInUserCoordinator().logoutOfPSN()
        return false
    }
}
