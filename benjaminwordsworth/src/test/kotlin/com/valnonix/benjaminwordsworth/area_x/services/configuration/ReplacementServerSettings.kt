/*
 * Rewrites the app's global network settings so every service talks to one ReplacementServer. Each
 * service gets its own path prefix on it: api, psn-auth, psn, steam, blob, and xbl/<host>/ for
 * each Xbox environment. The function returns the server, so a test can start it and configure it
 * in one field initializer.
 */
package com.valnonix.benjaminwordsworth.area_x.services.configuration

import stubs.server.ReplacementServer

/** Points every base-URL setting of the app at the local replacement server, at the paths it serves. */
fun ReplacementServer.useForAllServices(): ReplacementServer {
    val base = baseUrl()
    // Keeps each environment's name and headers and moves its URL under xbl/<host>/.
    fun xbl(env: NetworkEnvironment, host: String) = NetworkEnvironment(env.name, base + "xbl/$host/", env.headers)
    NetworkConfiguration.baseUrl = base + "api/"
    NetworkEnvironments.psnAuthBaseUrl = base + "psn-auth/"
    NetworkEnvironments.psnBaseUrl = base + "psn/"
    NetworkEnvironments.steamBaseUrl = base + "steam/"
    // The blob endpoint has no trailing slash, unlike the other base URLs.
    NetworkStorageConfiguration.endpoint = base + "blob"
    NetworkEnvironments.xblLoginLiveEnvironment = xbl(NetworkEnvironments.xblLoginLiveEnvironment, "login")
    NetworkEnvironments.xblUserAuthEnvironment = xbl(NetworkEnvironments.xblUserAuthEnvironment, "user.auth")
    NetworkEnvironments.xblXstsAuthEnvironment = xbl(NetworkEnvironments.xblXstsAuthEnvironment, "xsts.auth")
    NetworkEnvironments.xblProfileEnvironment = xbl(NetworkEnvironments.xblProfileEnvironment, "profile")
    NetworkEnvironments.xblTitleHubEnvironment = xbl(NetworkEnvironments.xblTitleHubEnvironment, "titlehub")
    NetworkEnvironments.xblAchievementsEnvironment = xbl(NetworkEnvironments.xblAchievementsEnvironment, "achievements")
    NetworkEnvironments.xblPeopleHubsEnvironment = xbl(NetworkEnvironments.xblPeopleHubsEnvironment, "peoplehub")
    NetworkEnvironments.xblUserStatsEnvironment = xbl(NetworkEnvironments.xblUserStatsEnvironment, "userstats")
    // Returns the same server, so "start(0).useForAllServices()" can be assigned directly.
    return this
}
