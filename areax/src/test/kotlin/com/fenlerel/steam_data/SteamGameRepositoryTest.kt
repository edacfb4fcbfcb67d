/*
 * Checks that fetching owned Steam games returns and caches only games that have a name. One
 * queued MockWebServer reply holds two games, and the second has no "name". fetchGames with
 * cacheResults true both returns the list and writes it to the in-memory Room database.
 * cachedGames then reads it back, so the result and the cache are checked separately.
 */
package com.fenlerel.steam_data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.SteamNetworkingModule
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.steam_data.di.SteamDataModule
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SteamGameRepositoryTest {

    private val server = MockWebServer()
    /**
     * Built fresh for each test instance and closed in tearDown.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), AreaXDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // Must be set before providesSteamGameRepository builds the API inside the test.
        NetworkHosts.steamBaseUrl = "http://127.0.0.1:${server.port}/"
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun fetchedGamesAreCachedAndGamesWithoutANameAreDropped() = runBlocking {
        // appid 570 lacks "name" and most other fields, and is the entry expected to be dropped.
        server.enqueue(MockResponse().setBody("""{"response":{"game_count":2,"games":[
            {"appid":440,"name":"Team Fortress 2","playtime_forever":120,"playtime_2weeks":5,"img_icon_url":"i","has_community_visible_stats":true},
            {"appid":570,"playtime_forever":3}]}}"""))
        val repository = SteamDataModule.providesSteamGameRepository(db, SteamNetworkingModule.provideSteamApi())

        val games = repository.fetchGames(steamId = "765", cacheResults = true).getOrThrow()

        // Only appid 440 survives, and appId is read as a Long.
        assertEquals(listOf(440L to "Team Fortress 2"), games.map { it.appId to it.name })
        // "playtime_forever" becomes playtimeTotal; the cache holds only the named game, so a
        // single value of 120 is expected.
        assertEquals(listOf(120L), repository.cachedGames().map { it.playtimeTotal })
        // The steam id is sent as a query parameter on the request.
        assertTrue(server.takeRequest().path!!.contains("steamid=765"))
    }
}
