/*
 * Runs the sign-in, user and XSTS token, profile, title-hub and people-hub clients against a
 * replacement server on a free port, with an in-memory database and a logout handler that ignores
 * every call. Field initializers and the init block run in declaration order. hosts saves the six
 * NetworkHosts URLs, init points them at server paths, and only then are the token cache,
 * preferences and APIs built. signIn gets tokens that the server issued. tearDown closes the
 * database, stops the server and puts back the saved URLs.
 */
package com.fenlerel.xbn_data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.XBNNetworkingModule
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.xbn_data.di.XBNDataModule
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** Xbox sign-in (user and XSTS tokens) and profile fetch against the local replacement server. */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerXbnTest {
    /**
     * Port 0 lets the system choose a free port. JUnit builds a new instance for each test, so
     * each test gets its own server, database and token wiring.
     */
    private val server = ReplacementServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is captured before init overwrites the hosts. tearDown restores them by index, so this
     * order must match the six assignments there.
     */
    private val hosts = listOf(NetworkHosts.xbnLoginBaseUrl, NetworkHosts.xbnUserAuthBaseUrl, NetworkHosts.xbnXstsAuthBaseUrl,
        NetworkHosts.xbnProfileBaseUrl, NetworkHosts.xbnTitleHubBaseUrl, NetworkHosts.xbnPeopleHubBaseUrl)
    /**
     * Main-thread queries are allowed because the tests read the DAOs directly from the
     * runBlocking thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Both calls are ignored, so the tests judge failures only by the Result that the repositories
     * return.
     */
    private val logoutHandler = object : LogoutHandler {
        override fun setUiHandler(handler: () -> Unit) = Unit
        override fun logout(type: LogoutServiceType, reason: LogoutReason) = Unit
    }

    /**
     * This runs after the fields above and before tokens and the APIs below. Any of those that
     * reads NetworkHosts while being built therefore gets a server path. Each path is appended to
     * baseUrl() as it stands.
     */
    init {
        NetworkHosts.xbnLoginBaseUrl = server.baseUrl() + "xbl/login/"
        NetworkHosts.xbnUserAuthBaseUrl = server.baseUrl() + "xbl/user.auth/"
        NetworkHosts.xbnXstsAuthBaseUrl = server.baseUrl() + "xbl/xsts.auth/"
        NetworkHosts.xbnProfileBaseUrl = server.baseUrl() + "xbl/profile/"
        NetworkHosts.xbnTitleHubBaseUrl = server.baseUrl() + "xbl/titlehub/"
        NetworkHosts.xbnPeopleHubBaseUrl = server.baseUrl() + "xbl/peoplehub/"
    }

    @After
    fun tearDown() {
        // NetworkHosts is shared across the whole process. Leaving the server paths in place would
        // send later tests' requests to a stopped server.
        db.close()
        server.stop()
        NetworkHosts.xbnLoginBaseUrl = hosts[0]
        NetworkHosts.xbnUserAuthBaseUrl = hosts[1]
        NetworkHosts.xbnXstsAuthBaseUrl = hosts[2]
        NetworkHosts.xbnProfileBaseUrl = hosts[3]
        NetworkHosts.xbnTitleHubBaseUrl = hosts[4]
        NetworkHosts.xbnPeopleHubBaseUrl = hosts[5]
    }

    /** What the sign-in web page does: the redirect carries both tokens. */
    private fun signIn(): Pair<String, String> {
        // Redirects are not followed, so the Location header of the 3xx response, which carries
        // the tokens, can be read. The !! fails the test if the server sends no redirect.
        val location = OkHttpClient.Builder().followRedirects(false).build().newCall(
            Request.Builder().url(server.baseUrl() + "xbl/login/oauth20_authorize.srf?response_type=token" +
                "&redirect_uri=https://login.live.com/oauth20_desktop.srf").build()
        ).execute().header("Location")!!
        // A Location holding access_token=A&refresh_token=R gives ("A", "R"). substringBefore
        // keeps the rest of the string when no & follows. substringAfter returns the whole string
        // when its marker is missing.
        return location.substringAfter("access_token=").substringBefore("&") to location.substringAfter("refresh_token=").substringBefore("&")
    }

    /**
     * One token cache instance is shared by the authenticator, the profile and title-hub APIs and
     * the repository. Whatever authenticate stores there is what the other parts later read.
     */
    private val tokens = XBNNetworkingModule.provideXbnAuthTokenCache(app)
    private val prefs = CoreDomainModule.provideUserPreferences(app)
    private val userAuth = XBNNetworkingModule.providesXbnUserAuthApi()
    private val xsts = XBNNetworkingModule.providesXbnXstsAuthApi(prefs)
    private val authenticator = XBNNetworkingModule.provideXbnAuthenticator(
        XBNNetworkingModule.providesXbnLoginApi(), userAuth, xsts, tokens, logoutHandler
    )

    /**
     * Each call builds a new repository, but over the same database and token cache, so state
     * written through one is visible to the next.
     */
    private fun repository() = XBNDataModule.providesXbnUserRepository(
        db, userAuth, xsts, XBNNetworkingModule.providesXbnProfileApi(tokens, authenticator, prefs),
        XBNNetworkingModule.providesXbnTitleHubApi(tokens, authenticator, prefs), tokens
    )

    @Test
    fun signInFetchesAndCachesTheProfileAndPlayedTitles() = runBlocking {
        val (access, refresh) = signIn()
        val users = repository()

        // getOrThrow rethrows the failure's exception, so a broken sign-in fails the test with its
        // cause instead of at a later assertion.
        val user = users.authenticate(access, refresh).getOrThrow()

        assertEquals("QuietMountain", user.gamerTag)
        // The gamerscore is what the played titles' unlocked achievements are worth.
        assertEquals(db.xbnGameDataDao.games().sumOf { it.userData!!.currentGamerScore }.toLong(), user.gamerScore)
        assertEquals(7, user.tenureLevel)
        // Reads the user back from the cache by xuid, which proves that authenticate stored the
        // profile and did not only return it.
        assertEquals("QuietMountain", users.cachedUserSync("2533274800000001")!!.gamerTag)
        // The names are sorted because the DAO's row order is not what is under test.
        assertEquals(listOf("Deep Current", "Skyline Couriers"), db.xbnGameDataDao.games().map { it.data.name }.sorted())
    }

    @Test
    fun anAccessTokenTheServerNeverIssuedIsRefused() = runBlocking {
        // No sign-in happens here, so the server has issued no token and must reject both values.
        // The call reports this as a failed Result rather than throwing.
        assertTrue(repository().authenticate("made-up", "made-up").isFailure)
    }

    @Test
    fun thePeopleHubListsTheSignedInPlayersFriends() = runBlocking {
        val (access, refresh) = signIn()
        // Authentication runs first so the token cache holds tokens before the people-hub API is
        // used.
        repository().authenticate(access, refresh).getOrThrow()
        val friends = XBNDataModule.provideXbnFriendRepository(db, XBNNetworkingModule.providesXbnPeopleHubApi(tokens, authenticator, prefs))

        val people = friends.fetchAndCacheFriends("2533274800000001").getOrThrow()

        // Exactly one friend is expected, compared as a pair of gamertag and gamerscore.
        assertEquals(listOf("AmberFerry" to 100L), people.map { it.gamerTag to it.gamerScore })
    }
}
