/*
 * Sets up one test account against a ReplacementServer. Its init rewrites seven NetworkHosts base
 * URLs to paths on that server, and the property initialisers then build the token cache,
 * preferences, auth APIs, an authenticator and the XBN repositories. signIn requests the authorize
 * URL without following redirects and hands the tokens from the Location header to the user
 * repository. signInAndSync also caches achievements and emeralds for every game that sign-in
 * cached. restoreHosts writes back the URLs captured before init, and callers run it when they are
 * done.
 */
package com.fenlerel.xbox_network_presentation

import android.app.Application
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.NetworkingModule
import com.fenlerel.core_networking.di.XBNNetworkingModule
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.games_domain.fake
import com.fenlerel.xbn_data.di.XBNDataModule
import okhttp3.OkHttpClient
import okhttp3.Request
import stubs.server.ReplacementServer

/**
 * The replacement server's Xbox account: points the Xbox and product API hosts at the server (until
 * [restoreHosts]) and builds the repositories the program builds on them.
 */
class XbnTestAccount(private val server: ReplacementServer, private val app: Application, db: AreaXDatabase) {
    /**
     * Captured before init runs, because Kotlin runs property initialisers and init blocks in the
     * order they are written. restoreHosts reads this list by index, in this same order.
     */
    private val hosts = listOf(NetworkHosts.xbnLoginBaseUrl, NetworkHosts.xbnUserAuthBaseUrl, NetworkHosts.xbnXstsAuthBaseUrl,
        NetworkHosts.xbnProfileBaseUrl, NetworkHosts.xbnTitleHubBaseUrl, NetworkHosts.xbnAchievementsBaseUrl, NetworkHosts.areaxBaseUrl)

    /**
     * Runs before the properties below, so every API they build is created after the hosts point
     * at the server.
     */
    init {
        NetworkHosts.xbnLoginBaseUrl = server.baseUrl() + "xbl/login/"
        NetworkHosts.xbnUserAuthBaseUrl = server.baseUrl() + "xbl/user.auth/"
        NetworkHosts.xbnXstsAuthBaseUrl = server.baseUrl() + "xbl/xsts.auth/"
        NetworkHosts.xbnProfileBaseUrl = server.baseUrl() + "xbl/profile/"
        NetworkHosts.xbnTitleHubBaseUrl = server.baseUrl() + "xbl/titlehub/"
        NetworkHosts.xbnAchievementsBaseUrl = server.baseUrl() + "xbl/achievements/"
        NetworkHosts.areaxBaseUrl = server.baseUrl() + "api/"
    }

    val xuid = "2533274800000001"
    val tokens = XBNNetworkingModule.provideXbnAuthTokenCache(app)
    private val prefs = CoreDomainModule.provideUserPreferences(app)
    private val userAuth = XBNNetworkingModule.providesXbnUserAuthApi()
    private val xsts = XBNNetworkingModule.providesXbnXstsAuthApi(prefs)
    /**
     * A fake() serves as the authenticator's logout handler.
     */
    private val authenticator = XBNNetworkingModule.provideXbnAuthenticator(XBNNetworkingModule.providesXbnLoginApi(), userAuth, xsts, tokens, fake())
    private val titles = XBNNetworkingModule.providesXbnTitleHubApi(tokens, authenticator, prefs)
    val areaXApi = NetworkingModule.provideAreaXApi(NetworkingModule.provideAuthTokenRepository(app), NetworkingModule.provideAuthApi(), prefs, fake())
    val users = XBNDataModule.providesXbnUserRepository(db, userAuth, xsts, XBNNetworkingModule.providesXbnProfileApi(tokens, authenticator, prefs), titles, tokens)
    val achievements = XBNDataModule.provideXbnAchievementRepository(db, XBNNetworkingModule.providesXbnAchievementsApi(tokens, authenticator, prefs))
    val games = XBNDataModule.providesXbnGameRepository(db, titles, achievements)
    val emeralds = XBNDataModule.provideXbnEmeraldRepository(areaXApi, db)

    /** Signs in as the sign-in web page does; the user repository caches the profile and played titles. */
    suspend fun signIn() {
        // Redirects are off so the Location header of the redirect response itself can be read;
        // the !! fails sign-in if the server sends no such header.
        val location = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(server.baseUrl() +
            "xbl/login/oauth20_authorize.srf?response_type=token&redirect_uri=https://login.live.com/oauth20_desktop.srf").build()
        ).execute().header("Location")!!
        // Each token is the text after its key up to the next &, or up to the end if none follows.
        // For example, a Location ending in access_token=a1&refresh_token=r2 gives a1 and r2.
        users.authenticate(location.substringAfter("access_token=").substringBefore("&"),
            location.substringAfter("refresh_token=").substringBefore("&")).getOrThrow()
    }

    /** Signs in and caches each game's achievements and emerald, as the sync workers do. */
    suspend fun signInAndSync() {
        signIn()
        // Works through the games that signIn cached. Each game's achievements are fetched before
        // cacheEmeralds runs, because it is given them read back from the cache.
        games.cachedGames().forEach { game ->
            achievements.achievements(game, xuid, true).getOrThrow()
            emeralds.cacheEmeralds(game, achievements.cachedAchievements(game.id))
        }
    }

    fun restoreHosts() {
        // The indexes follow the order of the hosts list.
        NetworkHosts.xbnLoginBaseUrl = hosts[0]
        NetworkHosts.xbnUserAuthBaseUrl = hosts[1]
        NetworkHosts.xbnXstsAuthBaseUrl = hosts[2]
        NetworkHosts.xbnProfileBaseUrl = hosts[3]
        NetworkHosts.xbnTitleHubBaseUrl = hosts[4]
        NetworkHosts.xbnAchievementsBaseUrl = hosts[5]
        NetworkHosts.areaxBaseUrl = hosts[6]
    }
}
