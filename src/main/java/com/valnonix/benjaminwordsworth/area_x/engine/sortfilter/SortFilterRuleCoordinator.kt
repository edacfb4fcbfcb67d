/*
 * Applies one tap to a sort-filter selection and then lets the content's rules react to it.
 * applyRules first asks canSelect whether any cant-select rule blocks the tapped index, then
 * toggles the index through selectItem. It then runs auto-select and auto-deselect rules in list
 * order through selectItem and deselectItems. The per-section selection lists inside the given
 * content are edited in place, so the returned content is the same object, and didChange only
 * reports whether any list moved.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.sortfilter

import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.AutoDeselectSortFilterRule
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.AutoSelectSortFilterRule
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.CantSelectSortFilterRule
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.IndexPath
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterContent
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterRule

object SortFilterRuleCoordinator {

    fun applyRules(content: SortFilterContent, selection: IndexPath): SortFilterRulesResult {

        // A blocked tap returns the content untouched with didChange false, and no rule runs.
        if (!canSelect(selection, content)) {
            return SortFilterRulesResult(content, false)
        }

        var didChange: Boolean = false

        // The tap is handled as a manual selection, so it can also toggle an already selected row
        // off.
        var selectedIndexesResponse = selectItem(selection, content, false)
        var currentContent: SortFilterContent = if (selectedIndexesResponse.didChange) {
            didChange = true
            selectedIndexesResponse.content
        } else {
            content
        }

        // Rules run in list order, and each one sees the selection left by the earlier ones. Rules
        // that are neither auto-select nor auto-deselect are skipped.
        for (rule in content.rules) {
            if (rule is AutoSelectSortFilterRule) {
                if (isAutoSelectRequirementsMet(rule, currentContent, selection)) {
                    val result = selectItem(IndexPath(rule.targetIndex, rule.targetSection), currentContent, true)
                    if (result.didChange) {
                        currentContent = result.content
                        didChange = true
                    }
                }
            }
            else if (rule is AutoDeselectSortFilterRule) {
                if (isAutoDeselectRequirementMet(rule, currentContent)) {
                    val result = deselectItems(rule.targetIndexes, currentContent)
                    if (result.didChange) {
                        currentContent = result.content
                        didChange = true
                    }
                }
            }
            else {
                continue
            }
        }

        return SortFilterRulesResult(currentContent, didChange)
    }

    /**
     * Toggles one row within bounds; a section or row outside the data or selection lists leaves
     * everything unchanged.
     */
    private fun selectItem(index: IndexPath, content: SortFilterContent, isAutoSelect: Boolean): SortFilterRulesResult {

        var didChange = false

        if (content.data.size > index.section) {
            val sectionData = content.data[index.section]
            if (sectionData.items.size > index.row) {

                if (content.selectedIndexes.size > index.section) {
                    val newSelection = content.selectedIndexes[index.section].toMutableList()

                    // Auto-select never removes a row, and a manual tap on a selected row removes
                    // it only if the section may be empty or still keeps another row.
                    if (newSelection.contains(index.row)) {
                        if (!isAutoSelect) {
                            if (sectionData.canSelectNone || newSelection.size > 1) {
                                newSelection.remove(index.row)
                                didChange = true
                            }
                        }
                    } else {
                        // Single-select sections, and rows listed as unique in a multi-select
                        // section, replace the current selection: tapping unique row 0 with [1, 2]
                        // selected gives [0].
                        if (!sectionData.isMultiSelect || sectionData.uniqueIndexesForMultiSelect.contains(index.row)) {
                            newSelection.clear()
                        }

                        newSelection.add(index.row)
                        didChange = true
                    }

                    if (didChange) {
                        content.selectedIndexes[index.section] = newSelection
                    }
                }
            }
        }
        return SortFilterRulesResult(content, didChange)
    }

    /**
     * Removal follows the target order and stops shrinking a section at one row unless it may be
     * empty: targets 1 and 2 on [1, 2] leave [2].
     */
    private fun deselectItems(indexes: List<IndexPath>, content: SortFilterContent): SortFilterRulesResult {
        var didChange = false

        for (index in indexes) {
            if (content.selectedIndexes.size > index.section && content.data.size > index.section) {
                val sectionData = content.data[index.section]
                val currentSelection = content.selectedIndexes[index.section]
                if (currentSelection.contains(index.row)) {
                    if (sectionData.canSelectNone || currentSelection.size > 1) {
                        // currentSelection is the stored list itself, so this removal already
                        // edits content before the write-back below.
                        currentSelection.remove(index.row)
                        didChange = true
                    }
                }

                content.selectedIndexes[index.section] = currentSelection
            }
        }
        return SortFilterRulesResult(content, didChange)
    }

    /**
     * Only taps in the rule's selectedSection can trigger it. With needsAll, the section's
     * selection after the tap must contain every listed row; otherwise the tapped row must be
     * listed and the target section must exist.
     */
    private fun isAutoSelectRequirementsMet(rule: AutoSelectSortFilterRule, content: SortFilterContent, selection: IndexPath): Boolean {
        if (selection.section == rule.selectedSection) {
            if (rule.needsAllToBeSelectedForAction) {
                if (content.selectedIndexes.size > selection.section) {
                    return content.selectedIndexes[selection.section].containsAll(rule.selectedIndexes)
                }
            } else {
                return rule.selectedIndexes.contains(selection.row) && content.data.size > rule.targetSection
            }
        }
        return false
    }

    /**
     * Unlike auto-select, this looks only at the current selection and not at the tapped index, so
     * the rule fires on any tap while its trigger indexes stay selected; needsAll requires every
     * trigger, otherwise one is enough.
     */
    private fun isAutoDeselectRequirementMet(rule: AutoDeselectSortFilterRule, content: SortFilterContent): Boolean {
        if (rule.needsAllToBeSelectedForAction) {
            for (index in rule.selectedIndexes) {
                if (!content.isIndexSelected(index)) {
                    return false
                }
            }
            return true
        }

        for (index in rule.selectedIndexes) {
            if (content.isIndexSelected(index)) {
                return true
            }
        }
        return false
    }

    /**
     * Rules that aren't CantSelect are skipped. A matching needsAll rule decides the result
     * outright.
     */
    private fun canSelect(index: IndexPath, content: SortFilterContent): Boolean {

        for (rule in content.rules) {
            if (rule is CantSelectSortFilterRule) {
                if (rule.unselectableIndexes.contains(index)) {

                    // A needsAll rule returns as soon as one listed index is unselected, so later
                    // rules are not checked for this tap.
                    if (rule.needsAllToBeSelectedForAction) {
                        for (ruleIndex in rule.selectedIndexes) {
                            if (!content.isIndexSelected(ruleIndex)) {
                                return true
                            }
                        }
                        return  false
                    }

                    // Without needsAll, any selected listed index blocks the tap; if none is
                    // selected, the loop moves on to later rules.
                    for (ruleIndex in rule.selectedIndexes) {
                        if (content.isIndexSelected(ruleIndex)) {
                            return false
                        }
                    }
                }
            }
            else {
                continue
            }
        }

        return true
    }
}
