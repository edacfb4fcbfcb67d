package com.valnonix.benjaminwordsworth.area_x.engine.search

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.services.configuration.useForAllServices
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** Game search against the local replacement server. */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerSearchTest {
    private val server = ReplacementServer.start(0).useForAllServices()

    @After
    fun tearDown() = server.stop()

    @Test
    fun searchReturnsTheRequestedPageOfMatches() {
        val service = GameSearchService(debounceInterval = 0)

        val first = await<List<Game>> { service.search("harbor", 0, 1, it) }
        val second = await<List<Game>> { service.search("harbor", 1, 1, it) }

        assertEquals(listOf("Harbor Lights"), first.map { it.name })
        assertEquals(listOf(PlatformType.PS5, PlatformType.PS4), first.single().platforms)
        assertEquals(listOf("Harbor Lights: Low Tide"), second.map { it.name })
    }
}
