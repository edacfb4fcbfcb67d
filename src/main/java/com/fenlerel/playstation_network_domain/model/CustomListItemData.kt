/*
 * Immutable value holding one custom-list entry's id, display name, icon URL, detail text, numeric
 * item type and list type.
 */
package com.fenlerel.playstation_network_domain.model

import com.fenlerel.areax_user_domain.model.psn_list.PSNListType

data class CustomListItemData(
    val itemId: String,
    val itemName: String,
    val iconUrl: String,
    val detail: String,
    val itemType: Int,
    val listType: PSNListType
)
