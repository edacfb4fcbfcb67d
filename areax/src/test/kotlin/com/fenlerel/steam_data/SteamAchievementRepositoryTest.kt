/*
 * Checks the achievement repository against a MockWebServer bound to loopback on a free port.
 * setUp writes that address into the global Steam base URL. Responses are served in the order they
 * are queued, so the schema reply must come before the player-stats reply, which is the order the
 * repository asks for them. The second test shows that a failed schema call returns failure and
 * sends no player-stats request.
 */
package com.fenlerel.steam_data

import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.SteamNetworkingModule
import com.fenlerel.steam_data.di.SteamDataModule
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class SteamAchievementRepositoryTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // Set before repository() builds the API, which happens inside each test.
        NetworkHosts.steamBaseUrl = "http://127.0.0.1:${server.port}/"
    }

    @After
    fun tearDown() = server.shutdown()

    private fun repository() =
        SteamDataModule.providesSteamAchievementRepository(SteamNetworkingModule.provideSteamApi())

    @Test
    fun achievementsJoinTheGameSchemaWithThePlayersUnlocks() = runBlocking {
        // The first queued reply answers the schema request, and the second answers the
        // player-stats request.
        server.enqueue(MockResponse().setBody("""{"game":{"gameName":"Portal","gameVersion":3,"availableGameStats":{"achievements":[
            {"name":"A1","defaultvalue":0,"displayName":"First","hidden":1,"description":"d","icon":"i1","icongray":"g1"},
            {"name":"A2","defaultvalue":0,"displayName":"Second","hidden":0,"description":"d","icon":"i2","icongray":"g2"}]}}}"""))
        server.enqueue(MockResponse().setBody("""{"playerstats":{"steamID":"765","gameName":"Portal","achievements":[
            {"apiname":"A1","achieved":1},{"apiname":"A2","achieved":0}]}}"""))

        val achievements = repository().achievements(400L, "765").getOrThrow()

        assertEquals("Portal", achievements.gameSchema.name)
        // "hidden" 1 reads as hidden and 0 as not hidden.
        assertEquals(listOf(true, false), achievements.gameSchema.achievements.map { it.isHidden() })
        // "achieved" 1 and 0 become true and false, keyed by "apiname".
        assertEquals(listOf("A1" to true, "A2" to false), achievements.userGameStats.achievements.map { it.apiName to it.achieved })
        // takeRequest returns requests in arrival order: the schema call first, then the stats
        // call carrying the steam id.
        assertTrue(server.takeRequest().path!!.startsWith("/ISteamUserStats/GetSchemaForGame/v2/"))
        assertTrue(server.takeRequest().path!!.contains("steamid=765"))
    }

    @Test
    fun failedSchemaRequestFailsWithoutAskingForPlayerStats() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))

        assertTrue(repository().achievements(400L, "765").isFailure)
        // A request count of 1 shows the repository stopped after the 500 reply.
        assertEquals(1, server.requestCount)
        assertFalse(server.takeRequest().path!!.contains("GetPlayerAchievements"))
    }
}
