/*
 * Builds the platinum-trophy sort/filter screen from the current PSNPlatinumSortFilterData, and
 * turns the user's SortFilterResult back into new data. sortFilterContent lays out four rows in a
 * fixed order (sort, platform, rarity, tags), and psnPlatinumsSortFilterData reads
 * result.selections by those same positions, so the two must change together. The rules built by
 * rules() address the platform and rarity rows by the constants 1 and 2, which match their places
 * in that row list. In both filter rows, index 0 is kept mutually exclusive with every other
 * option.
 */
package com.fenlerel.playstation_network_domain.util

import com.fenlerel.playstation_network_domain.R
import com.fenlerel.psn_domain.model.sort_filter.PSNPlatformSortType
import com.fenlerel.psn_domain.model.sort_filter.PSNPlatinumSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNPlatinumSortType
import com.fenlerel.psn_domain.model.sort_filter.PSNRaritySortType
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.SortFilterSectionResult
import com.fenlerel.sort_filter_domain.model.options.SortFilterOptionItem
import com.fenlerel.sort_filter_domain.model.rules.AutoDeselectSortFilterRule
import com.fenlerel.sort_filter_domain.model.rules.IndexPath
import com.fenlerel.sort_filter_domain.model.rules.SortFilterRule
import com.fenlerel.tags_domain.util.TagsSortFilterUtil

object PSNPlatinumsSortFilterProvider {

    fun sortFilterContent(data: PSNPlatinumSortFilterData): SortFilterContent {
        val sorts = PSNPlatinumSortType.entries.map {
            SortFilterOptionItem(it.title, it.icon, it.value)
        }

        // Gives the position of the current sort in entries, so the sort row opens with it
        // preselected.
        val defaultSortIndex = PSNPlatinumSortType.entries.indexOf(data.sortType)

        val sortSection = SortFilterSection.SortFilterOptions(
            title = R.string.sort_platinums_by,
            items = sorts,
            selectedIndexes = listOf(defaultSortIndex)
        )

        val psnPlatformSortTypes = PSNPlatformSortType.ORDER
        // Collects the positions in ORDER of the platforms already chosen. For example, if the
        // second and third entries are in data.platforms, this gives [1, 2]. If nothing matches,
        // it falls back to [0].
        val defaultPsnPlatformSortIndexes = psnPlatformSortTypes.mapIndexedNotNull { i, type ->
            if(data.platforms.contains(type)) {
                i
            } else {
               null
            }
        }.ifEmpty {
            listOf(0)
        }

        val platforms = psnPlatformSortTypes.map {
            SortFilterOptionItem(
                title = null,
                iconResId = it.icon,
                tag = it.value
            )
        }

        // This row allows several picks, and premiumIndexes flags every option from index 1
        // upward, leaving only index 0 unflagged.
        val platformsSection = SortFilterSection.SortFilterOptions(
            title = R.string.filter_by_platform,
            items = platforms,
            multiSelect = true,
            selectedIndexes = defaultPsnPlatformSortIndexes,
            premiumIndexes = (1..psnPlatformSortTypes.size).toList()
        )

        val raritySections = PSNRaritySortType.entries
        // Uses the same index matching and [0] fallback as the platform row, applied to the rarity
        // entries.
        val defaultRaritySortIndexes = raritySections.mapIndexedNotNull { i, type ->
            if(data.rarities.contains(type)) {
                i
            } else {
                null
            }
        }.ifEmpty {
            listOf(0)
        }

        val rarityOptions = raritySections.map {
            SortFilterOptionItem(it.title, it.icon, it.value)
        }

        // This holds the rarity row despite its name, and it is the third entry in rows.
        val pageSection = SortFilterSection.SortFilterOptions(
            title = R.string.filter_by_rarity,
            items = rarityOptions,
            multiSelect = true,
            selectedIndexes = defaultRaritySortIndexes,
            premiumIndexes = (1..raritySections.size).toList()
        )

        val tagsSection = SortFilterSection.SortFilterTags(
            data = data.tags
        )

        val content = SortFilterContent(
            rows = listOf(sortSection, platformsSection, pageSection, tagsSection),
            rules = rules(psnPlatformSortTypes, raritySections)
        )

        return content
    }

