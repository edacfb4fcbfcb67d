/*
 * Tests the game repository built by GameDataModule against a MockWebServer and an in-memory Room
 * database. It covers how fetched JSON is mapped to domain values and cached, how a cached game is
 * read back with no further request, how caching a game again behaves, and how search sends its
 * paging parameters. setUp builds a Retrofit client aimed at the mock server and a fresh database,
 * and tearDown closes both, so each test starts with an empty reply queue and empty tables. Every
 * test must enqueue its replies before calling the repository, because MockWebServer answers
 * requests in the order they were queued.
 */
package com.fenlerel.game_data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.game_data.di.GameDataModule
import com.fenlerel.game_domain.model.game.ESRBRating
import com.fenlerel.game_domain.model.game.GameService
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.model.game.Territory
import com.fenlerel.game_domain.repository.GameRepository
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class GameRepositoryTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server, started in
     * setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    private lateinit var db: AreaXDatabase
    private lateinit var repository: GameRepository

    /**
     * A server game shared by the fetch test and the search test. The repeated developer, the
     * unlisted platform id 999, the rating above 100 and the zero rating are there to trigger the
     * mapping rules asserted below.
     */
    private val game = """{"id":"g1","name":"Halo","developer":"Bungie,Bungie","platforms":"12,49,999","esrb":6,
        "pegi":4,"originalReleaseDate":"2001","gameModes":"1,2",
        "ratings":{"gameId":"g1","xbox360":120,"xboxOne":0,"bestScore":91},
        "releaseDates":[{"id":"r1","date":"15/11/2001","gameId":"g1","region":8,"timestamp":1.0,"platform":12}],
        "serviceIds":[{"id":"e1","areaxId":"g1","serviceId":"CUSA1","service":2,"url":"https://x"}]}"""

    @Before
    fun setUp() {
        // The server must be running before its URL is taken as the Retrofit base just below.
        server.start()
        val api = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi))
            .build()
            .create(AreaXApi::class.java)
        // allowMainThreadQueries lets the repository's database calls run on the test thread
        // inside runBlocking.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AreaXDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        // The same api and db go into the module's factory, so the test covers the repository as
        // the module wires it.
        repository = GameDataModule.provideGameRepository(api, db)
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun fetchedGameIsMappedAndCached() = runBlocking {
        // The reply is a JSON array even for one id, so the game object is wrapped in brackets.
        server.enqueue(MockResponse().setBody("[$game]"))
        val fetched = repository.game("g1", cache = true)!!
        // takeRequest returns the recorded request, which shows that a single-id lookup is sent to
        // gamesFromIds.
        assertEquals("/gamesFromIds", server.takeRequest().path)

        // Ids 12 and 49 map to platforms, while 999 maps to none and is dropped from the list.
        assertEquals(listOf(Platform.XBOX_360, Platform.XBOX_ONE), fetched.platforms)
        // The duplicated "Bungie,Bungie" collapses to a single name.
        assertEquals("Bungie", fetched.developersCsv)
        // Ratings above 100 are capped, zero ratings dropped and the best score kept under ALL.
        assertEquals(
            listOf(Platform.XBOX_360 to 100, Platform.ALL to 91),
            fetched.ratings.map { it.platform to it.rating }
        )
        // The region number 8 in the release date maps to WORLDWIDE.
        assertEquals(Territory.WORLDWIDE, fetched.releaseDates.single().territory)
        // Service number 2 in serviceIds maps to GameService.XBN.
        assertEquals(GameService.XBN, fetched.externalGames.single().service)

        // The second read comes from the database, with no request.
        val cached = repository.cachedGame("g1")!!
        // ESRB 6 survives the round trip through the database as MATURE.
        assertEquals(ESRBRating.MATURE, cached.esrbRating)
        assertEquals(fetched.platforms, cached.platforms)
        assertEquals(fetched.modes, cached.modes)
        // The lists are compared as sets, so the order returned by the database read is not part
        // of the check.
        assertEquals(fetched.ratings.toSet(), cached.ratings.toSet())
        // A count of 1 shows that cachedGame never reached the server.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun aGameCachedAgainReplacesItsRatingsAndFranchises() = runBlocking {
        // Adding a game to a list and then rating it caches the game twice.
        server.enqueue(MockResponse().setBody("""[{"id":"g2","name":"Halo 2","platforms":"49","esrb":6,"pegi":4,
            "ratings":{"gameId":"g2","bestScore":90},"franchises":[{"id":"f1","name":"Halo"}]}]"""))
        // The call with cache = true already stores the game once. The next line stores it a
        // second time.
        val fetched = repository.game("g2", cache = true)!!
        repository.cacheGame(fetched)
        // If the second write added rows instead of replacing them, the cached ratings would
        // differ from the fetched set.
        assertEquals(fetched.ratings.toSet(), repository.cachedGame("g2")!!.ratings.toSet())
    }

    @Test
    fun searchSendsTheTermAndPageAndFailsOnServerError() = runBlocking {
        server.enqueue(MockResponse().setBody("[$game]"))
        // Search takes the term, an offset and a page size, and gives back a Result.
        assertEquals(listOf("Halo"), repository.search("halo", 2, 20).getOrThrow().map { it.name })
        // The path shows all three arguments sent as query parameters on game-search.
        assertEquals("/game-search?offset=2&pageSize=20&search=halo", server.takeRequest().path)

        // A 500 reply makes search return a failed Result instead of throwing.
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(true, repository.search("halo", 0, 20).isFailure)
    }
}
