/*
 * Builds the user-ratings sort/filter content and maps a finished selection back onto the current
 * settings. sortFilterContent produces two parallel lists, items and selections, with one entry
 * per section: the optional rating type, then sort type, then platforms. It also adds a rule over
 * the platform section. ratingSortFilterData reads result.selectedItems in that same order, writes
 * changed values into current, and returns current only when something changed. includeRatingTypes
 * shifts every later section position by one in all three methods, so they must keep the same
 * order.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.sortfilter

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.RatingSortType
import com.valnonix.benjaminwordsworth.area_x.extensions.csv
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.AutoDeselectSortFilterRule
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.IndexPath
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterContent
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterData
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterResult
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterRule
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.UserRatingsSortFilterData

class UserRatingsSortFilterProvider(
    private val user: UserCoordinator,
    private val includeRatingTypes: Boolean = true
) {

    fun sortFilterContent(data: UserRatingsSortFilterData): SortFilterContent {

        val items = mutableListOf<SortFilterData>()
        val selections = mutableListOf<MutableList<Int>>()

        if (includeRatingTypes) {
            // NONE is left out, so the stored index points into this filtered list; if
            // data.ratingType is not in it, indexOfFirst gives -1 and that value is stored as the
            // selection.
            val ratingTypes = GameRatingType.values().filter { it != GameRatingType.NONE }
            val ratingTypeIndex = ratingTypes.indexOfFirst { it == data.ratingType }
            items.add(SortFilterData(
                AppContext.instance.getString(R.string.rating_category_sort_title),
                ratingTypes.toList(),
                0,
                false,
                false,
                true,
                emptyList(),
                0
            ))

            selections.add(mutableListOf(ratingTypeIndex))
        }

        val sortTypeIndex = RatingSortType.values().indexOfFirst { it == data.sortType }

        items.add(SortFilterData(
            AppContext.instance.getString(R.string.rating_sort_title),
            RatingSortType.values().toList(),
            1,
            false,
            false,
            true,
            emptyList(),
            0
        ))

        selections.add(mutableListOf(sortTypeIndex))

        // platforms
        val collectionPlatforms = user.user.collectionMap.keys.toList().distinct()
        // ALL is removed and then reinserted at index 0, so it appears exactly once and always
        // first; the other platforms are sorted by title(). For example, keys {B, ALL, A} become
        // [ALL, A, B].
        val platformList = collectionPlatforms.toMutableList()
        if (platformList.contains(PlatformType.ALL)) platformList.remove(PlatformType.ALL)
        if (platformList.size > 1) platformList.sortBy { it.title() }
        platformList.add(0, PlatformType.ALL)

        val selectedPlatforms = mutableListOf<Int>()

        // Selections are positions in platformList, not platform values, so they depend on the
        // sorting above.
        for ((index, platform) in platformList.withIndex()) {
            if (data.platforms.contains(platform)) selectedPlatforms.add(index)
        }

        // If none of the saved platforms is in the collection, the selection falls back to row 0,
        // which is ALL.
        if (selectedPlatforms.isEmpty()) selectedPlatforms.add(0)

        items.add(SortFilterData(
            AppContext.instance.getString(R.string.rating_platform_filter_title),
            platformList,
            2,
            true,
            false,
            true,
            listOf(0),
            0,
            false
        ))

        selections.add(selectedPlatforms)

        //rules
        val rules = provideRules(platformList.size)

        return SortFilterContent(
            items,
            rules,
            selections
        )
    }

    /**
     * Returns null if the result is missing, has the wrong number of sections, or changes nothing;
     * otherwise it mutates current in place and returns that same object.
     */
    fun ratingSortFilterData(
        result: SortFilterResult?,
        current: UserRatingsSortFilterData
    ): UserRatingsSortFilterData? {

        // The section count must match what sortFilterContent built for the same
        // includeRatingTypes value.
        val expectedSize = if (includeRatingTypes) 3 else 2

        if (result != null && result.selectedItems.size == expectedSize) {

            var modified = false

            if (includeRatingTypes) {
                // Only the first selected entry is used, and its value is passed to
                // GameRatingType.type; an empty section leaves the rating type unchanged.
                val selectedRatingType = result.selectedItems.getOrNull(0)?.firstOrNull()
                if (selectedRatingType != null) {
                    val ratingTypeInstance = GameRatingType.type(selectedRatingType.value)

                    if (ratingTypeInstance != current.ratingType) {

                        current.ratingTypeInt = ratingTypeInstance.value

                        modified = true
                    }
                }
            }

            val selectedSortType = result.selectedItems.getOrNull(if (includeRatingTypes) 1 else 0)?.firstOrNull()
            if (selectedSortType != null) {
                val sortTypeInstance = RatingSortType.type(selectedSortType.value)

                if (sortTypeInstance != current.sortType) {

                    current.sortTypeInt = sortTypeInstance.value

                    modified = true
                }
            }

            val selectedPlatforms = result.selectedItems.getOrNull(if (includeRatingTypes) 2 else 1)
            if (selectedPlatforms != null){

                // Each selected entry's value is mapped to a PlatformType, any NONE is dropped,
                // and the rest is joined with csv().
                val platformsSet = selectedPlatforms.map {
                    val sortFilterData = it
                    PlatformType.platform(sortFilterData.value)
                }.filter { it != PlatformType.NONE }.csv()

                // An empty CSV is ignored, so a selection that maps only to NONE cannot clear the
                // saved platforms.
                if (platformsSet != current.platformsCsv && platformsSet.isNotEmpty()) {

                    current.platformsCsv = platformsSet

                    modified = true
                }
            }

            if (modified) {
                return current
            }
        }

        return null
    }

    /**
     * Builds one rule. checkIds holds IndexPath(i, section) for every platform row except row 0,
     * and the second list holds row 0. For example, with 3 platforms and rating types included,
     * checkIds is (1,2),(2,2) and the other list is (0,2). With only ALL present, checkIds is
     * empty.
     */
    private fun provideRules(platformsCount: Int): List<SortFilterRule> {

        val rules = mutableListOf<AutoDeselectSortFilterRule>()
        val section = if (includeRatingTypes) 2 else 1

        val checkIds = mutableListOf<IndexPath>()

        for (i in 1 until platformsCount) { checkIds.add(IndexPath(i, section)) }

        rules.add(AutoDeselectSortFilterRule(
            checkIds,
            listOf(IndexPath(0, section)),
            false))

        return rules
    }
}