    fun psnPlatinumsSortFilterData(
        result: SortFilterResult,
        current: PSNPlatinumSortFilterData
    ): PSNPlatinumSortFilterData? {
        // Any result without exactly four selections, or with selections of unexpected kinds,
        // falls through and returns null.
        if(result.selections.size == 4) {
            val sort = result.selections[0]
            val platform = result.selections[1]
            val rarity = result.selections[2]
            val tags = result.selections[3]
            if(sort is SortFilterSectionResult.SortFilterOptionsResult &&
                platform is SortFilterSectionResult.SortFilterOptionsResult &&
                rarity is SortFilterSectionResult.SortFilterOptionsResult &&
                tags is SortFilterSectionResult.SortFilterTagsResult){

                val sortData = PSNPlatinumSortType.type(sort.selectedTags.firstOrNull())

                // An empty platform pick becomes ALL, and if ALL is picked alongside others, it
                // wins alone. Tags that PSNPlatformSortType.type cannot map are dropped by
                // mapNotNull, so this list can end up empty.
                val platformData = if(platform.selectedTags.isEmpty()) {
                    listOf(PSNPlatformSortType.ALL)
                } else {
                    val data = platform.selectedTags.mapNotNull {
                        PSNPlatformSortType.type(it)
                    }

                    if(data.contains(PSNPlatformSortType.ALL)) {
                        listOf(PSNPlatformSortType.ALL)
                    } else {
                        data
                    }
                }

                // Rarity is normalised the same way: empty becomes ALL, and ALL absorbs any other
                // picks.
                val rarityData = if(rarity.selectedTags.isEmpty()) {
                    listOf(PSNRaritySortType.ALL)
                } else {
                    val data = rarity.selectedTags.mapNotNull {
                        PSNRaritySortType.type(it)
                    }

                    if(data.contains(PSNRaritySortType.ALL)) {
                        listOf(PSNRaritySortType.ALL)
                    } else {
                        data
                    }
                }

                // The lists are sorted by value before comparing, so picking the same options in a
                // different order is not a change. For example, [B, A] equals [A, B].
                if(sortData != current.sortType ||
                    platformData.sortedBy { it.value } != current.platforms.sortedBy { it.value } ||
                    rarityData.sortedBy { it.value } != current.rarities.sortedBy { it.value } ||
                    TagsSortFilterUtil.haveTagsBeenUpdated(current.tags, tags.data)) {
                    return PSNPlatinumSortFilterData(
                        sortType = sortData,
                        platforms = platformData,
                        rarities = rarityData,
                        tags = tags.data
                    )
                }
            }
        }
        // Null means either that nothing changed or that the result did not have the expected
        // four-row shape.
        return null
    }

    /**
     * Builds auto-deselect rules that keep index 0 of the platform row (1) and the rarity row (2)
     * exclusive of the other options in the same row.
     */
    private fun rules(
        psnPlatforms: List<PSNPlatformSortType>,
        rarities: List<PSNRaritySortType>
    ) : List<SortFilterRule> {
        // Pairs every platform index except 0 with row 1. For example, three platforms give
        // IndexPath(1, 1) and IndexPath(2, 1).
        val platformDeselect = psnPlatforms.indices.mapNotNull { i ->
            if(i > 0) {
                IndexPath(i, 1)
            } else {
                null
            }
        }

        // Selecting any non-first platform deselects the platform at index 0.
        val platformDeselectRule = AutoDeselectSortFilterRule(
            selectedIndexes = platformDeselect,
            targetIndexes = listOf(IndexPath(0, 1)),
            false
        )

        // Selecting the platform at index 0 deselects all the others, the reverse of the rule
        // above.
        val platformAllDeselect = AutoDeselectSortFilterRule(
            selectedIndexes = listOf(IndexPath(0, 1)),
            targetIndexes = platformDeselect,
            false
        )

        // Builds the same index-1-upward list for the rarity row, which is row 2.
        val rarityDeselect = rarities.indices.mapNotNull { i ->
            if(i > 0) {
                IndexPath(i, 2)
            } else {
                null
            }
        }

        val rarityDeselectRule = AutoDeselectSortFilterRule(
            selectedIndexes = rarityDeselect,
            targetIndexes = listOf(IndexPath(0, 2)),
            false
        )

        val rarityAllDeselect = AutoDeselectSortFilterRule(
            selectedIndexes = listOf(IndexPath(0, 2)),
            targetIndexes = rarityDeselect,
            false
        )

        // The two pairs of rules, one pair for platforms and one for rarities, are returned
        // together as the content's rules.
        return listOf(platformDeselectRule, platformAllDeselect, rarityDeselectRule, rarityAllDeselect)
    }
}
