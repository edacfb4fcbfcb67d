/*
 * Converts between an achievement collection's saved sort and filter state and the generic
 * sort/filter sheet, in both directions. sortFilterContent turns
 * XBNAchievementCollectionSortFilterData into six rows in a fixed order: sort options, rarity,
 * earned state, gamerscore slider, game tags, then achievement tags.
 * xbnAchievementCollectionSortFilterData reads a SortFilterResult back by position, so it depends
 * on the selections arriving in that same order and count. It returns new data only when something
 * differs from the current state, and null otherwise.
 */
package com.fenlerel.xbox_network_domain.util

import com.fenlerel.core_domain.domain.model.SliderOperator
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSaveOption
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.SortFilterSectionResult
import com.fenlerel.sort_filter_domain.model.options.SortFilterOptionItem
import com.fenlerel.tags_domain.util.TagsSortFilterUtil
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementCollectionSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementSortType
import com.fenlerel.xbn_domain.model.sort_filter.XBNEarnedType
import com.fenlerel.xbn_domain.model.sort_filter.XBNRaritySortType
import com.fenlerel.xbox_network_domain.R

object XBNAchievementCollectionSortFilterProvider {

    /**
     * Builds the rows from the current state. The slider's sliderValue is gamerscoreComplete
     * divided by maxGamerscore in float arithmetic, so 250 of 1000 gives 0.25. A maxGamerscore of
     * 0 gives NaN or Infinity rather than an exception.
     */
    fun sortFilterContent(
        data: XBNAchievementCollectionSortFilterData,
        maxGamerscore: Int
    ): SortFilterContent {

        // SORT BY
        val sortByTypes = listOf(
            XBNAchievementSortType.RARITY,
            XBNAchievementSortType.COMMON,
            XBNAchievementSortType.EARNED_RECENT,
            XBNAchievementSortType.EARNED_FIRST
        )
        // The selected index is the current sort type's position in this four-item list. A sort
        // type outside the list gives indexOf's -1, which is passed on unchanged as the selection.
        val sortByIndex = sortByTypes.indexOf(data.sortType)
        val sortByOptions = sortByTypes.map {
            SortFilterOptionItem(
                title = it.title,
                iconResId = it.icon,
                tag = it.value
            )
        }

        val sortByOptionsSection = SortFilterSection.SortFilterOptions(
            title = R.string.sort_achievements_by,
            items = sortByOptions,
            selectedIndexes = listOf(sortByIndex)
        )


        // RARITY FILTER
        val rarityTypes = XBNRaritySortType.entries
        // Rarity options cover every enum entry in declaration order, so the row's positions
        // follow XBNRaritySortType's declaration.
        val rarityIndex = rarityTypes.indexOf(data.rarity)
        val rarityOptions = rarityTypes.map {
            SortFilterOptionItem(
                title = it.title,
                iconResId = it.icon,
                tag = it.value
            )
        }

        // premiumIndexes mark positions 1 and 2 of the rarity entries, the second and third
        // declared values.
        val rarityOptionsSection = SortFilterSection.SortFilterOptions(
            title = R.string.filter_by_rarity,
            items = rarityOptions,
            premiumIndexes = listOf(1, 2),
            selectedIndexes = listOf(rarityIndex)
        )

        // EARNED FILTER
        val earnedTypes = listOf(
            XBNEarnedType.EARNED,
            XBNEarnedType.NOT_EARNED,
            XBNEarnedType.ALL
        )
        // With the order EARNED, NOT_EARNED, ALL, an ALL state gives index 2, and a value not in
        // the list gives -1.
        val earnedIndex = earnedTypes.indexOf(data.earnedState)
        val earnedOptions = earnedTypes.map {
            SortFilterOptionItem(
                title = it.title,
                iconResId = it.icon,
                tag = it.value
            )
        }

        // premiumIndexes 1 and 2 mark NOT_EARNED and ALL in this list.
        val earnedFilterOptionsSection = SortFilterSection.SortFilterOptions(
            title = R.string.filter_by_earned_state,
            items = earnedOptions,
            premiumIndexes = listOf(1, 2),
            selectedIndexes = listOf(earnedIndex)
        )

        // GAMERSCORE
        val gamerscoreSection = SortFilterSection.SortFilterSliderData(
            title = UIText.StringResource(R.string.filter_by_gamerscore),
            requiresPro = true,
            value = data.gamerscoreComplete,
            minValue = 0,
            defaultValue = 0,
            maxValue = maxGamerscore,
            sliderValue = data.gamerscoreComplete.toFloat() / maxGamerscore.toFloat(),
            selectedOperator = data.gamerscoreOperator,
            defaultOperator = SliderOperator.GREATER_OR_EQUAL,
            availableOperators = listOf(
                SliderOperator.GREATER_OR_EQUAL,
                SliderOperator.LESS_OR_EQUAL,
                SliderOperator.EQUAL
            ),
            valueTypeSymbol = "",
            valueTypeIcon = com.fenlerel.xbn_domain.R.drawable.ic_xbox_gamer_score
        )

        // TAGS
        val tagSection = SortFilterSection.SortFilterTags(
            title = R.string.filter_with_tagged_games,
            data = data.gameTags
        )

        // Game tags and achievement tags are separate rows of the same type, and the reader tells
        // them apart only by position 4 versus 5.
        val achievementTagSection = SortFilterSection.SortFilterTags(
            title = R.string.filter_with_tagged_achievements,
            data = data.achievementTags
        )

        // This row order is the contract that xbnAchievementCollectionSortFilterData reads back.
        // Moving, adding or removing a row without updating its index checks makes every result
        // fail the shape test and return null.
        return SortFilterContent(
            rows = listOf(
                sortByOptionsSection,
                rarityOptionsSection,
                earnedFilterOptionsSection,
                gamerscoreSection,
                tagSection,
                achievementTagSection
            ),
            buttons = listOf(
                SortFilterSaveOption.SAVE_NEW_LIST,
                SortFilterSaveOption.SAVE,
            )
        )
    }

