/*
 * Drives the XBN profile, games, awards list, awards share and achievement-collection view models
 * against a ReplacementServer account, with an in-memory Room database behind the repositories.
 * Each test signs in through XbnTestAccount, and most also sync achievements and emeralds first.
 * Each view-model test then builds its view model from module-provided use cases and from fakes
 * whose lambdas answer by member name. It waits with idleUntil for the state to settle and checks
 * the counts produced from the server's data. One test works on the game repository directly and
 * checks that a refused token is renewed and the call retried.
 */
package com.fenlerel.xbox_network_presentation

import android.app.Application
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_domain.model.settings.DisplaySettings
import com.fenlerel.areax_user_domain.model.settings.ListDisplaySettings
import com.fenlerel.areax_user_domain.model.settings.LocalUserSettings
import com.fenlerel.areax_user_domain.model.settings.NotificationSettings
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.dto.response.xbn.auth.RspXbnTokenData
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_presentation.idleUntil
import com.fenlerel.playstation_network_presentation.psnTestUser
import com.fenlerel.xbox_network_domain.di.XboxNetworkDomainModule
import com.fenlerel.xbox_network_domain.di.XboxNetworkDomainModule2
import com.fenlerel.xbox_network_domain.model.XBNAchievementItem
import com.fenlerel.xbox_network_presentation.achievement.collection.XBNAchievementCollectionViewModel
import com.fenlerel.xbox_network_presentation.award.list.XBNAwardsViewModel
import com.fenlerel.xbox_network_presentation.award.share.XBNAwardsShareViewModel
import com.fenlerel.xbox_network_presentation.game.XBNGamesViewModel
import com.fenlerel.xbox_network_presentation.profile.XBNProfileViewModel
import com.fenlerel.xbn_domain.model.game.XBNGame
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** The Xbox profile, games, awards (list and share) and achievement collection, from the replacement server's account. */
@RunWith(RobolectricTestRunner::class)
class XBNProfileGamesAwardsTest {
    /**
     * Port 0 lets the server take a free port; XbnTestAccount builds its hosts from the server's
     * base URL.
     */
    private val server = ReplacementServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Declared after server, app and db because its init points NetworkHosts at the server and its
     * repositories are built on db.
     */
    private val account = XbnTestAccount(server, app, db)
    /**
     * Every settings part is for user id u1, the same id that me() gives as userId.
     */
    private val userSettings = UserSettings(DisplaySettings.default("u1"), NotificationSettings.default("u1"), ListDisplaySettings.default("u1"))
    /**
     * Answers only localUserSettings, with the default value; the lambda returns null for every
     * other name.
     */
    private val settings = fake<SettingsRepository> { name, _ -> if (name == "localUserSettings") LocalUserSettings.default else null }

    @After
    fun tearDown() {
        db.close()
        // Stopped before restoreHosts runs; restoreHosts writes back the base URLs that were in
        // place before the account changed them.
        server.stop()
        account.restoreHosts()
    }

    /** The device user, signed in to the account. */
    private fun me() = account.users.cachedUserSync(account.xuid).let { xbnUser ->
        fake<LoggedInUserRepository> { name, _ ->
            when (name) {
                "isDeviceUser" -> true
                "settings" -> userSettings
                "user" -> psnTestUser()
                "userId" -> "u1"
                "xbnUser" -> xbnUser
                "xbnUserLive" -> MutableLiveData(xbnUser)
                else -> null
            }
        }
    }

    /**
     * Hands back the given user repository as userRepository, so a view model reading the provider
     * gets me() or the friend fake.
     */
    private fun provider(user: Any) = fake<UserRepositoryProvider> { name, _ -> if (name == "userRepository") user else null }

    @Test
    fun theProfileCountsTheSyncedGamesAndAchievements() {
        // runBlocking waits for sign-in and sync to finish, so the database already holds games,
        // achievements and emeralds when the view model reads them.
        runBlocking { account.signInAndSync() }
        val me = me()
        // Games, achievements and emeralds come from the account's repositories; the friends fake
        // reports 0 for totalFriends.
        val useCases = XboxNetworkDomainModule.provideXbnProfileUseCases(
            account.games, account.achievements, fake { name, _ -> if (name == "totalFriends") 0 else null }, fake(), account.emeralds, app
        )
        val viewModel = XBNProfileViewModel(useCases, provider(me), me, fake(), "u1")
        idleUntil { !viewModel.state.isLoading }

        val state = viewModel.state
        assertEquals("QuietMountain", state.gamerTag)
        // The titles' 2000 gamerscore, 1250 of it earned.
        assertEquals(1250L, state.gamerscore)
        assertEquals(2000, state.totalGamerscore)
        assertEquals(2, state.games)
        // These counts come from what signInAndSync cached, so a game whose achievements were not
        // synced would lower them.
        assertEquals(3, state.earnedAchievements)
        assertEquals(1, state.gamesWith1000Gamerscore)
        assertEquals(1, state.completions)
    }

