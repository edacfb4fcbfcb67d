package com.valnonix.benjaminwordsworth.area_x.engine

import com.valnonix.benjaminwordsworth.area_x.engine.news.NewsService
import com.valnonix.benjaminwordsworth.area_x.services.LocalServer
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsServiceTest {
    private val server = LocalServer()

    @After
    fun tearDown() = server.shutdown()

    private fun page(vararg publishedAt: Long): String {
        val items = publishedAt.joinToString(",") { """{"id":"n$it","articleId":"a$it","publishedAt":$it,"title":"T$it"}""" }
        return JSONObject(mapOf("rows" to "[$items]")).let { "[$it]" }
    }

    @Test
    fun pagesWalkBackFromTheOldestItemSeen() {
        server.reply("POST /news") { request ->
            val lastDate = JSONObject(request.body.clone().readUtf8()).getLong("lastDate")
            MockResponse().setBody(if (lastDate == 1000L) page(900, 800) else page(1000, 2000))
        }
        val service = NewsService("3,x")

        val first = await<Result<List<NewsFeedItem>>> { service.nextPage(completion = it) }.getOrThrow()
        val second = await<Result<List<NewsFeedItem>>> { service.nextPage(completion = it) }.getOrThrow()

        assertEquals(listOf("T2000", "T1000"), first.map { it.item.title })
        assertEquals(listOf("T900", "T800"), second.map { it.item.title })
        val body = JSONObject(server.received("POST /news").first().body.readUtf8())
        assertEquals(50, body.getInt("pageSize"))
        assertEquals("[3]", body.getJSONArray("hidden").toString())
    }
}
