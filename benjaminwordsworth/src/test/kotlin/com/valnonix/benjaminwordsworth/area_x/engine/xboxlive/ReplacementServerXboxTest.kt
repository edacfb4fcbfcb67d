/*
 * Checks the Xbox Live sign-in chain and what follows it against the replacement server. The test
 * fetches the authorize URL without following redirects and reads both tokens from the redirect.
 * The authentication service turns them into the user's xuid and gamertag. loginToXboxLive then
 * returns the profile and the title summary, and the friends service lists the friends for the
 * same xuid.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.xboxlive

import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxLiveUserSummary
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.authentication.XBLIdentifiers
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.services.configuration.useForAllServices
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** Xbox sign-in (user and XSTS tokens), profile, titles and friends against the local replacement server. */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerXboxTest {
    /**
     * A fresh server per test instance; the xbl environments point at its xbl/<host>/ paths.
     */
    private val server = ReplacementServer.start(0).useForAllServices()

    @After
    fun tearDown() = server.stop()

    @Test
    fun signedInAccountsProfileTitlesAndFriendsAreFetched() {
        // What the sign-in web page does: the redirect carries both tokens.
        val location = OkHttpClient.Builder().followRedirects(false).build().newCall(
            Request.Builder().url(server.baseUrl() + "xbl/login/oauth20_authorize.srf?response_type=token" +
                "&redirect_uri=https://login.live.com/oauth20_desktop.srf").build()
        ).execute().header("Location")!!
        // Each token is the text between its key and the next "&", or the end of the Location
        // header if nothing follows.
        val access = location.substringAfter("access_token=").substringBefore("&")
        val refresh = location.substringAfter("refresh_token=").substringBefore("&")

        // Both ids must be present, since the !! on xuid and gamerTag below fails the test
        // otherwise.
        val ids = await<Result<XBLIdentifiers>> { LoggedInUser.xblAuthService.authenticate(access, refresh, it) }.getOrThrow()
        // The callback gives two values, so they are paired to pass through await's single value.
        val (profile, titles) = await<Pair<XBLUser?, XboxLiveUserSummary?>> { done ->
            XboxLiveAuthenticationCoordinator().loginToXboxLive(ids.xuid!!, ids.gamerTag!!) { user, summary -> done(user to summary) }
        }
        val friends = await<List<XBLUser>?> { XboxLiveFriendsService().fetchFriends(ids.xuid!!, true, it) }

        assertEquals("QuietMountain", profile?.gamerTag)
        // The gamerscore is what the played titles' unlocked achievements are worth.
        assertEquals(titles!!.games!!.sumOf { it.userSummary!!.currentGamerscore!! }.toLong(), profile?.gamerScore)
        assertEquals(listOf("AmberFerry"), friends?.map { it.gamerTag })
    }
}
