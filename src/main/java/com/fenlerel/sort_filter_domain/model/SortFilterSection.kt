/*
 * Models the sections of a sort/filter screen as a sealed hierarchy with three kinds: option lists
 * selected by index, a slider with a comparison operator, and a tag filter. Each section turns its
 * mutable selection into the matching SortFilterSectionResult through result(). Each also has a
 * variant that reports defaults in place of premium choices, and a removePremiumSelections() that
 * rewrites the stored selection the same way. Premium handling works per index for options but per
 * whole section for the slider and tags.
 */
package com.fenlerel.sort_filter_domain.model

import com.fenlerel.core_domain.domain.extensions.orTrue
import com.fenlerel.core_domain.domain.model.SliderOperator
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.sort_filter_domain.R
import com.fenlerel.sort_filter_domain.model.options.SortFilterOptionItem
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData
import kotlin.math.max

/**
 * Represent a viewable item section in sort/filter screen with a title
 * and content directly inheriting the SortFilterSection
 */
sealed class SortFilterSection {

    /**
     * selectedIndexes, premiumIndexes and defaultIndex are positions in items; result() looks each
     * selected index up in items directly, so an index outside the list throws.
     */
    data class SortFilterOptions(
        val title: Int,
        val items: List<SortFilterOptionItem>,
        val multiSelect: Boolean = false,
        val canSelectNone: Boolean = false,
        val tintImages: Boolean = true,
        val premiumIndexes: List<Int> = listOf(),
        val defaultIndex: Int = 0,
        val displayItemTitles: Boolean = true,
        var selectedIndexes: List<Int>
    ): SortFilterSection() {

        /**
         * The whole section counts as premium as soon as any single index is premium.
         */
        val requiresPro: Boolean get() = premiumIndexes.isNotEmpty()

        val doItemsHaveTitles: Boolean get() = items.any { it.title != null }

        fun selectedPremiumOption(): Boolean {
            return selectedIndexes.any { premiumIndexes.contains(it) }
        }

        fun result() = SortFilterSectionResult.SortFilterOptionsResult(
            selectedIndexes.map { items[it].tag }
        )

        fun resultWithoutPremiumOptions(): SortFilterSectionResult.SortFilterOptionsResult {
            val tmpSelectedOptions = selectedIndexes.toMutableList()
            tmpSelectedOptions.removeIf {
                premiumIndexes.contains(it)
            }

            // Falls back to a default when filtering empties the selection, unless canSelectNone
            // is true and defaultIndex is negative. Example: selectedIndexes [2], premiumIndexes
            // [2], defaultIndex -1, canSelectNone false gives an empty list, then index 0 via
            // max(-1, 0). The fallback index is not checked against premiumIndexes.
            if (tmpSelectedOptions.isEmpty() && (defaultIndex > -1 || !canSelectNone)) {
                tmpSelectedOptions.add(max(defaultIndex, 0))
            }

            return SortFilterSectionResult.SortFilterOptionsResult(
                tmpSelectedOptions.map { items[it].tag }
            )
        }

        /**
         * Applies the same filtering and fallback as resultWithoutPremiumOptions, but stores the
         * outcome in selectedIndexes instead of returning a result.
         */
        fun removePremiumSelections() {
            val tmpSelectedOptions = selectedIndexes.toMutableList()
            tmpSelectedOptions.removeIf {
                premiumIndexes.contains(it)
            }

            if (tmpSelectedOptions.isEmpty() && (defaultIndex > -1 || !canSelectNone)) {
                tmpSelectedOptions.add(max(defaultIndex, 0))
            }

            selectedIndexes = tmpSelectedOptions
        }

    }

    data class SortFilterSliderData(
        val title: UIText,
        val requiresPro: Boolean,
        var value: Int,
        val defaultValue: Int,
        val minValue: Int,
        val maxValue: Int,
        var sliderValue: Float,
        var selectedOperator: SliderOperator,
        val defaultOperator: SliderOperator,
        val availableOperators: List<SliderOperator>,
        val valueTypeSymbol: String,
        val valueTypeIcon: Int?
    ): SortFilterSection() {

        /**
         * Only value and operator are compared, so a differing sliderValue alone still counts as
         * default.
         */
        fun isSetToDefault(): Boolean {
            return value == defaultValue
                    && selectedOperator == defaultOperator
        }

        fun result() = SortFilterSectionResult.SortFilterSliderResult(
            value,
            selectedOperator
        )

        fun resultWithPremiumValues(): SortFilterSectionResult.SortFilterSliderResult {
            // A pro slider always reports defaultValue and defaultOperator, whatever the user set.
            return if (!requiresPro) result() else SortFilterSectionResult.SortFilterSliderResult(
                defaultValue,
                defaultOperator
            )
        }

        fun removePremiumSelections() {
            if (!requiresPro) return
            value = defaultValue
            selectedOperator = defaultOperator
        }

    }

    data class SortFilterTags(
        val title: Int = R.string.filter_with_tags,
        var data: TagsSortFilterData?,
        val requiresPro: Boolean = true
    ): SortFilterSection() {

        fun isSetToDefault(): Boolean {
            // True when data is null or its tags are null or empty, so a section with no tag data
            // reads as default.
            return data?.tags.isNullOrEmpty().orTrue()
        }

        fun result() = SortFilterSectionResult.SortFilterTagsResult(
            data = data
        )

        fun resultWithoutPremiumTags(): SortFilterSectionResult.SortFilterTagsResult {
            // A pro tag section reports null data, which drops the whole tag filter rather than
            // individual tags.
            return if (!requiresPro) result() else SortFilterSectionResult.SortFilterTagsResult(
                data = null
            )
        }

        fun removePremiumSelections() {
            if (!requiresPro) return
            data = null
        }

    }

}
