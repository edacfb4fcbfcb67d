/*
 * Describes one custom list item by id, name, icon URL, detail, integer type and list type.
 */
package com.fenlerel.xbox_network_domain.model.custom

import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType

data class CustomListItemData(
    val itemId: String,
    val itemName: String,
    val iconUrl: String,
    val detail: String,
    val itemType: Int,
    val listType: XBNListType
)
