/*
 * Decides when an Xbox Live response needs a session refresh, and what happens when that refresh
 * fails.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.authentication.xboxlive

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.AuthenticationHandler
import com.valnonix.benjaminwordsworth.area_x.services.response.NetworkResponse

class XBLAuthHandler : AuthenticationHandler {

    override fun doesSessionNeedRefreshing(response: NetworkResponse): Boolean {
        // A response with no error never triggers a refresh, and neither does an error with any
        // status other than 401.
        val error = response.error ?: return false

        return error.statusCode == 401

    }

    override fun continueWithFailedRefresh(error: NetworkError): Boolean {
        // A failed refresh logs the user out of Xbox Live, and the method always returns false.
        LoggedInUserCoordinator().logoutOfXboxLive()
        return false
    }
}
