/*
 * Checks the list-tag repository through Retrofit's AreaXApi, pointed at a MockWebServer and using
 * the app's Moshi instance, over an in-memory Room database. The first test walks create, link and
 * delete in order. Each step queues one reply, then checks the request path or body and the cached
 * tags. The second test shows that linking with no changes sends no HTTP request.
 */
package com.fenlerel.tags_data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.tags_data.di.TagsDataModule
import com.fenlerel.tags_domain.model.ListTagType
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class ListTagsRepositoryTest {
    /**
     * The server is started during construction, because server.url below needs a running server.
     */
    private val server = MockWebServer().apply { start() }
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), AreaXDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repository = TagsDataModule.provideListTagsRepository(
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi))
            .build().create(AreaXApi::class.java),
        db
    )

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun createdTagIsLinkedToAGameThenDeleted() = runBlocking {
        // The reply echoes the created tag, with id t1, for the link step to refer to.
        server.enqueue(MockResponse().setBody("""{"id":"t1","userId":"u1","name":"Backlog","color":"#FF0000"}"""))
        assertTrue(repository.createTag("u1", "Backlog", "#FF0000").isSuccess)
        assertEquals("/list-tag", server.takeRequest().path)

        server.enqueue(MockResponse().setBody("""[{"id":"l1","userId":"u1","tagId":"t1","itemId":"g1","itemType":1}]"""))
        // The first list names tag t1 to link, and the second list is empty. The item is g1 of
        // type GAME for user u1.
        assertTrue(repository.createTags(listOf("t1"), emptyList(), "g1", ListTagType.GAME, "u1", null).isSuccess)
        val linkRequest = server.takeRequest()
        assertEquals("/list-tag-link", linkRequest.path)
        // The link request body carries the tag id.
        assertTrue(linkRequest.body.readUtf8().contains("t1"))
        // The cache now holds the created tag with the g1 link taken from the link reply.
        val tag = repository.cachedTags("u1").single()
        assertEquals("Backlog", tag.name)
        assertEquals(listOf("g1"), tag.links.map { it.itemId })

        // An empty JSON object is enough for the delete to succeed, and the cached tag is removed
        // afterwards.
        server.enqueue(MockResponse().setBody("{}"))
        assertTrue(repository.deleteTag("t1", "u1").isSuccess)
        assertTrue(repository.cachedTags("u1").isEmpty())
    }

    @Test
    fun nothingIsLinkedOrSentWithoutChanges() = runBlocking {
        assertTrue(repository.createTags(emptyList(), emptyList(), "g1", ListTagType.GAME, "u1", null).isSuccess)
        // A request count of 0 shows that no HTTP call was made.
        assertEquals(0, server.requestCount)
    }
}
