/*
 * Tests the CSV extensions that turn lists of platforms, VR platforms and game modes into
 * comma-separated numbers and back, plus the Game helpers that build the platform choices. Each
 * kind uses its own numbering. Parsing drops anything it cannot map, and writing leaves out the
 * NONE entries.
 */
package com.fenlerel.game_domain

import com.fenlerel.game_domain.extensions.csv
import com.fenlerel.game_domain.extensions.csvToGameModes
import com.fenlerel.game_domain.extensions.csvToPlatforms
import com.fenlerel.game_domain.extensions.csvToVrPlatforms
import com.fenlerel.game_domain.extensions.toCsv
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameMode
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.model.game.VirtualRealityPlatform
import org.junit.Assert.assertEquals
import org.junit.Test

class PlatformCsvTest {

    @Test
    fun platformsRoundTripThroughTheirIds() {
        // NONE is left out of the output, and the other three keep their list order.
        assertEquals("48,167,60", listOf(Platform.PS4, Platform.NONE, Platform.PS5, Platform.PC).csv())
        // Unknown ids, 0 and non-numbers are dropped; an empty string gives no platforms.
        assertEquals(listOf(Platform.PS4, Platform.PS5, Platform.PC), "48,999,0,x,167,60".csvToPlatforms())
        assertEquals(emptyList<Platform>(), "".csvToPlatforms())
        // A null id gives NONE, not an exception.
        assertEquals(Platform.NONE, Platform.platform(null))
    }

    @Test
    fun vrPlatformsUseOrdinalsAndModesTheirValues() {
        val vr = listOf(VirtualRealityPlatform.NONE, VirtualRealityPlatform.OCULUS, VirtualRealityPlatform.PSVR)
        // NONE is left out here as well.
        assertEquals("2,1", vr.toCsv())
        // 0 and 7 map to no VR platform and are dropped.
        assertEquals(listOf(VirtualRealityPlatform.OCULUS, VirtualRealityPlatform.PSVR), "2,1,0,7".csvToVrPlatforms())
        // Game modes are written as 1 and 3.
        assertEquals("1,3", listOf(GameMode.SINGLE_PLAYER, GameMode.COOP).csv())
        // Only one of 5 and 6 maps to a mode, and the empty piece after the trailing comma is
        // ignored.
        assertEquals(listOf(GameMode.MMO), "5,6,".csvToGameModes())
    }

    @Test
    fun selectablePlatformsAddNewerPlatformsOfTheSameFamily() {
        // The game lists NONE between two real platforms to check that NONE is filtered out.
        val game = Game("g1", "Game").copy(platforms = listOf(Platform.PS4, Platform.NONE, Platform.XBOX_ONE))
        // With all = true, ALL comes first, then the game's own platforms, then the newer platform
        // of each family added at the end.
        assertEquals(
            listOf(Platform.ALL, Platform.PS4, Platform.XBOX_ONE, Platform.PS5, Platform.X_SERIES_X),
            game.selectablePlatforms(all = true)
        )
        // Of this game's platforms, PS4 is the one chosen for trophies.
        assertEquals(Platform.PS4, game.psnTrophiesPlatform())
    }
}
