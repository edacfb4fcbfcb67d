/*
 * Drives GameViewModel through three scenarios. A game page is loaded from a MockWebServer reply.
 * A community rating is computed from two accounts on ReplacementServer. A load-more request
 * arrives while the first page of community lists is still pending. Each test builds the view
 * model from the use-case modules, with fakes for everything the scenario does not read, and seeds
 * the in-memory game cache with a selected game that has only an id and a name. The view model
 * loads asynchronously, so the tests pump Robolectric's main looper until the state changes or a
 * time limit passes.
 */
package com.fenlerel.games_presentation

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_data.di.AreaXUserDataModule
import com.fenlerel.areax_user_domain.model.game.UserCustomGame
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.repository.GameCommunityRepository
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.NetworkingModule
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.game_data.di.GameDataModule
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.game_domain.model.game.GameService
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.di.GamesDomainActivityModule
import com.fenlerel.games_domain.fake
import com.fenlerel.games_presentation.game.GameEvent
import com.fenlerel.games_presentation.game.GamePageType
import com.fenlerel.games_presentation.game.GameUiEvent
import com.fenlerel.games_presentation.game.GameViewModel
import com.fenlerel.purchase_domain.model.AreaXSubscription
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class GameViewModelTest {
    /**
     * The server is started at construction so each test can take its URL when building Retrofit.
     */
    private val server = MockWebServer().apply { start() }
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AreaXDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun gameDetailsShowConnectionsAndReleaseDates() {
        // The reply is one game object, not an array. It has one dated platform and two service
        // ids, and only the first has a url.
        server.enqueue(MockResponse().setBody("""{"id":"g1","name":"Halo","platforms":"12,49",
            "ratings":{"gameId":"g1","xbox360":92},
            "releaseDates":[{"id":"r1","date":"15/11/2001","gameId":"g1","region":8,"platform":12}],
            "serviceIds":[{"id":"e1","areaxId":"g1","serviceId":"X1","service":2},{"id":"e2","areaxId":"g1","serviceId":"S1","service":3}]}"""))
        val api = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi))
            .build()
            .create(AreaXApi::class.java)
        // The game list has only the game's id and name, so the page fetches the rest.
        val gameCache = GameDataModule.provideGameInMemoryCache().apply { setSelectedGame(Game("g1", "Halo"), Platform.ALL) }
        // The url fake returns "<first arg>/<second arg>", so the cover becomes "g1/gameCover".
        val imageApi = fake<GameImageApi> { name, args -> if (name == "url") "${args[0]}/${args[1]}" else null }
        // The last fake returns no custom game, so every image keeps its stock URL.
        val useCases = GamesDomainActivityModule.provideGameUseCases(
            GameDataModule.provideGameRepository(api, db), fake(), fake(), fake(), imageApi,
            fake { name, _ -> if (name == "customGameLive") MutableLiveData<UserCustomGame?>(null) else null }
        )
        val viewModel = GameViewModel(
            useCases,
            GamesDomainActivityModule.provideGameCommunityUseCases(fake(), fake(), fake(), fake()),
            fake(),
            gameCache,
            fake { name, _ -> if (name == "liveSubscriptionStatus") MutableLiveData(AreaXSubscription.STANDARD) else null },
            "g1"
        )
        val start = System.currentTimeMillis()
        // Each pass idles the main looper and sleeps briefly so background work can finish. The 5
        // second cap makes a broken load fail at the assertions instead of hanging.
        while (viewModel.state.connections.isEmpty() && System.currentTimeMillis() - start < 5000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val state = viewModel.state
        assertEquals("g1/gameCover", state.coverUrl)
        // Steam has no URL, so only the achievements connection shows.
        assertEquals(listOf(GameService.XBN), state.connections.map { it.service })
        // Xbox One has no date of its own and takes the Xbox 360 one.
        assertEquals(
            listOf(Platform.XBOX_360 to "Nov 15th 2001", Platform.XBOX_ONE to "Nov 15th 2001"),
            state.releaseDates
        )
        // Only the one rating in the reply is shown.
        assertEquals(listOf(92), state.ratings.map { it.rating })

        val events = mutableListOf<GameUiEvent>()
        // The collector is launched before the event is sent, so the emission is not missed.
        viewModel.viewModelScope.launch { viewModel.gameUiEvent.collect { events += it } }
        viewModel.onEvent(GameEvent.OnConnectionSelected(GameService.XBN))
        // Idling runs both the event handler and the collector.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("g1", (events.single() as GameUiEvent.OnShowAchievements).game.id)
    }

    @Test
    fun communityRatingIsTheMeanOfTwoAccountsMainRatings() {
        // The local stub server replaces the mock server for this test, and the host is restored
        // in finally.
        val local = ReplacementServer.start(0)
        val areaxBaseUrl = NetworkHosts.areaxBaseUrl.also { NetworkHosts.areaxBaseUrl = local.baseUrl() + "api/" }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val tokens = NetworkingModule.provideAuthTokenRepository(app)
        val api = NetworkingModule.provideAreaXApi(tokens, NetworkingModule.provideAuthApi(), CoreDomainModule.provideUserPreferences(app), fake())
        try {
            val games = GameDataModule.provideGameRepository(api, db)
            // Two accounts rate Harbor Lights, as the rate sheet saves a main rating.
            listOf("ann" to 81, "kai" to 75).forEach { (name, score) -> runBlocking {
                // Each account gets its own runBlocking because the test is not a coroutine.
                // Saving the token before saveRating makes each rating belong to its account.
                val (signIn, user) = AreaXUserDataModule.provideAuthRepository(NetworkingModule.provideAuthApi(), api)
                    .createNewUser(name, "$name@example.com", "pw", 3, null, null, null, null).getOrThrow()
                tokens.saveToken(signIn.accessToken, AuthValueType.AUTH)
                AreaXUserDataModule.provideUserGameRatingRepository(db, api, games)
                    .saveRating(UserGameRating("", user.id, "g-1001", GameRatingType.MAIN, score, null, null, null, null, null, 0), user.id).getOrThrow()
            } }
            val viewModel = GameViewModel(
                GamesDomainActivityModule.provideGameUseCases(games, fake(), fake(), fake(), fake { name, args -> if (name == "url") "${args[0]}/${args[1]}" else null },
                    fake { name, _ -> if (name == "customGameLive") MutableLiveData<UserCustomGame?>(null) else null }),
                GamesDomainActivityModule.provideGameCommunityUseCases(fake(), fake(), fake(), fake()),
                fake(),
                GameDataModule.provideGameInMemoryCache().apply { setSelectedGame(Game("g-1001", "Harbor Lights"), Platform.ALL) },
                fake { name, _ -> if (name == "liveSubscriptionStatus") MutableLiveData(AreaXSubscription.STANDARD) else null },
                "g-1001"
            )
            // The time limit is longer here because the requests go over real HTTP to the local
            // server.
            val deadline = System.currentTimeMillis() + 20_000
            // ratingValue stays 0 until the community rating loads.
            while (viewModel.state.ratingValue == 0 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // The mean of 81 and 75 is 78.
            assertEquals(78, viewModel.state.ratingValue)
        } finally {
            local.stop()
            NetworkHosts.areaxBaseUrl = areaxBaseUrl
        }
    }

    @Test
    fun loadMoreWhileCommunityListsLoadDoesNotRequestTheSamePageAgain() {
        // The game reply has no ratings or dates, since this test only needs the page to open.
        server.enqueue(MockResponse().setBody("""{"id":"g1","name":"Halo","platforms":"12"}"""))
        val api = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi))
            .build()
            .create(AreaXApi::class.java)
        // The first page of lists is still loading when the user scrolls to the end.
        val requestedPages = mutableListOf<Any?>()
        // Returning COROUTINE_SUSPENDED makes the suspending call suspend and never resume, so the
        // first page of lists stays pending. The second argument is recorded as the requested
        // page.
        val community = fake<GameCommunityRepository> { name, args ->
            if (name.startsWith("communityLists")) {
                requestedPages += args[1]
                COROUTINE_SUSPENDED
            } else null
        }
        val viewModel = GameViewModel(
            GamesDomainActivityModule.provideGameUseCases(GameDataModule.provideGameRepository(api, db), fake(), fake(), fake(),
                fake { name, args -> if (name == "url") "${args[0]}/${args[1]}" else null },
                fake { name, _ -> if (name == "customGameLive") MutableLiveData<UserCustomGame?>(null) else null }),
            GamesDomainActivityModule.provideGameCommunityUseCases(community, fake(), fake(), fake()),
            fake(),
            GameDataModule.provideGameInMemoryCache().apply { setSelectedGame(Game("g1", "Halo"), Platform.ALL) },
            fake { name, _ -> if (name == "liveSubscriptionStatus") MutableLiveData(AreaXSubscription.STANDARD) else null },
            "g1"
        )
        // Selecting the community page starts the first request for lists.
        viewModel.onEvent(GameEvent.OnPageSelected(GamePageType.COMMUNITY))
        shadowOf(Looper.getMainLooper()).idle()
        // Load more arrives while that request is still pending.
        viewModel.onEvent(GameEvent.OnLoadMoreCommunityLists)
        shadowOf(Looper.getMainLooper()).idle()

        // One request for page 0 shows that load more was ignored while the first page was
        // loading.
        assertEquals(listOf<Any?>(0), requestedPages)
    }
}