    /**
     * current may be null, meaning there is no saved state yet.
     */
    fun xbnAchievementCollectionSortFilterData(
        result: SortFilterResult,
        current: XBNAchievementCollectionSortFilterData?
    ): XBNAchievementCollectionSortFilterData? {
        // The shape check requires exactly six selections, typed like the rows of
        // sortFilterContent. Any other count, or a wrong type at any position, returns null, and
        // the casts below rely on this check.
        if (result.selections.size == 6 &&
            result.selections[0] is SortFilterSectionResult.SortFilterOptionsResult &&
            result.selections[1] is SortFilterSectionResult.SortFilterOptionsResult &&
            result.selections[2] is SortFilterSectionResult.SortFilterOptionsResult &&
            result.selections[3] is SortFilterSectionResult.SortFilterSliderResult &&
            result.selections[4] is SortFilterSectionResult.SortFilterTagsResult &&
            result.selections[5] is SortFilterSectionResult.SortFilterTagsResult
        ) {
            val sort =
                result.selections[0] as SortFilterSectionResult.SortFilterOptionsResult
            // Only the first selected tag is read, and an empty selection hands null to the
            // lookup.
            val sortType = XBNAchievementSortType.type(
                sort.selectedTags.firstOrNull()
            )

            val rarity =
                result.selections[1] as SortFilterSectionResult.SortFilterOptionsResult
            val rarityType = XBNRaritySortType.type(
                rarity.selectedTags.firstOrNull()
            )


            val earned =
                result.selections[2] as SortFilterSectionResult.SortFilterOptionsResult
            // Unlike the sort and rarity lookups, the earned lookup is given ALL as an explicit
            // default.
            val earnedState = XBNEarnedType.type(
                value = earned.selectedTags.firstOrNull(),
                default = XBNEarnedType.ALL
            )

            val scoreData =
                result.selections[3] as SortFilterSectionResult.SortFilterSliderResult
            // A change in either the value or the operator counts as a change. When current is
            // null the first comparison already differs, so current.gamerscoreOperator is only
            // evaluated once current is known to be non-null.
            val gamerscoreChanged = scoreData.value != current?.gamerscoreComplete ||
                    scoreData.operator != current.gamerscoreOperator

            val gameTagsResult =
                result.selections[4] as SortFilterSectionResult.SortFilterTagsResult

            val achievementTagsResult=
                result.selections[5] as SortFilterSectionResult.SortFilterTagsResult

            // Any single difference is enough, and the checks short-circuit from left to right, so
            // a null current yields new data from the first comparison. Tag lists are compared
            // through TagsSortFilterUtil.
            if (sortType != current?.sortType ||
                rarityType != current.rarity ||
                earnedState != current.earnedState ||
                gamerscoreChanged ||
                TagsSortFilterUtil.haveTagsBeenUpdated(
                    current = current?.gameTags,
                    updated = gameTagsResult.data
                ) ||
                TagsSortFilterUtil.haveTagsBeenUpdated(
                    current = current?.achievementTags,
                    updated = achievementTagsResult.data
                )
            ) {
                // Every field is taken from the result, including the unchanged ones, so the
                // returned object replaces current as a whole.
                return XBNAchievementCollectionSortFilterData(
                    sortType = sortType,
                    rarity = rarityType,
                    earnedState = earnedState,
                    gameTags = gameTagsResult.data,
                    achievementTags = achievementTagsResult.data,
                    gamerscoreOperator = scoreData.operator,
                    gamerscoreComplete = scoreData.value
                )
            } else {
                // Null here means that every compared field matches current.
                return null
            }
        } else {
            // Null also covers a malformed result, so the return value alone does not distinguish
            // it from an unchanged one.
            return null
        }
    }
}
