/*
 * Drives the PSN data layer end to end against a ReplacementServer. Each test instance starts the
 * server, points the shared PSN auth and API hosts at it, and builds repositories over an
 * in-memory Room database, so the auth, user, trophy and friend repositories run over HTTP.
 * grantCode plays the sign-in page's part by trading an npsso cookie for a grant code, which the
 * auth repository then exchanges for a token; later tests get that setup from the signInPsn and
 * cachePsnAccount helpers. tearDown stops WorkManager, closes the database, stops the server and
 * restores the saved hosts. Two tests use no server: one matches game details in memory, and one
 * charts trophy stats from rows it inserts itself with a fake API.
 */
package com.fenlerel.psn_data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.PSNNetworkingModule
import com.fenlerel.core_networking.endpoints.psn.PSNApi
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.core_storage.entity.psn.trophy.PSNGameUserTrophyEntity
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_domain.util.PSNProfileStatProvider
import com.fenlerel.playstation_network_presentation.cachePsnAccount
import com.fenlerel.playstation_network_presentation.closeWorkManager
import com.fenlerel.playstation_network_presentation.signInPsn
import com.fenlerel.psn_data.di.PSNDataModule
import com.fenlerel.psn_data.model.PSNGameUserDetailsBridge
import com.fenlerel.psn_data.util.PSNGameDetailMatcher
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.game.PSNGameImage
import com.fenlerel.psn_domain.model.sort_filter.PSNDurationType
import com.fenlerel.psn_domain.model.sort_filter.PSNProfileTrophyDurationSortFilterData
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer
import java.util.Calendar
import java.util.Date

