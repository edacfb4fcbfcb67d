/*
 * Holds one selectable item's display fields and numeric type; isSelected alone can change, while
 * canSelect stays fixed.
 */
package com.fenlerel.playstation_network_domain.model

data class PSNAddCustomListItemData(
    val id: String,
    val iconUrl: String,
    val name: String,
    val detail: String,
    val info: String,
    val itemType: Int,
    var isSelected: Boolean,
    val canSelect: Boolean
)
