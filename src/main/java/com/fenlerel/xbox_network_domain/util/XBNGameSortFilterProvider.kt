/*
 * Translates game sort and filter settings to and from the generic sort/filter sheet.
 * sortFilterContent builds four rows in a fixed order (sort options, percent slider, gamerscore
 * slider, tags) plus save buttons. xbnGameSortFilterData reads the sheet's result back by those
 * same positions, checks each row's type, and yields new settings only when something differs from
 * the current ones. Changing the row order in one method without the other makes results be
 * rejected or misread.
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
import com.fenlerel.xbn_domain.model.sort_filter.XBNGameSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNGameSortType
import com.fenlerel.xbox_network_domain.R

object XBNGameSortFilterProvider {

    fun sortFilterContent(data: XBNGameSortFilterData, maxGamerscore: Int, canSaveNewList: Boolean): SortFilterContent {
        val options = listOf(
            XBNGameSortType.DATE_PLAYED,
            XBNGameSortType.GAMERSCORE,
            XBNGameSortType.TOTAL_ACHIEVEMENTS,
            XBNGameSortType.PERCENT_COMPLETE,
            XBNGameSortType.ALPHABETICAL
        )

        // indexOf gives -1 when data.sortType is not among these five types, and that -1 is passed
        // on as the selected index.
        val selectedOptionIndex = options.indexOf(data.sortType)

        val sortSection = SortFilterSection.SortFilterOptions(
            title = R.string.sort_games_by,
            items = options.map {
                SortFilterOptionItem(
                    title = it.title,
                    iconResId = it.icon,
                    tag = it.value
                )
            },
            selectedIndexes = listOf(selectedOptionIndex)
        )

        // The slider position is the stored percent scaled to 0..1, so a percentComplete of 40
        // gives a sliderValue of 0.4 while value stays 40.
        val progressSection = SortFilterSection.SortFilterSliderData(
            title = UIText.StringResource(R.string.filter_by_percent_complete),
            requiresPro = true,
            value = data.percentComplete,
            defaultValue = 0,
            minValue = 0,
            maxValue = 100,
            sliderValue = data.percentComplete / 100f,
            selectedOperator = data.percentOperator,
            defaultOperator = SliderOperator.GREATER_OR_EQUAL,
            availableOperators = listOf(SliderOperator.GREATER_OR_EQUAL, SliderOperator.LESS_OR_EQUAL, SliderOperator.EQUAL),
            valueTypeSymbol = "%",
            valueTypeIcon = null
        )

        // Here the scale comes from maxGamerscore instead of a fixed 100: with 250 stored and a
        // maximum of 1000, sliderValue is 0.25.
        val gamerscoreSection = SortFilterSection.SortFilterSliderData(
            title = UIText.StringResource(R.string.filter_by_gamerscore),
            requiresPro = true,
            value = data.gamerscoreComplete,
            defaultValue = 0,
            minValue = 0,
            maxValue = maxGamerscore,
            sliderValue = data.gamerscoreComplete.toFloat() / maxGamerscore,
            selectedOperator = data.gamerscoreOperator,
            defaultOperator = SliderOperator.GREATER_OR_EQUAL,
            availableOperators = listOf(SliderOperator.GREATER_OR_EQUAL, SliderOperator.LESS_OR_EQUAL, SliderOperator.EQUAL),
            valueTypeSymbol = "",
            valueTypeIcon = com.fenlerel.xbn_domain.R.drawable.ic_xbox_gamer_score
        )

        val tagsSection = SortFilterSection.SortFilterTags(
            data = data.tags
        )

        return SortFilterContent(
            rows = listOf(
                sortSection,
                progressSection,
                gamerscoreSection,
                tagsSection,
            ),
            buttons = buildList {
                // Save new list appears first only when the caller allows it, and plain Save is
                // always added, so it always comes last.
                if (canSaveNewList) {
                    add(SortFilterSaveOption.SAVE_NEW_LIST)
                }
                add(SortFilterSaveOption.SAVE)
            }
        )
    }

    fun xbnGameSortFilterData(
        result: SortFilterResult,
        current: XBNGameSortFilterData?,
    ): XBNGameSortFilterData? {
        // A result with anything other than four selections does not match the four rows built
        // above, so it yields null.
        if (result.selections.count() != 4) return null

        val sortSection = result.selections[0]
        val progressSection = result.selections[1]
        val gamerscoreSection = result.selections[2]
        val tagsSection = result.selections[3]

        if (sortSection !is SortFilterSectionResult.SortFilterOptionsResult ||
            progressSection !is SortFilterSectionResult.SortFilterSliderResult ||
            gamerscoreSection !is SortFilterSectionResult.SortFilterSliderResult ||
            tagsSection !is SortFilterSectionResult.SortFilterTagsResult
        ) return null

        val sortOption = XBNGameSortType.type(sortSection.selectedTags.firstOrNull())
        // When current is null, current?.percentComplete is null, so the left comparison against
        // the slider value decides the flag and the operator comparison on the right is only
        // reached when the values matched.
        val needsUpdateProgress = progressSection.value != current?.percentComplete ||
                progressSection.operator != current.percentOperator
        val needsUpdateGamerscore = gamerscoreSection.value != current?.gamerscoreComplete ||
                gamerscoreSection.operator != current.gamerscoreOperator

        // didUpdate is true only when the sort type, both sliders and the tags all equal the
        // current settings, and in that case the method returns null to report that nothing
        // changed.
        val didUpdate = sortOption == current?.sortType &&
                !needsUpdateProgress &&
                !needsUpdateGamerscore &&
                !TagsSortFilterUtil.haveTagsBeenUpdated(current.tags, tagsSection.data)

        return if (didUpdate) {
            null
        } else {
            // Otherwise every field is taken from the sheet's result rather than merged with
            // current.
            XBNGameSortFilterData(
                sortType = sortOption,
                percentOperator = progressSection.operator,
                percentComplete = progressSection.value,
                gamerscoreOperator = gamerscoreSection.operator,
                gamerscoreComplete = gamerscoreSection.value,
                tags = tagsSection.data
            )
        }
    }

}
