/*
 * Receives the item and section of each tapped sort/filter option.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.sortfilter

import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.IndexPath

interface SortFilterSelector {
    fun sortFilterOptionSelected(indexPath: IndexPath)
}
