/*
 * An item that can be added to a custom list, with a mutable isSelected and a fixed canSelect.
 */
package com.fenlerel.xbox_network_domain.model.custom

data class XBNAddCustomListItemData(
    val id: String,
    val iconUrl: String,
    val name: String,
    val detail: String,
    val info: String,
    val itemType: Int,
    var isSelected: Boolean,
    val canSelect: Boolean
)
