/*
 * Checks the news feed from the adapter to the server. The adapter must announce added rows, and
 * NewsService pages back through time by publish date. The article, user news and survey tasks are
 * run against the ReplacementServer. Scripted tests use a LocalServer created per instance and
 * shut down after each test. Tests against the replacement server start their own instance and
 * stop it before their assertions.
 */
package com.valnonix.benjaminwordsworth.area_x.engine

import android.os.Looper
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.NewsFeedAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.NewsFeedAdapterItem
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.NewsFeedDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.news.NewsService
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.LocalServer
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.news.SurveyType
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.authentication.AuthTokensResponse
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsItemRsp
import com.valnonix.benjaminwordsworth.area_x.models.news.SurveyRsp
import com.valnonix.benjaminwordsworth.area_x.models.user.UserRsp
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.services.configuration.useForAllServices
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.login.AreaXSignUpTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.news.FetchNewsArticleTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.news.FetchSurveysTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.news.UserNewsTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.wishlist.UpdateWishlistTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.repos.news.NewsArticleRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.news.NewsFeedViewModel
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class NewsServiceTest {
    private val server = LocalServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Each item gets id, article id and title from its publish time: page(900, 800) lists
     * n900/T900 then n800/T800. The list is stored as one string under "rows", inside a
     * one-element array.
     */
    private fun page(vararg publishedAt: Long): String {
        val items = publishedAt.joinToString(",") { """{"id":"n$it","articleId":"a$it","publishedAt":$it,"title":"T$it"}""" }
        return JSONObject(mapOf("rows" to "[$items]")).let { "[$it]" }
    }

    @Test
    fun rowsAddedToTheFeedAreAnnouncedAsTheyArrive() {
        // The adapter starts empty and has no main header, so the row count equals the number of
        // items given.
        val adapter = NewsFeedAdapter(AsyncDifferConfig.Builder(NewsFeedDiffUtil()).build(), emptyList(),
            NewsFeedViewModel(LoggedInUserCoordinator(), NewsArticleRepo()), ApplicationProvider.getApplicationContext(), 100,
            LoggedInUserCoordinator(), includeMainHeader = false)
        // The row count a RecyclerView keeps from the adapter's notifications.
        var announced = 0
        // Mirrors the count a RecyclerView would keep: a full change resets it to the adapter's
        // count, inserts add and removes subtract.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { announced = adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { announced += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { announced -= itemCount }
        })
        val format = SimpleDateFormat("dd MMMM yyyy")
        fun rows(vararg titles: String) = titles.map { NewsFeedAdapterItem(it, format) }
        // Polls for up to 10 s, idling the main looper every 10 ms because the async differ
        // delivers its results on the main thread. It returns the count built from the
        // notifications, so announced rows must match the real ones.
        fun shown(count: Int): Int {
            val deadline = System.currentTimeMillis() + 10_000
            while (adapter.itemCount != count) {
                check(System.currentTimeMillis() < deadline) { "${adapter.itemCount} rows" }
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return announced
        }

        // One row replaces the empty list: 1 row; appending two gives 3; inserting one at position
        // 1 gives 4.
        adapter.replaceItems(rows("Home"))
        assertEquals(1, shown(1))
        adapter.itemsAdded(rows("a", "b"))
        assertEquals(3, shown(3))
        adapter.itemsInserted(rows("c"), 1)
        assertEquals(4, shown(4))
    }

    @Test
    fun pagesWalkBackFromTheOldestItemSeen() {
        // The stub reads lastDate from each request: 1000 gets the older page (900, 800), and any
        // other value gets the first page (1000, 2000).
        server.reply("POST /news") { request ->
            val lastDate = JSONObject(request.body.clone().readUtf8()).getLong("lastDate")
            MockResponse().setBody(if (lastDate == 1000L) page(900, 800) else page(1000, 2000))
        }
        // Hidden sources are given as CSV; the request must list only 3, so the non-numeric "x" is
        // dropped.
        val service = NewsService("3,x")

        val first = await<Result<List<NewsFeedItem>>> { service.nextPage(completion = it) }.getOrThrow()
        val second = await<Result<List<NewsFeedItem>>> { service.nextPage(completion = it) }.getOrThrow()

        // The first page comes back newest first although the server sent 1000 before 2000, and
        // its oldest date, 1000, becomes the next lastDate.
        assertEquals(listOf("T2000", "T1000"), first.map { it.item.title })
        assertEquals(listOf("T900", "T800"), second.map { it.item.title })
        val body = JSONObject(server.received("POST /news").first().body.readUtf8())
        // With no count passed to nextPage, the request asks for 50 items.
        assertEquals(50, body.getInt("pageSize"))
        assertEquals("[3]", body.getJSONArray("hidden").toString())
    }

    @Test
    fun feedArticleAndUserNewsComeFromTheReplacementServer() {
        // Every service now points at the replacement server until it is stopped.
        val local = ReplacementServer.start(0).useForAllServices()
        val dispatcher = NetworkCoordinator()

        // IGN (1) is hidden; the first page holds the newest of the rest.
        val first = await<Result<List<NewsFeedItem>>> { NewsService("1").nextPage(3, it) }.getOrThrow()
        // The task reports each article it reads, then a failure.
        val article = await<Result<NewsItemRsp>> { done -> FetchNewsArticleTask("n-03").fetchNews(dispatcher) { if (it.isSuccess) done(it) } }.getOrThrow()
        // Wishes for g-1003 on PS4 first, because the user news read next depends on the wishlist.
        await<Any?> { UpdateWishlistTask("u1", listOf(WantedGame("g-1003", "u1", PlatformType.PS4, 0))).fetchArray(dispatcher, it) }
        val userNews = await<Result<List<NewsItemRsp>>> { UserNewsTask("u1").fetchNews(dispatcher, it) }.getOrThrow()
        local.stop()

        // With a page size of 3, exactly three ids come back, in the server's newest-first order.
        assertEquals(listOf("n-02", "n-03", "n-04"), first.map { it.item.id })
        assertEquals("Iron Orchard", article.gameLinks?.single()?.name)
        // The wished game's article, and one about another game of its franchise.
        assertEquals(setOf("n-02", "n-03"), userNews.map { it.id }.toSet())
    }

    @Test
    fun theFeedsSurveysComeFromTheReplacementServerAndASignedInAnswerCountsInTheirResults() {
        val local = ReplacementServer.start(0).useForAllServices()
        val dispatcher = NetworkCoordinator()
        // Signs up and then fetches tokens for the same email, so the survey answer below is sent
        // as a signed-in user.
        await<Pair<UserRsp?, String?>> { done -> AreaXSignUpTask("sue", "sue@example.com", "pw", User()).execute(dispatcher) { rsp, message -> done(rsp to message) } }
        await<Result<AuthTokensResponse>> { LoggedInUser.authService.fetchTokens(null, "pw", "sue@example.com", null, dispatcher, it) }.getOrThrow()
        fun surveys() = await<Result<List<SurveyRsp>>> { FetchSurveysTask().fetchSurveys(dispatcher, it) }.getOrThrow()

        val served = surveys()
        val survey = served.first()
        val viewModel = NewsFeedViewModel(LoggedInUserCoordinator(), NewsArticleRepo())
        // Picks the second answer, index 1.
        viewModel.updateSurvey(survey, listOf(survey.answers!![1]))
        // The answer is sent without waiting for the reply; the server's results count it once it arrives.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls the surveys for up to 10 s until the counts show one vote for the second answer
        // and none for the rest.
        var counts = surveys().first().answers!!.map { it.count }
        while (counts != listOf(0, 1, 0, 0) && System.currentTimeMillis() < deadline) counts = surveys().first().answers!!.map { it.count }
        local.stop()

        // The server offers a standard survey and a games survey, in that order.
        assertEquals(listOf(SurveyType.STANDARD, SurveyType.GAMES), served.map { it.type })
        assertTrue(viewModel.hasUserCompletedSurvey(survey))
        assertEquals(listOf(0, 1, 0, 0), counts)
    }
}