    @Test
    fun aFriendsGamesAreFetchedAndTheirGamerscoreTotalled() {
        // Only signIn here: the friend's games reach the test through the view model's own fetch,
        // not through a sync done beforehand.
        runBlocking { account.signIn() }
        val xbnUser = account.users.cachedUserSync(account.xuid)
        val cached = mutableListOf<XBNGame>()
        // cacheXbnGames records each list the view model hands over; that list is both the wait
        // condition and the source of the names checked below. userId friend1 matches the id the
        // view model is given.
        val friend = fake<ExternalUserRepository> { name, args ->
            when (name) {
                "xbnUser" -> xbnUser
                "settings" -> userSettings
                "userId" -> "friend1"
                "cacheXbnGames" -> { @Suppress("UNCHECKED_CAST") cached += args[0] as List<XBNGame>; Unit }
                else -> null
            }
        }
        val useCases = XboxNetworkDomainModule.providesXbnGamesUseCases(account.games, settings, fake(), fake(), app)
        val viewModel = XBNGamesViewModel(useCases, fake(), provider(friend), me(), "friend1")
        idleUntil { cached.isNotEmpty() }

        assertEquals(listOf("Deep Current", "Skyline Couriers"), cached.map { it.name }.sorted())
        // The same totals as in the profile test, 1250 earned out of 2000, this time added up from
        // the fetched games.
        assertEquals(1250, viewModel.headerState.earned)
        assertEquals(2000, viewModel.headerState.total)
        assertEquals(false, viewModel.state.isLoading)
    }

    @Test
    fun theAwardsListAndItsShareShowTheEmeraldEarned() {
        // The emeralds that both awards view models list are cached only by the sync step.
        runBlocking { account.signInAndSync() }
        val me = me()
        val awards = XBNAwardsViewModel(
            XboxNetworkDomainModule.provideXbnAwardsUseCases(settings, account.emeralds, fake(), fake(), fake()), fake(), provider(me), me, "u1"
        )
        val share = XBNAwardsShareViewModel(XboxNetworkDomainModule2.provideXbnShareAwardsUseCases(account.emeralds, settings, fake()), me)
        // The two view models load independently, so the wait covers both before saveImage is
        // called.
        idleUntil { awards.state.awards.isNotEmpty() && share.state.awards.isNotEmpty() }
        var event: UIEvent? = null
        // The collection starts before saveImage runs, and first() ends it after one event.
        share.viewModelScope.launch { event = share.uiEvent.first() }
        // A blank 20 by 20 bitmap is enough for the save; the test expects UIEvent.Success in
        // return.
        share.saveImage(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).asImageBitmap(), app)
        idleUntil { event != null }

        // Only one game has an emerald, and the list and the share both show that same game id.
        assertEquals(listOf("1790000002"), awards.state.awards.map { it.gameId })
        assertEquals(1, awards.state.awardTotal)
        assertEquals(listOf("1790000002"), share.state.awards.map { it.gameId })
        assertEquals(UIEvent.Success, event)
    }

    @Test
    fun aRefusedXstsTokenIsRenewedFromTheStoredTokensAndTheCallRetried() = runBlocking {
        account.signIn()
        // The AUTH entry holds token data serialised as JSON, read and written with this Moshi
        // adapter.
        val adapter = JsonParser.moshi.adapter(RspXbnTokenData::class.java)
        val stored = adapter.fromJson(account.tokens.token(AuthValueType.AUTH)!!)!!
        // Only the jwt is replaced, with a value the test expects the server to refuse; the
        // refresh token stays, so the stored tokens can still be used to renew.
        account.tokens.saveToken(adapter.toJson(stored.copy(jwt = "refused")), AuthValueType.AUTH)

        // getOrThrow makes a failed fetch fail the test, so reaching the assertions means the
        // retried call succeeded.
        val games = account.games.fetchGames(account.xuid, "u1", "QuietMountain", false, app).getOrThrow()

        assertEquals(2, games.size)
        // The stored token is read again after the call to see what renewal wrote back.
        val renewed = adapter.fromJson(account.tokens.token(AuthValueType.AUTH)!!)!!
        assertEquals(stored.refreshToken, renewed.refreshToken)
        // Renewal keeps the refresh token but writes a new jwt, different from both the refused
        // value and the original.
        assertEquals(false, renewed.jwt == "refused" || renewed.jwt == stored.jwt)
    }

    @Test
    fun theCollectionPagesEveryUnlockedAchievement() {
        // The collection pages achievements from the cache that the sync step fills.
        runBlocking { account.signInAndSync() }
        val viewModel = XBNAchievementCollectionViewModel(
            XboxNetworkDomainModule2.provideXbnAchievementCollectionUseCases(settings, account.games, fake(), fake()),
            account.achievements, fake(), me()
        )
        // A presenter that ignores paging events; it only holds the loaded pages so snapshot() can
        // list their items.
        val presenter = object : PagingDataPresenter<XBNAchievementItem>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<XBNAchievementItem>) = Unit
        }
        // collectLatest hands each new PagingData to the presenter and drops the collection of the
        // previous one.
        viewModel.viewModelScope.launch { viewModel.achievements.collectLatest { presenter.collectFrom(it) } }
        idleUntil { presenter.snapshot().items.size >= 3 }

        // Sorted before comparing, because only which achievements appear is checked, not their
        // order.
        assertEquals(listOf("First Parcel", "Rooftop Run", "Shallows"), presenter.snapshot().items.map { it.achievement.name }.sorted())
    }
}
