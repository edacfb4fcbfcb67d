/*
 * Checks the app's enum conversions. Every constant stored by a type converter must read back as
 * itself. Unknown, null or out-of-range values must fall back to a default. Each PSN trophy
 * division must start at the first level that yields it, and the platinum points total must match
 * the points summed level by level.
 */
package com.valnonix.benjaminwordsworth.area_x.enums

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListIconType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.misc.Language
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyDivision
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.storage.typeconverters.GameTypeConverter
import com.valnonix.benjaminwordsworth.area_x.storage.typeconverters.ListTypeConverter
import com.valnonix.benjaminwordsworth.area_x.storage.typeconverters.PSNTypeConverter
import org.junit.Assert.assertEquals
import org.junit.Test

class EnumConversionsTest {

    @Test
    fun storedValuesReadBackAsTheSameConstant() {
        val game = GameTypeConverter()
        // Round trip for each constant: fromX stores it and toX must give the same constant back.
        PlatformType.values().forEach { assertEquals(it, game.toPlatform(game.fromPlatform(it))) }
        Territory.values().forEach { assertEquals(it, game.toTerritory(game.fromTerritory(it))) }
        val psn = PSNTypeConverter()
        PSNTrophyType.values().forEach { assertEquals(it, psn.toTrophyType(psn.fromTrophyType(it))) }
        val lists = ListTypeConverter()
        UserListType.values().forEach { assertEquals(it, lists.toListType(lists.fromListType(it))) }
        ListIconType.values().forEach { assertEquals(it, lists.toListIconType(lists.fromListIconType(it))) }
    }

    @Test
    fun unknownOrMissingValuesFallBackToTheDefaults() {
        // Negative and null platform ids both give NONE.
        assertEquals(PlatformType.NONE, PlatformType.platform(-5))
        assertEquals(PlatformType.NONE, PlatformType.platform(null))
        assertEquals(Territory.ANY, Territory.territory(999))
        // Unknown trophy names fall back to BRONZE. Matching "Platinum" shows that a name with
        // only its first letter capital is recognized.
        assertEquals(PSNTrophyType.BRONZE, PSNTrophyType.value("unknown"))
        assertEquals(PSNTrophyType.PLATINUM, PSNTrophyType.value("Platinum"))
        // values().size is one past the last ordinal, so this is the first out-of-range icon
        // index, and it falls back to wishlist.
        assertEquals(ListIconType.wishlist, ListTypeConverter().toListIconType(ListIconType.values().size))
        // -1 is out of range for list types and falls back to CUSTOM.
        assertEquals(UserListType.CUSTOM, ListTypeConverter().toListType(-1))
    }

    @Test
    fun japaneseIsTaggedJaJP() {
        assertEquals("ja-JP", Language.JAPANESE.bcp47)
    }

    @Test
    fun eachTrophyDivisionStartsAtTheLevelThatFirstGivesIt() {
        PSNTrophyDivision.values().forEach { division ->
            assertEquals(division.name, (1..1000).first { PSNTrophyDivision.division(it) == division }, division.levelBase)
        }
        // Platinum comes at level 999, so the points for levels 1 to 998.
        assertEquals((1..998).sumOf { PSNTrophyDivision.pointsForLevel(it) }, PSNTrophyDivision.totalPointsForDivision(PSNTrophyDivision.PLATINUM))
    }
}
