/*
 * One entry in a list, tied to it by listId; position is the only mutable field.
 */
package com.fenlerel.areax_user_domain.model.psn_list

data class PSNListItem(
    val id: String,
    val userId: String,
    val listId: String,
    val name: String,
    val itemId: String,
    val type: PSNListType,
    val iconUrl: String,
    val detail: String,
    var position: Int,
    val itemType: Int,
    val gameId: String,
    val trophyId: Int,
)
