/*
 * Holds one entry of an XBNList, linked through listId, with a mutable position.
 */
package com.fenlerel.areax_user_domain.model.xbn_list

data class XBNListItem(
    val id: String,
    val userId: String,
    val listId: String,
    val itemId: String,
    val name: String,
    val type: XBNListType,
    val iconUrl: String,
    val detail: String,
    var position: Int,
    val itemType: Int,
    val gameId: String,
    val achievementId: Int
) {
    /**
     * Returns itemType unchanged.
     */
    val gamerscore get() = itemType
}
