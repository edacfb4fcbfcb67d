/*
 * Applies a tap on a sort/filter option and then runs the content's rules over the result.
 * applyRules first asks canSelect whether a can't-select rule blocks the tap, then toggles the
 * tapped row with selectItem. It then walks the rules in list order: auto-select rules add a
 * target row and auto-deselect rules remove target rows. Each rule sees the content left by the
 * rules before it, so rule order changes the outcome. Sections are replaced in place by
 * updateContent, and a SortFilterRulesResult carries the final content plus whether any step
 * changed a selection.
 */
package com.fenlerel.sort_filter_domain.util

import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.rules.AutoDeselectSortFilterRule
import com.fenlerel.sort_filter_domain.model.rules.AutoSelectSortFilterRule
import com.fenlerel.sort_filter_domain.model.rules.CantSelectSortFilterRule
import com.fenlerel.sort_filter_domain.model.rules.IndexPath
import com.fenlerel.sort_filter_domain.model.rules.SortFilterRule

object SortFilterRuleEvaluator {

    /**
     * A blocked tap returns the original content with didChange false. Otherwise the copy is
     * returned, even when nothing changed. Every rule checks the original tap position, so
     * auto-selected targets never act as new taps.
     */
    fun applyRules(sortFilterContent: SortFilterContent, selection: IndexPath): SortFilterRulesResult {
        if(!canSelect(selection, sortFilterContent)) {
            return SortFilterRulesResult(sortFilterContent, false)
        }

        var didChange: Boolean = false
        // selectItem and deselectItems reassign rows on the object they are given, so the updates
        // land on the object returned by copy() rather than on sortFilterContent.
        val content = sortFilterContent.copy()

        // Select item based on user selection
        var rulesResult = selectItem(selection, content, false)
        var rulesApplied: SortFilterContent = content

        if(rulesResult.didChange) {
            didChange = true
            rulesApplied = rulesResult.content
        }

        // Apply auto select/deselect rules in order, skipping rules of any other kind.
        rules@ for(rule in content.rules) {
            when(rule) {
                is AutoSelectSortFilterRule -> {
                    if(isAutoSelectRequirementsMet(rule, rulesApplied, selection)) {
                        // An auto-select never removes a row, so a target that is already selected
                        // gives didChange false and leaves the content as it is.
                        rulesResult = selectItem(IndexPath(rule.targetIndex, rule.targetSection), rulesApplied, true)

                        if(rulesResult.didChange) {
                            didChange = true
                            rulesApplied = rulesResult.content
                        }
                    }
                }
                is AutoDeselectSortFilterRule -> {
                    if(isAutoDeselectRequirementMet(rule, rulesApplied, selection)) {
                        rulesResult = deselectItems(rule.targetIndexes, rulesApplied)

                        if(rulesResult.didChange) {
                            didChange = true
                            rulesApplied = rulesResult.content
                        }
                    }
                }
                else -> {
                    // Can't-select rules were already handled by canSelect before any change.
                    continue@rules
                }
            }
        }

        return SortFilterRulesResult(rulesApplied, didChange)
    }

    /**
     * Toggles selection.row in the section at selection.section, which must be a valid index into
     * rows. An already selected row is removed only on a user tap, and only if the section allows
     * none or another row stays selected. An unselected row is added, after clearing the others in
     * a single-select section. Example: a single-select section holding [2] becomes [4] on a tap
     * of 4; tapping 2 with canSelectNone false changes nothing.
     */
    private fun selectItem(selection: IndexPath, content: SortFilterContent, isAutoSelect: Boolean): SortFilterRulesResult {
        var didChange: Boolean = false

        // Update sort filter rows to process selection
        var rulesApplied: SortFilterContent = when (val row = content.rows[selection.section]) {
            is SortFilterSection.SortFilterOptions -> {
                var selectedIndexes = row.selectedIndexes.toMutableList()

                if (selectedIndexes.contains(selection.row)) {
                    if(!isAutoSelect && (row.canSelectNone || selectedIndexes.size > 1)) {
                        selectedIndexes = selectedIndexes
                            .filter { it != selection.row }
                            .toMutableList()

                        didChange = true
                    }
                } else if (!selectedIndexes.contains(selection.row)) {
                    if (!row.multiSelect) {
                        selectedIndexes.clear()
                    }

                    selectedIndexes.add(selection.row)
                    didChange = true
                }

                if(didChange) {
                    val newSection = row.copy(
                        selectedIndexes = selectedIndexes
                    )
                    // Only a changed section is written back.
                    updateContent(newSection, content, selectedIndex = selection.section)
                } else {
                    content
                }
            }
            else -> {
                // Sections that are not option lists cannot be toggled, so the tap gives didChange
                // false.
                content
            }
        }

        return SortFilterRulesResult(rulesApplied, didChange)
    }

