/*
 * Groups the items for a sort or filter choice with a title and an optional selected item.
 */
package com.valnonix.benjaminwordsworth.area_x.models

import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection

class SortFilterBundle (

    val items: List<ListItemSelection>,
    val title: String,
    val selectedItem: Int?

)
