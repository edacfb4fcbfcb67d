package com.valnonix.benjaminwordsworth.area_x.services.operations.steam

import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.services.configuration.useForAllServices
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.SteamNetworkCoordinator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** Steam profile fetch against the local replacement server. */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerSteamTest {
    private val server = ReplacementServer.start(0).useForAllServices()

    @After
    fun tearDown() = server.stop()

    @Test
    fun playerSummariesAreReadForTheRequestedIds() {
        val users = await<ArrayList<SteamUser>?> {
            SteamUsersTask(arrayListOf("76561190000000001", "76561190000000999")).execute(SteamNetworkCoordinator(), it)
        }

        assertEquals(listOf("lantern_keeper"), users?.map { it.personaName })
    }
}
