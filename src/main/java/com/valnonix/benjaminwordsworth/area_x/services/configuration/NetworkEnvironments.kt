/*
 * Holds the base URL and default headers for each remote service the app calls. Xbox environments
 * are built once as settable objects with fixed headers. The PSN and Steam ones are getters that
 * build a fresh environment from the current URL vars on each read, so a changed URL or PSN
 * language applies to the next request.
 */
package com.valnonix.benjaminwordsworth.area_x.services.configuration

import com.valnonix.benjaminwordsworth.area_x.enums.misc.Language
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser

object NetworkEnvironments {

    /**
     * Settable, like the environments below, so requests can be pointed at another server.
     */
    var psnAuthBaseUrl = "https://ca.account.sony.com/api/authz/v3/oauth/"
    /**
     * psnBaseUrl and steamBaseUrl are read by the getters below on each access, so reassigning
     * them redirects later requests.
     */
    var psnBaseUrl = "https://m.np.playstation.com/api/"
    var steamBaseUrl = "https://api.steampowered.com/"
    var youTubeImageBaseUrl = "https://img.youtube.com/vi/"

    /**
     * Login sends only content type and host, unlike the other Xbox services.
     */
    var xblLoginLiveEnvironment = NetworkEnvironment("XBL Login", "https://login.live.com/", mapOf(
        "Content-Type" to "application/json; charset=UTF-8",
        "Host" to "login.live.com"))

    /**
     * Built once when the object loads; no URL var feeds it, so redirecting means assigning a
     * whole new NetworkEnvironment.
     */
    var xblUserAuthEnvironment = NetworkEnvironment("XBL Auth", "https://user.auth.xboxlive.com/", mapOf(
        "User-Agent" to "XboxServicesAPI/2016.06.0.0",
        "Accept-Language" to "en-US",
        "Content-Type" to "application/json; charset=UTF-8",
        "Host" to "user.auth.xboxlive.com"))

    var xblXstsAuthEnvironment = NetworkEnvironment("XBL Auth", "https://xsts.auth.xboxlive.com/", mapOf(
        "User-Agent" to "XboxServicesAPI/2016.06.0.0",
        "Accept-Language" to "en-US",
        "Content-Type" to "application/json; charset=UTF-8",
        "Host" to "xsts.auth.xboxlive.com"))

    /**
     * Profile and TitleHub ask for contract version 2, People Hub and User Stats 3, and
     * Achievements 4; all send en-US as the language.
     */
    var xblProfileEnvironment = NetworkEnvironment("XBL Profile", "https://profile.xboxlive.com/", mapOf(
        "x-xbl-contract-version" to "2",
        "User-Agent" to "XboxServicesAPI/2016.06.0.0",
        "Accept-Language" to "en-US",
        "Content-Type" to "application/json; charset=UTF-8",
        "Host" to "profile.xboxlive.com"))

    var xblTitleHubEnvironment = NetworkEnvironment("XBL TitleHub", "https://titlehub.xboxlive.com/", mapOf(
        "x-xbl-contract-version" to "2",
        "User-Agent" to "XboxServicesAPI/2016.06.0.0",
        "Accept-Language" to "en-US",
        "Content-Type" to "application/json; charset=UTF-8",
        "Host" to "titlehub.xboxlive.com"))

    var xblAchievementsEnvironment = NetworkEnvironment("XBL Achievements", "https://achievements.xboxlive.com/", mapOf(
        "x-xbl-contract-version" to "4",
        "User-Agent" to "XboxServicesAPI/2016.06.0.0",
        "Accept-Language" to "en-US",
        "Content-Type" to "application/json; charset=UTF-8",
        "Host" to "achievements.xboxlive.com"))

    /**
     * As a getter, it sees later changes to psnAuthBaseUrl; its headers are an empty map, not
     * null.
     */
    val psnAuthEnvironment: NetworkEnvironment
        get() = NetworkEnvironment("PSN Auth", psnAuthBaseUrl, mapOf())

    /** Sends the user's PSN language as accept-language unless none is set. */
    val psnEnvironment: NetworkEnvironment
        get() {
            val psnHeaders = mutableMapOf<String, String>()
            // Read on each access, so a language change by the logged-in user applies to the next
            // environment built.
            val psnLanguage = LoggedInUser.psnLanguage
            // With Language.NONE the map stays empty, so the request carries no language header.
            if (psnLanguage != Language.NONE) {
                // Uses a lowercase key, unlike Xbox's fixed Accept-Language en-US; the value is
                // the language's bcp47 tag.
                psnHeaders["accept-language"] = psnLanguage.bcp47
            }
            return NetworkEnvironment("PSN", psnBaseUrl, psnHeaders)
        }

    /**
     * Rebuilt on each read like the PSN getters, so steamBaseUrl changes apply; it has no default
     * headers.
     */
    val steamEnvironment: NetworkEnvironment
        get() = NetworkEnvironment("Steam", steamBaseUrl, mapOf())

    var xblPeopleHubsEnvironment = NetworkEnvironment("XBL People Hub", "https://peoplehub.xboxlive.com/", mapOf(
            "x-xbl-contract-version" to "3",
            "User-Agent" to "XboxServicesAPI/2016.06.0.0",
            "Accept-Language" to "en-US",
            "Content-Type" to "application/json; charset=UTF-8",
            "Host" to "peoplehub.xboxlive.com"))

    var xblUserStatsEnvironment = NetworkEnvironment("XBL User Stats", "https://userstats.xboxlive.com/", mapOf(
            "x-xbl-contract-version" to "3",
            "User-Agent" to "XboxServicesAPI/2016.06.0.0",
            "Accept-Language" to "en-US",
            "Content-Type" to "application/json; charset=UTF-8",
            "Host" to "userstats.xboxlive.com"))
}