/** PSN sign-in and profile fetch against the local replacement server. */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerPsnTest {
    private val server = ReplacementServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The host's current value is kept before also rewrites it, so tearDown can put it back.
     * NetworkHosts is process-wide state, so without the restore later tests would keep calling
     * this stopped server.
     */
    private val authBaseUrl = NetworkHosts.psnAuthBaseUrl.also { NetworkHosts.psnAuthBaseUrl = server.baseUrl() + "psn-auth/" }
    private val baseUrl = NetworkHosts.psnBaseUrl.also { NetworkHosts.psnBaseUrl = server.baseUrl() + "psn/" }
    /**
     * allowMainThreadQueries lets DAO and repository calls made from runBlocking on the test
     * thread pass Room's main-thread check.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Every logout the code under test asks for is recorded here. Tests assert the list stays
     * empty.
     */
    private val logouts = mutableListOf<LogoutServiceType>()
    private val logoutHandler = object : LogoutHandler {
        override fun setUiHandler(handler: () -> Unit) = Unit
        override fun logout(type: LogoutServiceType, reason: LogoutReason) { logouts += type }
    }

    @After
    fun tearDown() {
        closeWorkManager()
        db.close()
        server.stop()
        NetworkHosts.psnAuthBaseUrl = authBaseUrl
        NetworkHosts.psnBaseUrl = baseUrl
    }

    /** What the sign-in web page does: the npsso cookie buys a grant code on the redirect. */
    private fun grantCode(npsso: String): String {
        val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(
            Request.Builder().url(server.baseUrl() + "psn-auth/authorize?redirect_uri=app://redirect")
                .header("Cookie", "npsso=$npsso").build()
        ).execute()
        // A missing Location header throws at !!. A Location without code= yields the whole
        // header, because substringAfter falls back to the full string.
        return redirect.header("Location")!!.substringAfter("code=")
    }

    @Test
    fun signedInAccountsProfileIsFetchedAndCached() = runBlocking {
        val authService = PSNNetworkingModule.providePsnAuthService()
        // authenticate exchanges the grant code plus the full cookie header for a token.
        // getOrThrow turns a failed Result into a test failure carrying its cause.
        val token = PSNDataModule.providesPsnAuthRepository(authService, app)
            // The cookie string as the sign-in page's CookieManager gives it to PSNLoginViewModel.
            .authenticate(grantCode = grantCode("npsso-1"), npsso = "npsso=npsso-1; KP_uIDz=k1").getOrThrow()
        val api = PSNNetworkingModule.providePsnApi(
            authService, PSNNetworkingModule.providePsnAuthTokenRepository(app), CoreDomainModule.provideUserPreferences(app), logoutHandler
        )
        val users = PSNDataModule.providesPsnUserRepository(api, db)

        // The later cachedUserSync check shows that updateUser also wrote the fetched profile to
        // the database.
        val user = users.updateUser(token.accountId, token.accountUUID).getOrThrow()

        assertEquals("7000000000000000001", token.accountId)
        assertEquals("harbor_fan", user.onlineId)
        assertEquals(8, user.summary.level)
        assertEquals(1, user.summary.platinum)
        assertEquals("harbor_fan", users.cachedUserSync(token.accountId)!!.onlineId)
        // An empty list means nothing in this flow triggered a forced logout.
        assertEquals(emptyList<LogoutServiceType>(), logouts)
    }

    @Test
    fun aGrantCodeIsOnlyGoodOnceAndForItsOwnCookie() = runBlocking {
        val auth = PSNDataModule.providesPsnAuthRepository(PSNNetworkingModule.providePsnAuthService(), app)
        // The code is minted for the npsso-1 cookie only.
        val code = grantCode("npsso-1")

        // A mismatched cookie is refused, and the next call fails even with the right cookie, so
        // the test expects the failed attempt to use up the code. Swapping these two lines would
        // put the valid exchange first and test something else.
        assertEquals(true, auth.authenticate(grantCode = code, npsso = "npsso=npsso-2").isFailure)
        assertEquals(true, auth.authenticate(grantCode = code, npsso = "npsso=npsso-1").isFailure)
    }

    @Test
    fun aGamesTrophiesComeWithTheirGroupsAndProgress() = runBlocking {
        // The helper hands back an API client and the signed-in account id as a pair.
        val (api, accountId) = signInPsn(server, app, db)

        // The expected results are five trophies in two named groups, each group reporting
        // progress 100.
        val trophies = PSNDataModule.providesTrophyRepository(api, db).fetchTrophies("NPWR10001_00", accountId, Platform.PS5, false).getOrThrow()

        assertEquals(5, trophies.trophies.size)
        assertEquals(listOf("Tidewater Saga", "Harbor Depths"), trophies.groups.map { it.groupName })
        assertEquals(listOf(100, 100), trophies.groupProgress.map { it.progress })
    }

    @Test
    fun friendsAreFetchedWithTheirProfiles() = runBlocking {
        val (api, accountId) = signInPsn(server, app, db)

        val friends = PSNDataModule.providesPsnFriendRepository(api, db).fetchFriends(accountId, "harbor_fan", true).getOrThrow()

        assertEquals(listOf("tide_runner" to "7000000000000000002"), friends.map { it.onlineId to it.accountId })
    }

    @Test
    fun theTrophySummaryAgreesWithTheTitles() = runBlocking {
        // cachePsnAccount fills the database, so the games and the user below are read from the
        // cache rather than fetched.
        val api = cachePsnAccount(server, app, db)
        val games = PSNDataModule.providesPsnGameRepository(api, db, PSNDataModule.providesTrophyRepository(api, db)).cachedGames()
        val user = PSNDataModule.providesPsnUserRepository(api, db).cachedUserSync("7000000000000000001")!!

        val stats = PSNProfileStatProvider.externalUserProfileStats(games, user, false)

        assertEquals(8, stats.totalTrophies)
        assertEquals(6, stats.totalTrophiesEarned)
    }

    @Test
    fun twoGamesMatchedToOneDetailEntryKeepTheirOwnImageIds() = runBlocking {
        // A single image carries the detail's id CUSA1, and the detail entry matches two games of
        // the same name on different platforms.
        val image = PSNGameImage("", "CUSA1", "MASTER", "https://img")
        val detail = PSNGameUserDetailsBridge("CUSA1", "Harbor Depths", "Harbor Depths", "", "", null, null, 1, "", Platform.PS4, listOf(image))
        val ps5 = PSNGame("Harbor Depths", Platform.PS5).apply { id = "NPWR1" }
        val ps3 = PSNGame("Harbor Depths", Platform.PS3).apply { id = "NPWR2" }

        val games = PSNGameDetailMatcher.matchGames(listOf(ps5, ps3), listOf(detail))

        // Each game is expected to hold the image under its own id, NPWR1 or NPWR2, in place of
        // CUSA1, so one game's id must not leak onto the other.
        assertEquals(mapOf("NPWR1" to listOf("NPWR1"), "NPWR2" to listOf("NPWR2")), games.associate { it.id to it.images.map { image -> image.gameId } })
    }

    @Test
    fun trophiesEarnedThisMonthAreCharted() = runBlocking {
        // When the previous month is shorter, Calendar.add clamps the day; for example, the 31st
        // becomes that month's last day. The date therefore still falls in the previous calendar
        // month.
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time
        // Builds an earned trophy row for the given id and earn date; every other field is the
        // same for both rows.
        fun earned(id: Int, date: Date) =
            PSNGameUserTrophyEntity("g_$id", id, "g", false, 10.0, "bronze", true, date, null, null, null, false)
        db.psnGameUserTrophyDao.insertTrophies(listOf(earned(1, lastMonth), earned(2, Date())))
        // The API is a fake, and only the two inserted rows are expected to feed the stats.
        val stats = PSNDataModule.providesTrophyRepository(fake<PSNApi>(), db)
            .trophyStats(false, PSNProfileTrophyDurationSortFilterData(PSNDurationType.MONTHS, emptyList()))

        // One trophy last month and one this month give a count of 1 in each of the two monthly
        // buckets.
        assertEquals(listOf(1L, 1L), stats.durationCounts.map { it.second })
    }
}
