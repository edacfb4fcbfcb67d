/*
 * Tests the news repository from NewsDataModule against canned HTTP replies and an in-memory Room
 * database. setUp starts a MockWebServer, points a Retrofit AreaXApi at it and builds the
 * repository over that API and the database; tearDown closes both. One test checks feed parsing,
 * the request body and reading cached news back through callbacks. Another checks how reviews are
 * grouped by game and filtered by release date. The last runs news, reviews, user news and videos
 * against ReplacementServer, with its own API and repository over the shared database.
 */
package com.fenlerel.news_data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.core_networking.dto.request.areax.user.wishlist.ReqWantedGame
import com.fenlerel.core_networking.dto.request.areax.user.wishlist.ReqWantedGames
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.game_data.di.GameDataModule
import com.fenlerel.news_data.di.NewsDataModule
import com.fenlerel.news_domain.model.NewsCollection
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.UserNewsGroup
import com.fenlerel.news_domain.repository.NewsRepository
import com.fenlerel.news_domain.util.UserNewsSorter
import com.fenlerel.news_feed_domain.util.NewsReviewsSorterImpl
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class NewsRepositoryTest {
    /**
     * Each test queues the replies it needs, in the order the repository will ask for them.
     */
    private val server = MockWebServer()
    private lateinit var db: AreaXDatabase
    private lateinit var repository: NewsRepository

    @Before
    fun setUp() {
        server.start()
        val api = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi))
            .build()
            .create(AreaXApi::class.java)
        // Without allowMainThreadQueries, Room rejects queries on the main thread, which is the
        // thread these Robolectric tests call from.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AreaXDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        repository = NewsDataModule.provideNewsRepository(api, db)
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun fetchedNewsIsParsedAndCached() {
        // A complete item with one game link; the link's name is what the test later reads back as
        // gameName.
        val item = """{"id":"n1","articleId":"a1","publishedAt":5.0,"publisher":0,"title":"Halo news","url":"https://u",
            "news_game_link":[{"id":"l1","newsId":"n1","gameId":"g1","name":"Halo"}]}"""
        // The feed is one object whose first value is the JSON text of the items; an item without
        // an id is skipped.
        val body = JSONArray().put(JSONObject().put("news", """[$item,{"articleId":"x"}]"""))
        server.enqueue(MockResponse().setBody(body.toString()))

        // The first four arguments show up in the body asserted below as pageSize 20, direction 0,
        // lastDate 1000 and hidden [3].
        val news = runBlocking { repository.fetchNews(20, 0, 1000L, listOf(3), cacheNews = true) }.getOrThrow()
        // Only n1 comes back, because the second entry had no id and was dropped.
        assertEquals(listOf("n1"), news.map { it.article.id })
        assertEquals("Halo", news.single().gameLinks.single().gameName)
        val request = server.takeRequest()
        assertEquals("/news", request.path)
        assertEquals("""{"pageSize":20,"direction":0,"lastDate":1000,"hidden":[3],"allNews":true}""", request.body.readUtf8())

        // cachedNews reports through callbacks rather than a return value. The first callback
        // stores the collection, and the second releases the latch, which the test waits on for up
        // to five seconds.
        val latch = CountDownLatch(1)
        var cached: NewsCollection? = null
        repository.cachedNews(NewsReviewsSorterImpl(), noUserNews, emptyList(), { cached = it }, { latch.countDown() })
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("n1"), cached!!.news.map { it.article.id })
    }

    @Test
    fun reviewsAreGroupedByGameAndOldGamesLeftOut() {
        // Release dates are built relative to today in dd/MM/yyyy form, so the 100-day and 800-day
        // offsets mean the same thing whenever the test runs.
        val format = SimpleDateFormat("dd/MM/yyyy")
        fun daysAgo(days: Int) = format.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.time)
        // Every review is published at 1.0, and its game is named Game followed by its gameId.
        fun review(id: String, title: String, gameId: String) =
            """{"id":"$id","articleId":"a$id","title":"$title","gameId":"$gameId","name":"Game $gameId","publishedAt":1.0}"""
        // Five articles: g1 has two reviews, g2 has one, g3 has one whose release was 800 days
        // ago, and g4's title says Preview instead of Review. Only g1 has a rating.
        server.enqueue(MockResponse().setBody("""{
            "reviews":[${review("1", "Halo Review", "g1")},${review("2", "Zelda Review", "g2")},
                ${review("3", "Old Review", "g3")},${review("4", "Halo Preview", "g4")},${review("5", "Halo Review 2", "g1")}],
            "releases":[{"id":"d1","date":"${daysAgo(100)}","gameId":"g1","region":1000,"platform":2000},
                {"id":"d3","date":"${daysAgo(800)}","gameId":"g3","region":1000,"platform":2000}],
            "ratings":[{"gameId":"g1","bestScore":88}]}"""))

        // lastDate is 0 and no ids are hidden.
        val reviews = runBlocking { repository.fetchReviews(0L, emptyList(), NewsReviewsSorterImpl()) }.getOrThrow()
        // A game with no release date sorts first; old and non-review articles are left out.
        assertEquals(listOf("g2", "g1"), reviews.map { it.gameId })
        // Both g1 reviews are kept in one group, in the order they arrived.
        assertEquals(listOf("1", "5"), reviews[1].newsItems.map { it.article.id })
        // The bestScore from ratings becomes the group's rating.
        assertEquals(88, reviews[1].rating)
        assertEquals("Game g1", reviews[1].gameName)
        assertEquals("/news-reviews", server.takeRequest().path)
    }

    /**
     * A sorter that yields no groups, for tests that do not look at user news.
     */
    private val noUserNews = object : UserNewsSorter {
        override suspend fun sortUserNews(items: List<NewsFeedItem>): List<UserNewsGroup> = emptyList()
    }

    @Test
    fun newsReviewsVideosAndUserNewsComeFromTheReplacementServer() = runBlocking {
        // This repository talks to ReplacementServer under its api/ path instead of the
        // MockWebServer, but reuses the test's database.
        val local = ReplacementServer.start(0)
        val api = Retrofit.Builder().baseUrl(local.baseUrl() + "api/").addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi))
            .build().create(AreaXApi::class.java)
        val repository = NewsDataModule.provideNewsRepository(api, db)
        val now = System.currentTimeMillis()
        // Marking g-1003 as wanted by u1 gives fetchUserNews below a game to match on.
        api.createWantedGames(ReqWantedGames("u1", listOf(ReqWantedGame("g-1003", 48))))
        // Puts every user news item into one group with no link data, so all of them can be read
        // from a single group.
        val byGroup = object : UserNewsSorter {
            override suspend fun sortUserNews(items: List<NewsFeedItem>) = listOf(UserNewsGroup(items.toMutableList(), null, null))
        }

        // IGN (1) is hidden; the page holds the three newest of the rest, newest first.
        assertEquals(listOf("n-02", "n-03", "n-04"), repository.fetchNews(3, 0, now, listOf(1), false).getOrThrow().map { it.article.id })
        // Reviews from the last 60 days: 60 × 86,400,000 ms is 60 days before now.
        val reviews = repository.fetchReviews(now - 60 * 86_400_000L, emptyList(), NewsReviewsSorterImpl()).getOrThrow()
        // Number of review articles per game.
        assertEquals(mapOf("g-1006" to 2, "g-1001" to 1, "g-1007" to 1), reviews.associate { it.gameId to it.newsItems.size })
        // The wished game's article, and one about another game of its franchise.
        assertEquals(setOf("n-02", "n-03"), repository.fetchUserNews("u1", byGroup).getOrThrow().single().newsItems.map { it.article.id }.toSet())
        // The game repository is built over the same API and database to check the videos for the
        // wished game.
        assertEquals(listOf("g-1003"), GameDataModule.provideGameRepository(api, db).videos(listOf("g-1003")).getOrThrow().map { it.gameId })
        local.stop()
    }
}