    /**
     * Checks every CantSelectSortFilterRule, skipping rules of any other kind.
     */
    private fun canSelect(index: IndexPath, content: SortFilterContent): Boolean {
        // Only rules whose unselectable list contains the tapped position matter. With
        // needsAllToBeSelectedForAction, the tap is blocked only if every required index is
        // selected, so an empty required list blocks; the first unselected required index returns
        // true at once, and later rules are not consulted. Otherwise any one selected required
        // index blocks the tap.
        for(rule in content.rules) {
            when(rule) {
                is CantSelectSortFilterRule -> {
                    if(rule.unselectableIndexes.contains(index)) {
                        if(rule.needsAllToBeSelectedForAction) {
                            for (selectedIndexRequired in rule.selectedIndexes) {
                                if(!content.isIndexSelected(selectedIndexRequired)) {
                                    return true
                                }
                            }

                            return false
                        } else {
                            for (selectedIndexRequired in rule.selectedIndexes) {
                                if(content.isIndexSelected(selectedIndexRequired)) {
                                    return false
                                }
                            }
                        }
                    }
                }
                else -> {
                    continue
                }
            }
        }

        return true
    }

    /**
     * Builds a new rows list with one section replaced and assigns it to content.rows. The same
     * content object is returned, so the caller's reference sees the change too.
     */
    private fun updateContent(
        row: SortFilterSection,
        content: SortFilterContent,
        selectedIndex: Int
    ): SortFilterContent {
        val rows = content.rows.toMutableList()
        rows[selectedIndex] = row

        content.rows = rows
        return content
    }

    /**
     * The tap must be in the rule's selectedSection. With all-needed, the section's selected
     * indexes after the tap must include every rule index, whichever row was tapped. Otherwise the
     * tapped row must be one of the rule indexes, checked by position only, so a tap that
     * deselected it still qualifies; the target section must also exist.
     */
    private fun isAutoSelectRequirementsMet(
        rule: AutoSelectSortFilterRule,
        content: SortFilterContent,
        selection: IndexPath
    ): Boolean {
        if(selection.section != rule.selectedSection) {
            return false
        }

        if (rule.needsAllToBeSelectedForAction) {
            val selectedContentIndexes = selectedIndexes(selection.section, content)
            if (selectedContentIndexes.containsAll(rule.selectedIndexes)) {
                return true
            }
        } else {
            if (rule.selectedIndexes.contains(selection.row)) {
                if (content.rows.size > rule.targetSection) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Only fires when the tap is itself one of the rule's trigger positions, which may span
     * sections. Then all-needed requires every trigger to be selected after the tap, and otherwise
     * any one. Example: with triggers (0,1) and (2,0), selecting (0,1) while (2,0) is on meets
     * all-needed.
     */
    private fun isAutoDeselectRequirementMet(
        rule: AutoDeselectSortFilterRule,
        content: SortFilterContent,
        selection: IndexPath
    ): Boolean {
        if(!rule.selectedIndexes.contains(selection)) {
            return false
        }

        if(rule.needsAllToBeSelectedForAction) {
            for (selectedIndexRequired in rule.selectedIndexes) {
                if(!content.isIndexSelected(selectedIndexRequired)) {
                    return false
                }
            }
            // all selected
            return true
        } else {
            for (selectedIndexRequired in rule.selectedIndexes) {
                if(content.isIndexSelected(selectedIndexRequired)) {
                    // at least one is selected
                    return true
                }
            }
        }

        return false
    }

    /**
     * An out-of-range section or a non-option section gives an empty list, so all-needed
     * auto-select there succeeds only for an empty rule index list.
     */
    private fun selectedIndexes(section: Int, content: SortFilterContent): List<Int> {
        if(content.rows.size <= section) {
            return listOf()
        }

        return (content.rows[section] as? SortFilterSection.SortFilterOptions)?.selectedIndexes ?: listOf()
    }

    /**
     * Removes each target in list order, with the same keep-one rule as a user tap. Out-of-range
     * sections, non-option sections and unselected rows are skipped. Example: a section holding
     * [3] with canSelectNone false stays [3].
     */
    private fun deselectItems(indexes: List<IndexPath>, content: SortFilterContent): SortFilterRulesResult {
        var didAnyChange = false
        var rulesApplied: SortFilterContent = content

        for(index in indexes) {
            // Update sort filter rows to process selection
            if(rulesApplied.rows.size > index.section) {
                val row = rulesApplied.rows[index.section]
                when (row) {
                    is SortFilterSection.SortFilterOptions -> {
                        val selectedIndexes = row.selectedIndexes.toMutableList()
                        var didChange = false
                        if (selectedIndexes.contains(index.row)) {
                            if(row.canSelectNone || selectedIndexes.size > 1) {
                                selectedIndexes.remove(index.row)
                                didChange = true
                            }
                        }

                        if(didChange) {
                            val newSection = row.copy(
                                selectedIndexes = selectedIndexes
                            )
                            rulesApplied = updateContent(newSection, rulesApplied, selectedIndex = index.section)
                            didAnyChange = true
                        }
                    }
                    else -> {
                        // Skip
                    }
                }
            }
        }

        return SortFilterRulesResult(rulesApplied, didAnyChange)
    }
}
