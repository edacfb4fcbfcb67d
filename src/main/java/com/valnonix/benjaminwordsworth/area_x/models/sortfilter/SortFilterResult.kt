/*
 * Wraps the chosen items, one inner list per selection group.
 */
package com.valnonix.benjaminwordsworth.area_x.models.sortfilter

import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection

class SortFilterResult(
    val selectedItems: List<List<ListItemSelection>>
) {
}
