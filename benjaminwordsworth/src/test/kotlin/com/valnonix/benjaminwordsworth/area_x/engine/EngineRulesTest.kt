package com.valnonix.benjaminwordsworth.area_x.engine

import com.valnonix.benjaminwordsworth.area_x.engine.dynamiclinks.DynamicLinkDeserialiser
import com.valnonix.benjaminwordsworth.area_x.engine.dynamiclinks.config.DynamicLinkBuilderFactory
import com.valnonix.benjaminwordsworth.area_x.engine.sortfilter.PSNGamesSortFilterProvider
import com.valnonix.benjaminwordsworth.area_x.engine.user.wishlist.UserWishlistHelper
import com.valnonix.benjaminwordsworth.area_x.enums.dynamiclinks.DynamicLinkType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNGameSortType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNPlatformSortType
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterResult
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.psn.PSNGamesSortFilterData
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EngineRulesTest {

    @Test
    fun wishlistMergeKeepsOrderAndAppendsOnlyRealPlatforms() {
        val wishlist = listOf(WantedGame("a", "u1", PlatformType.PS5, 0), WantedGame("b", "u1", PlatformType.PC, 1))

        val result = UserWishlistHelper.addGames(listOf("c" to PlatformType.SWITCH, "d" to PlatformType.NONE), wishlist, "u1")

        assertEquals(listOf("a", "b", "c"), result.updatedWishlist.map { it.gameId })
        assertEquals(2, result.updatedWishlist.last().order)
        assertEquals(listOf("c"), result.newlyAddedGames)
    }

    @Test
    fun psnSortFilterSelectionChangesOnlyWhatDiffers() {
        val data = PSNGamesSortFilterData(PSNGameSortType.RECENTLY_PLAYED.value, "")
        val provider = PSNGamesSortFilterProvider(PSNGameSortType.values().toList(), PSNPlatformSortType.values().toList())
        val ps5 = PSNPlatformSortType.values().last()
        val first = PSNPlatformSortType.values().first()

        val changed = provider.psnGameSortFilterData(SortFilterResult(listOf(listOf(PSNGameSortType.values().last()), listOf(ps5, first))), data)
        val unchanged = provider.psnGameSortFilterData(SortFilterResult(listOf(listOf(PSNGameSortType.values().last()), listOf(first, ps5))), changed!!)

        assertEquals(PSNGameSortType.values().last(), changed.sortType)
        assertEquals(listOf(first.value, ps5.value).sorted().joinToString(","), changed.platformsCsv)
        assertNull(unchanged)
    }

    @Test
    fun sharedProfileLinkDecodesBackToTheUser() {
        val config = DynamicLinkBuilderFactory("https://share.example/share?i=").userProfileBuilder("u42").buildDynamicLinkConfig()

        val container = DynamicLinkDeserialiser.deserialise(config.url.substringAfter("?i="))

        assertEquals(DynamicLinkType.USER_PROFILE.value, container?.typeInt)
        assertEquals("u42", container?.parameters?.get("id"))
    }
}
