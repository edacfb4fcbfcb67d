/*
 * Decides refresh and logout behaviour for sessions. Expiry detection is delegated to
 * NetworkResponseHelper, and a failed refresh with a 401 logs out a logged-in user.
 */
package com.valnonix.benjaminwordsworth.area_x.services.helpers

import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.AuthenticationHandler
import com.valnonix.benjaminwordsworth.area_x.services.response.NetworkResponse

class AreaXAuthHandler : AuthenticationHandler {
    override fun doesSessionNeedRefreshing(response: NetworkResponse): Boolean {
        return NetworkResponseHelper.doesSessionNeedRefreshing(response)
    }

    override fun continueWithFailedRefresh(error: NetworkError): Boolean {
        // Returns false only after logging out; any other error, or a user who is not logged in,
        // returns true.
        return if (NetworkResponseHelper.shouldLogoutFailedRefresh(error) && LoggedInUser.user.isLoggedIn) {
            LoggedInUser.logout()
            false
        } else true
    }
}
