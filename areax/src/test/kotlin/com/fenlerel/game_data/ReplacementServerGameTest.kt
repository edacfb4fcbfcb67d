/*
 * Runs the game repository, the game image repository and the company repository against
 * ReplacementServer, a local stub with fixed data, instead of a mock with queued replies. The
 * field initializers save the global NetworkHosts URLs and point them at the stub before the api
 * is built. tearDown stops the server and puts the saved URLs back, so the change does not carry
 * into later tests. All tests share the api, prefs and in-memory database, and each one builds the
 * repositories it needs from them.
 */
package com.fenlerel.game_data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.company_data.di.CompanyDataModule
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.NetworkingModule
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.core_storage.di.CoreStorageModule
import com.fenlerel.game_data.di.GameDataModule
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.game_domain.model.game.Platform
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** Game search and game image fetch against the local replacement server. */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerGameTest {
    private val server = ReplacementServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Property initializers run in order. The .also block returns the old host, which is kept for
     * tearDown, and switches the host to the stub's api/ path before the api below is created.
     */
    private val areaxBaseUrl = NetworkHosts.areaxBaseUrl.also { NetworkHosts.areaxBaseUrl = server.baseUrl() + "api/" }
    /**
     * The blob host gets the same swap, and the "%s/" pattern sits under the stub's blob/ path.
     */
    private val blobAccountUrl = NetworkHosts.blobAccountUrl.also { NetworkHosts.blobAccountUrl = server.baseUrl() + "blob/%s/" }
    private val prefs = CoreDomainModule.provideUserPreferences(app)
    /**
     * This handler does nothing, so an auth problem during a test triggers no UI or logout.
     */
    private val logoutHandler = object : LogoutHandler {
        override fun setUiHandler(handler: () -> Unit) = Unit
        override fun logout(type: LogoutServiceType, reason: LogoutReason) = Unit
    }
    /**
     * The api is built after both host swaps, from the same prefs and no-op logout handler.
     */
    private val api = NetworkingModule.provideAreaXApi(
        NetworkingModule.provideAuthTokenRepository(app), NetworkingModule.provideAuthApi(), prefs, logoutHandler
    )
    private val db = Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
        server.stop()
        // Restoring both hosts keeps the stub's address out of later tests.
        NetworkHosts.areaxBaseUrl = areaxBaseUrl
        NetworkHosts.blobAccountUrl = blobAccountUrl
    }

    @Test
    fun searchPagesThroughTheMatchingGames() = runBlocking {
        val repository = GameDataModule.provideGameRepository(api, db)

        // With a page size of 1, offset 0 and offset 1 select the first and second matching games.
        val first = repository.search("harbor", 0, 1).getOrThrow()
        val second = repository.search("harbor", 1, 1).getOrThrow()

        assertEquals(listOf("Harbor Lights"), first.map { it.name })
        // The platforms come back in the order the stub lists them.
        assertEquals(listOf(Platform.PS5, Platform.PS4), first.single().platforms)
        assertEquals(listOf("Harbor Lights: Low Tide"), second.map { it.name })
        // Offset 2 is past the two matches, so the result is an empty list, not a failure.
        assertEquals(emptyList<Any>(), repository.search("harbor", 2, 1).getOrThrow())
    }

    @Test
    fun coverIsFetchedWithTheGameSignature() = runBlocking {
        val images = GameDataModule.provideGameImageRepository(
            CoreStorageModule.provideFileStorage(app), app, NetworkingModule.provideGameImageApi(app, api, prefs)
        )

        // Both cache flags are off. The 60 by 80 size checked below is the cover the stub serves
        // for g-1003.
        val cover = images.gameImage("g-1003", GameImageType.COVER, checkCache = false, cacheImage = false)

        assertNotNull(cover)
        assertEquals(60, cover!!.width)
        assertEquals(80, cover.height)
    }

    @Test
    fun cachedGamesBringTheirDevelopersAndPublishers() = runBlocking {
        val games = GameDataModule.provideGameRepository(api, db)
        val companies = CompanyDataModule.providesCompanyRepository(db, api)

        // Fetches and caches two stub games. The empty second argument adds nothing more.
        games.fetchAndCacheMissingGames(listOf("g-1001", "g-1003"), emptyList())
        // The company ids gathered from the cached games are passed to the company repository,
        // which fills the company table.
        companies.updateMissingCompanies(games.cachedCompanyIds())

        // The names are sorted so that insertion order does not matter. Three names from two games
        // means the developers and publishers of both games were stored.
        assertEquals(listOf("Copperleaf Games", "Northwind Publishing", "Tidewater Studio"), db.companyDao.allCompanies().map { it.name }.sorted())
    }
}
