/*
 * Gives implementers two PSN dispatchers: one built from the authentication environment alone, and
 * one that signs requests with the cached PSN bearer token and handles expiry through
 * PSNAuthHandler.
 */
package com.valnonix.benjaminwordsworth.area_x.services.interfaces

import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkEnvironments
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.headerproviders.BearerHeaderProvider
import com.valnonix.benjaminwordsworth.area_x.services.helpers.PSNAuthHandler

interface PSNNetworking {
    val psnAuthDispatcher: NetworkDispatcher
        get() = NetworkCoordinator(NetworkEnvironments.psnAuthEnvironment)

    val psnDispatcher: NetworkDispatcher
        get() = NetworkCoordinator(
            NetworkEnvironments.psnEnvironment,
            LoggedInUser.psnAuthService,
            PSNAuthHandler(),
            BearerHeaderProvider(LoggedInUser.psnAuthService.cache)
        )
}
