/*
 * Exercises the PSN client against the replacement server. signIn walks the web sign-in by hand:
 * the npsso cookie is sent to the authorize endpoint, the grant code is read from the redirect,
 * and that code is traded for tokens through LoggedInUser.psnAuthService. The account id in the
 * access token then drives the profile, game, trophy-group and friends fetches. The matching test
 * needs no sign-in; it maps a PSN title to the app's games by name and platform.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.psn

import com.auth0.android.jwt.JWT
import com.google.gson.Gson
import com.valnonix.benjaminwordsworth.area_x.engine.psn.friends.PSNFriendsService
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingResult
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingService
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNAuthTokens
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNFriendsFetchResult
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameData
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.services.configuration.useForAllServices
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** PSN sign-in, profile, a game's trophies and friends against the local replacement server. */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerPsnTest {
    /**
     * A fresh server on a free port for each test instance, with every base URL pointed at it.
     */
    private val server = ReplacementServer.start(0).useForAllServices()

    @After
    fun tearDown() = server.stop()

    /** Signs in as the sign-in web page does (the npsso cookie buys a grant code on the redirect); the account id. */
    private fun signIn(): String {
        // Redirects are not followed, so the 3xx response itself is returned and its Location
        // header can be read. The grant code is everything after "code=" in that header.
        val code = OkHttpClient.Builder().followRedirects(false).build().newCall(
            Request.Builder().url(server.baseUrl() + "psn-auth/authorize?redirect_uri=app://redirect").header("Cookie", "npsso=np1").build()
        ).execute().header("Location")!!.substringAfter("code=")
        // The same npsso value as the cookie goes with the code; getOrThrow turns a failed
        // exchange into the test's error.
        val tokens = await<Result<PSNAuthTokens>> { LoggedInUser.psnAuthService.authenticate(code, "np1", it) }.getOrThrow()
        // The access token is a JWT; its account_id claim is the id the other services are called
        // with.
        return JWT(tokens.accessToken!!).getClaim("account_id").asString()!!
    }

    @Test
    fun signedInAccountsProfileIsFetchedWithASummaryOfItsTitles() {
        val accountId = signIn()
        // Profile and games are fetched for the same account, so the summary can be checked
        // against the games.
        val user = await<Result<PSNUser>> { PSNUserService().fetchUser(accountId, it) }.getOrThrow()
        val games = await<List<PSNGameTrophies>?> { PSNUserGameService().fetchGames(accountId, it) }!!

        assertEquals("harbor_fan", user.onlineId)
        assertEquals(8, user.summary?.level)
        // The profile's trophy total must equal the trophies earned across every returned title; a
        // title without userProgress fails on the !!.
        assertEquals(games.sumOf { it.userProgress!!.totalEarned }, user.summary?.totals?.totalTrophies())
    }

    @Test
    fun aGamesTrophiesComeWithTheirGroups() {
        val accountId = signIn()
        // Only the fields the trophy fetch reads are filled in. hasTrophyGroups is true so the
        // groups are asked for, and the name is left empty.
        val game: PSNGameTrophies = Gson().fromJson("""{"data":{"id":"NPWR10001_00","hasTrophyGroups":true,"name":"","platform":"PS5"}}""",
            PSNGameTrophies::class.java)

        val data = await<PSNGameData?> { PSNGameTrophyService().fetchTrophyGroups(game, accountId, null, it) }!!

        // Group names come in the server's order.
        assertEquals(listOf("Tidewater Saga", "Harbor Depths"), data.data.groups.map { it.groupName })
        // totalsForGroup counts by group id: group "001" has one gold trophy.
        assertEquals(1, data.totalsForGroup("001").gold)
        assertEquals(5, data.data.trophies.size)
    }

    @Test
    fun friendsAreFetchedWithTheirProfiles() {
        val accountId = signIn()

        val result = await<PSNFriendsFetchResult?> { PSNFriendsService().fetchFriends(accountId, it) }!!

        assertEquals(listOf("7000000000000000002"), result.friendIds)
        assertEquals(listOf("tide_runner"), result.friends.map { it.onlineId })
    }

    @Test
    fun psnGamesAreMatchedToGamesOfTheSameNameOnTheirOwnPlatform() {
        // The name carries a trademark sign, and the match is still expected to find "g-1001".
        val game: PSNGameTrophies = Gson().fromJson("""{"data":{"id":"NPWR10009_00","name":"Harbor Lights™","platform":"PS5"}}""",
            PSNGameTrophies::class.java)

        val result = await<GameMatchingResult> { GameMatchingService().matchPsnGames(listOf(game), it) }

        // Matches are grouped by platform: the PS5 title maps only to the PS5 list.
        assertEquals(mapOf(PlatformType.PS5 to listOf("g-1001")), result.games.mapValues { e -> e.value.map { it.id } })
        assertEquals(listOf("NPWR10009_00"), result.matches.map { it.serviceGameId })
    }
}
