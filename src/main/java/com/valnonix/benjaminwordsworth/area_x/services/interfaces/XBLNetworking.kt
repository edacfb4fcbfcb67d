/*
 * Supplies default network dispatchers for each XBL service area, so any implementing class
 * inherits them. Every property is a getter with no backing field, so each access builds a fresh
 * NetworkCoordinator bound to one environment from NetworkEnvironments. Three coordinators, for
 * user auth, XSTS auth and login, get null for the auth service, token handler and header
 * provider. The other five are wired to the logged-in user's XBL auth service and its cache.
 */
package com.valnonix.benjaminwordsworth.area_x.services.interfaces

import com.valnonix.benjaminwordsworth.area_x.engine.authentication.xboxlive.XBLAuthHandler
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkEnvironments
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.headerproviders.XBLAuthHeaderProvider

interface XBLNetworking {
    /**
     * Passes only an environment; the three auth-related arguments are null, unlike the user-data
     * coordinators below.
     */
    val xblUserAuthNetworkCoordinator: NetworkDispatcher
        get() = NetworkCoordinator(
            environment = NetworkEnvironments.xblUserAuthEnvironment,
            authService = null,
            authTokenHandler = null,
            headerProvider = null
        )

    /**
     * LoggedInUser.xblAuthService is read on each access, so the coordinator receives whichever
     * service is current at that moment. The header provider is handed that same service's cache,
     * and a new XBLAuthHandler is created every time.
     */
    val xblAchievementsNetworkCoordinator: NetworkDispatcher
        get() = NetworkCoordinator(
            environment = NetworkEnvironments.xblAchievementsEnvironment,
            authService = LoggedInUser.xblAuthService,
            authTokenHandler = XBLAuthHandler(),
            headerProvider = XBLAuthHeaderProvider(LoggedInUser.xblAuthService.cache),
        )
    val xblUserStatsNetworkCoordinator: NetworkDispatcher
        get() = NetworkCoordinator(
            environment = NetworkEnvironments.xblUserStatsEnvironment,
            authService = LoggedInUser.xblAuthService,
            authTokenHandler = XBLAuthHandler(),
            headerProvider = XBLAuthHeaderProvider(LoggedInUser.xblAuthService.cache),
        )
    /**
     * Like the user-auth coordinator, it carries only its environment.
     */
    val xblXstsAuthNetworkCoordinator: NetworkDispatcher
        get() = NetworkCoordinator(
            environment = NetworkEnvironments.xblXstsAuthEnvironment,
            authService = null,
            authTokenHandler = null,
            headerProvider = null
        )
    val xblLiveNetworkCoordinator: NetworkDispatcher
        get() = NetworkCoordinator(
            environment = NetworkEnvironments.xblLoginLiveEnvironment,
            authService = null,
            authTokenHandler = null,
            headerProvider = null
        )

    /**
     * Same authenticated wiring as achievements and user stats, pointed at the title hub
     * environment.
     */
    val xblTitlesNetworkCoordinator: NetworkDispatcher
        get() = NetworkCoordinator(
            environment = NetworkEnvironments.xblTitleHubEnvironment,
            authService = LoggedInUser.xblAuthService,
            authTokenHandler = XBLAuthHandler(),
            headerProvider = XBLAuthHeaderProvider(LoggedInUser.xblAuthService.cache)
        )

    val xblPeopleHubNetworkCoordinator: NetworkDispatcher
        get() = NetworkCoordinator(
            environment = NetworkEnvironments.xblPeopleHubsEnvironment,
            authService = LoggedInUser.xblAuthService,
            authTokenHandler = XBLAuthHandler(),
            headerProvider = XBLAuthHeaderProvider(LoggedInUser.xblAuthService.cache)
        )
    val xblProfileNetworkCoordinator: NetworkDispatcher
        get() = NetworkCoordinator(
            environment = NetworkEnvironments.xblProfileEnvironment,
            authService = LoggedInUser.xblAuthService,
            authTokenHandler = XBLAuthHandler(),
            headerProvider = XBLAuthHeaderProvider(LoggedInUser.xblAuthService.cache)
        )
}
