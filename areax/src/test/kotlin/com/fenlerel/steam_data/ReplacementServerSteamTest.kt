/*
 * Checks Steam data code against the local ReplacementServer. The global NetworkHosts.steamBaseUrl
 * is pointed at the server's "steam/" path, and repositories are built through the module
 * providers over an in-memory Room database. The tests check that a login fetches and caches the
 * player, that an unknown id fails, and that achievements pair the game schema with the player's
 * unlocks. tearDown closes the database, stops the server and puts the previous base URL back.
 */
package com.fenlerel.steam_data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.SteamNetworkingModule
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.steam_data.di.SteamDataModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** Steam profile fetch against the local replacement server. */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerSteamTest {
    private val server = ReplacementServer.start(0)
    /**
     * Keeps the old global value before overwriting it. Field initialisers run in order, so the
     * override is in place before any test body builds the Steam API.
     */
    private val baseUrl = NetworkHosts.steamBaseUrl.also { NetworkHosts.steamBaseUrl = server.baseUrl() + "steam/" }
    /**
     * Main-thread queries are allowed because runBlocking runs repository calls on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AreaXDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
        server.stop()
        NetworkHosts.steamBaseUrl = baseUrl
    }

    @Test
    fun loginFetchesAndCachesThePlayer() = runBlocking {
        val users = SteamDataModule.provideSteamUserRepository(SteamNetworkingModule.provideSteamApi(), db)

        // getOrThrow makes a failed login fail the test with its cause.
        val user = users.login("76561190000000001").getOrThrow()

        assertEquals("lantern_keeper", user.personaName)
        // Reading the cache afterwards shows that login also stored the player.
        assertEquals("lantern_keeper", users.cachedUserSync("76561190000000001")!!.personaName)
        // An id the server does not know yields a failed Result rather than a thrown exception.
        assertTrue(users.login("76561190000000999").isFailure)
    }

    @Test
    fun aGamesAchievementsJoinTheSchemaWithThePlayersUnlocks() = runBlocking {
        val achievements = SteamDataModule.providesSteamAchievementRepository(SteamNetworkingModule.provideSteamApi())
            .achievements(1700001L, "76561190000000001").getOrThrow()

        assertEquals(listOf("Open a Stall", "First Sale", "Night Market"), achievements.gameSchema.achievements.map { it.displayName })
        // The unlock flags line up with the schema order above: the first two are unlocked and the
        // third is not.
        assertEquals(listOf(true, true, false), achievements.userGameStats.achievements.map { it.achieved })
    }
}
