/*
 * Carries the content after a rule pass and whether any selection list changed.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.sortfilter

import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterContent

data class SortFilterRulesResult(val content: SortFilterContent, val didChange: Boolean)
