/*
 * Checks the two sort/filter providers in both directions: turning saved data into the sections a
 * sort/filter sheet shows, and reading a sheet's result back into data. The collection content
 * also carries the rules that link positions in its platform row. Results are built section by
 * section in the order sort, platforms, tags, and the providers read them back by that position. A
 * read gives null when nothing differs from the current data, and for the wishlist also when the
 * tags section is absent.
 */
package com.fenlerel.profile_domain

import com.fenlerel.areax_user_domain.model.collection.CollectedGamesSortType
import com.fenlerel.areax_user_domain.model.collection.CollectionSortFilterData
import com.fenlerel.areax_user_domain.model.wishlist.WishlistFilterType
import com.fenlerel.areax_user_domain.model.wishlist.WishlistSortFilterData
import com.fenlerel.areax_user_domain.model.wishlist.WishlistSortType
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.profile_domain.util.collection.CollectionSortFilterProvider
import com.fenlerel.profile_domain.util.wishlist.WishlistSortFilterProvider
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSaveOption
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.SortFilterSectionResult.SortFilterOptionsResult
import com.fenlerel.sort_filter_domain.model.SortFilterSectionResult.SortFilterTagsResult
import com.fenlerel.sort_filter_domain.model.rules.AutoDeselectSortFilterRule
import com.fenlerel.sort_filter_domain.model.rules.IndexPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ProfileSortFilterRulesTest {

    /**
     * Builds a saved result whose sections mirror the collection sheet's rows: one sort value
     * (alphabetical unless given), the chosen platform values, then a tags section holding null.
     */
    private fun result(vararg platforms: Int, sort: Int = CollectedGamesSortType.ALPHABETICAL.value) = SortFilterResult(
        SortFilterSaveOption.SAVE,
        listOf(SortFilterOptionsResult(listOf(sort)), SortFilterOptionsResult(platforms.toList()), SortFilterTagsResult(null))
    )

    @Test
    fun collectionPlatformsPutAllFirstAndMakeItExclusive() {
        val current = CollectionSortFilterData(CollectedGamesSortType.ALPHABETICAL, listOf(Platform.PS5), null)
        // The available platforms arrive as PS4, ALL, PS5; the sheet is expected to move ALL to
        // the front while keeping the rest in their given order.
        val content = CollectionSortFilterProvider.collectionSortFilterContent(current, listOf(Platform.PS4, Platform.ALL, Platform.PS5))
        val platforms = content.rows[1] as SortFilterSection.SortFilterOptions
        assertEquals(listOf(Platform.ALL, Platform.PS4, Platform.PS5).map { it.value }, platforms.items.map { it.tag })
        // PS5, the current choice, sits at position 2 once ALL is moved first, so the selection
        // index follows the reordered list, not the input.
        assertEquals(listOf(2), platforms.selectedIndexes)
        // The paths of PS4 and PS5 in the platforms row, while IndexPath(0, 1) is ALL. The two
        // expected rules mirror each other, which makes ALL and the single platforms exclude one
        // another.
        val others = listOf(IndexPath(1, 1), IndexPath(2, 1))
        assertEquals(
            listOf(AutoDeselectSortFilterRule(others, listOf(IndexPath(0, 1)), false), AutoDeselectSortFilterRule(listOf(IndexPath(0, 1)), others, false)),
            content.rules
        )

        // ALL picked with a platform collapses to ALL; an unchanged choice gives null.
        val all = CollectionSortFilterProvider.collectionSortFilterData(result(Platform.ALL.value, Platform.PS4.value), current)
        assertEquals(listOf(Platform.ALL), all?.platforms)
        assertNull(CollectionSortFilterProvider.collectionSortFilterData(result(Platform.PS5.value), current))
    }

    @Test
    fun wishlistSortFilterReadsTheSectionsBackInOrder() {
        val current = WishlistSortFilterData.default
        val content = WishlistSortFilterProvider.sortFilterContent(current)
        // The default sort is shown selected at position 1 of the sort row.
        assertEquals(listOf(1), (content.rows[0] as SortFilterSection.SortFilterOptions).selectedIndexes)

        // Only the sort changes; the filter is passed back as the current one and tags stay null.
        val changed = SortFilterResult(SortFilterSaveOption.SAVE, listOf(
            SortFilterOptionsResult(listOf(WishlistSortType.ALPHABETICAL.value)),
            SortFilterOptionsResult(listOf(current.filterType.value)),
            SortFilterTagsResult(null)
        ))
        // The expected filter ALL equals the default's filter, which was fed back unchanged.
        assertEquals(
            WishlistSortFilterData(WishlistSortType.ALPHABETICAL, WishlistFilterType.ALL, null),
            WishlistSortFilterProvider.wishlistSortFilterData(changed, current)
        )
        // With only the sort and filter sections the result reads as null, so the tags section is
        // needed for a change to be read.
        assertNull(WishlistSortFilterProvider.wishlistSortFilterData(SortFilterResult(SortFilterSaveOption.SAVE, changed.selections.take(2)), current))
    }
}
