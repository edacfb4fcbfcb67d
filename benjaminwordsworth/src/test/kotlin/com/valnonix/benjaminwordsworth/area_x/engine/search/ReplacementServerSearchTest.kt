/*
 * Runs game search, franchise and company lookups against the replacement server's game data. The
 * search test pages through the results one match at a time, with no debounce. The other test
 * calls the franchise and company tasks through a NetworkCoordinator and awaits their results.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.search

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.models.franchise.FranchiseGames
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.services.configuration.useForAllServices
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.company.CompaniesTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.franchise.FranchiseGamesTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.company.Company
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** Game search, franchises and companies against the local replacement server. */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerSearchTest {
    /**
     * A fresh server per test instance, with all base URLs pointed at it.
     */
    private val server = ReplacementServer.start(0).useForAllServices()

    @After
    fun tearDown() = server.stop()

    @Test
    fun searchReturnsTheRequestedPageOfMatches() {
        // A debounce interval of 0, so each search is sent right away and is not held back or
        // merged with the next.
        val service = GameSearchService(debounceInterval = 0)

        // The same query twice: page 0 and then page 1, with one match per page.
        val first = await<List<Game>> { service.search("harbor", 0, 1, it) }
        val second = await<List<Game>> { service.search("harbor", 1, 1, it) }

        assertEquals(listOf("Harbor Lights"), first.map { it.name })
        // The platforms keep the order the server lists them in.
        assertEquals(listOf(PlatformType.PS5, PlatformType.PS4), first.single().platforms)
        assertEquals(listOf("Harbor Lights: Low Tide"), second.map { it.name })
    }

    @Test
    fun franchiseGamesAndCompaniesComeFromTheGamesData() {
        val dispatcher = NetworkCoordinator()

        // getOrThrow makes a failed lookup the test's error, not a null.
        val franchise = await<Result<FranchiseGames>> { FranchiseGamesTask("f-01").execute(dispatcher, it) }.getOrThrow()
        // Two company ids are asked for, and the names come back in the order the ids were given.
        val companies = await<Result<List<Company>>> { CompaniesTask(listOf("c-01", "c-05")).execute(dispatcher, it) }.getOrThrow()

        assertEquals(listOf("Harbor Lights", "Harbor Lights: Low Tide"), franchise.mainGames.map { it.name })
        // A game whose main franchise is another one is linked.
        assertEquals(listOf("Deep Current"), franchise.connectedGames.map { it.name })
        assertEquals(listOf("Tidewater Studio", "Slow Rain"), companies.map { it.name })
    }
}
