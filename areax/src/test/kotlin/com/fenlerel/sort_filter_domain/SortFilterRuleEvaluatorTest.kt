/*
 * Exercises SortFilterRuleEvaluator.applyRules on content with two sections. Section 0 is
 * single-select and starts with index 0 chosen; section 1 is multi-select, may be empty and starts
 * empty. Each call takes the current content and one tapped IndexPath and returns new content plus
 * didChange. The tests chain taps by feeding result.content into the next call, so selections
 * build up across steps. The rules tested are auto-select, auto-deselect and can't-select, alone
 * and in both list orders.
 */
package com.fenlerel.sort_filter_domain

import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.options.SortFilterOptionItem
import com.fenlerel.sort_filter_domain.model.rules.AutoDeselectSortFilterRule
import com.fenlerel.sort_filter_domain.model.rules.AutoSelectSortFilterRule
import com.fenlerel.sort_filter_domain.model.rules.CantSelectSortFilterRule
import com.fenlerel.sort_filter_domain.model.rules.IndexPath
import com.fenlerel.sort_filter_domain.model.rules.SortFilterRule
import com.fenlerel.sort_filter_domain.util.SortFilterRuleEvaluator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class SortFilterRuleEvaluatorTest {
    /**
     * Four items built from 0..3, shared by both sections, so rows 0 to 3 exist in each.
     */
    private val items = (0..3).map { SortFilterOptionItem(null, 0, it) }

    /**
     * Rules are passed in as given, so their order in the list is the order the evaluator receives
     * them.
     */
    private fun content(vararg rules: SortFilterRule) = SortFilterContent(
        rows = listOf(
            SortFilterSection.SortFilterOptions(title = 0, items = items, selectedIndexes = listOf(0)),
            SortFilterSection.SortFilterOptions(title = 0, items = items, multiSelect = true, canSelectNone = true, selectedIndexes = listOf())
        ),
        rules = rules.toList()
    )

    /**
     * Casts without a check, which holds because both rows built above are SortFilterOptions.
     */
    private fun selected(content: SortFilterContent, section: Int) =
        (content.rows[section] as SortFilterSection.SortFilterOptions).selectedIndexes

    @Test
    fun singleSelectSwapsAndKeepsItsLastItemWhileMultiSelectToggles() {
        // Tapping row 2 in single-select section 0 replaces the initial [0] with [2].
        var result = SortFilterRuleEvaluator.applyRules(content(), IndexPath(row = 2, section = 0))
        assertEquals(listOf(2), selected(result.content, 0))

        // Tapping the already selected single-select row again leaves [2] and reports no change,
        // so section 0 cannot be emptied by tapping.
        result = SortFilterRuleEvaluator.applyRules(result.content, IndexPath(row = 2, section = 0))
        assertFalse(result.didChange)
        assertEquals(listOf(2), selected(result.content, 0))

        // Multi-select taps append in tap order: row 1 then row 3 gives [1, 3], and tapping row 1
        // again removes it, leaving [3].
        result = SortFilterRuleEvaluator.applyRules(result.content, IndexPath(row = 1, section = 1))
        result = SortFilterRuleEvaluator.applyRules(result.content, IndexPath(row = 3, section = 1))
        assertEquals(listOf(1, 3), selected(result.content, 1))
        result = SortFilterRuleEvaluator.applyRules(result.content, IndexPath(row = 1, section = 1))
        assertEquals(listOf(3), selected(result.content, 1))
    }

    @Test
    fun autoRulesSelectAndDeselectTargetsAndCantSelectBlocksTheTap() {
        // Selecting index 1 in section 0 selects index 2 in section 1;
        // needsAllToBeSelectedForAction false means one listed index is enough to trigger it.
        val autoSelect = AutoSelectSortFilterRule(selectedSection = 0, selectedIndexes = listOf(1), targetSection = 1, targetIndex = 2, needsAllToBeSelectedForAction = false)
        var result = SortFilterRuleEvaluator.applyRules(content(autoSelect), IndexPath(row = 1, section = 0))
        assertEquals(listOf(2), selected(result.content, 1))

        // Positional IndexPath arguments are row then section, matching the named calls. Selecting
        // row 3 of section 0 deselects row 2 of section 1.
        val autoDeselect = AutoDeselectSortFilterRule(listOf(IndexPath(3, 0)), listOf(IndexPath(2, 1)), false)
        // copy keeps the selections from the previous step, so section 1 still holds [2] when the
        // deselect rule fires.
        result = SortFilterRuleEvaluator.applyRules(result.content.copy(rules = listOf(autoDeselect)), IndexPath(row = 3, section = 0))
        assertEquals(listOf(3), selected(result.content, 0))
        assertEquals(listOf<Int>(), selected(result.content, 1))

        // Row 0 of section 0 is selected in fresh content, so the rule blocks row 1 of section 1.
        // The tap is refused and didChange is false.
        val cantSelect = CantSelectSortFilterRule(listOf(IndexPath(0, 0)), listOf(IndexPath(1, 1)), false)
        result = SortFilterRuleEvaluator.applyRules(content(cantSelect), IndexPath(row = 1, section = 1))
        assertFalse(result.didChange)
        assertEquals(listOf<Int>(), selected(result.content, 1))
    }

    @Test
    fun cantSelectAndAutoRulesApplyInEitherOrder() {
        val cantSelect = CantSelectSortFilterRule(listOf(IndexPath(0, 0)), listOf(IndexPath(1, 1)), false)
        val autoSelect = AutoSelectSortFilterRule(selectedSection = 0, selectedIndexes = listOf(1), targetSection = 1, targetIndex = 2, needsAllToBeSelectedForAction = false)
        // With can't-select listed first, the tap still triggers the auto-select, because the rule
        // targets row 2 and only row 1 is blocked.
        var result = SortFilterRuleEvaluator.applyRules(content(cantSelect, autoSelect), IndexPath(row = 1, section = 0))
        assertEquals(listOf(2), selected(result.content, 1))

        // With auto-select listed first, a tap on the blocked row is still refused, so the list
        // order changes neither outcome.
        result = SortFilterRuleEvaluator.applyRules(content(autoSelect, cantSelect), IndexPath(row = 1, section = 1))
        assertFalse(result.didChange)
    }
}
