/*
 * Maps PSN list items between the network response, the local database entity, the domain model
 * and the save request. Responses go through toEntity for storage, entities become domain items
 * through toListItem, and domain items go back to entities or out as requests. Only the response
 * mapping can fail: it returns null when a required field is missing. For trophy items it also
 * splits the item id into a game id and a trophy number that are kept locally.
 */
package com.fenlerel.areax_user_data.mapper.psn_list

import com.fenlerel.areax_user_domain.model.psn_list.PSNListItem
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.request.areax.user.psn_list.items.ReqPsnListItem
import com.fenlerel.core_networking.dto.response.areax.user.psn_list.RspPsnListItem
import com.fenlerel.core_storage.entity.user.psn_list.PSNListItemEntity

/**
 * Returns null if id, listId, itemId or type is missing; the other missing fields get empty or
 * zero defaults.
 */
fun RspPsnListItem.toEntity(): PSNListItemEntity? {
    // These defaults stay as they are for non-trophy items and for trophy ids that do not parse.
    var parentItemId: String = ""
    var parentItemType: Int = -1

    // Trophy items carry "<gameId>:<trophyId>" in their item id
    if(this.type == PSNListType.TROPHIES.value && this.itemId?.contains(":") == true) {
        // For example, "abc:5" gives gameId "abc" and trophyId 5. "abc:x" fails the Int parse, and
        // "a:b:c" has three parts, so both keep "" and -1.
        val parentSplit = this.itemId?.split(":") ?: listOf()
        if(parentSplit.size == 2) {
            parentSplit.last().toIntOrNull()?.let {
                parentItemType = it
                parentItemId = parentSplit.first()
            }
        }
    }

    // The "return null" inside an argument leaves the whole function, so no partial entity is
    // built.
    return PSNListItemEntity(
        id = this.id ?: return null,
        userId = this.userId ?: "",
        listId = this.listId ?: return null,
        itemId = this.itemId ?: return null,
        name = this.name ?: "",
        type = this.type ?: return null,
        iconUrl = this.iconUrl ?: "",
        detail = this.detail ?: "",
        position = this.position.orZero(),
        itemType = this.itemType.orZero(),
        gameId = parentItemId,
        trophyId = parentItemType,
    )
}

fun PSNListItemEntity.toListItem(): PSNListItem {
    return PSNListItem(
        id = this.id,
        userId = this.userId,
        listId = this.listId,
        itemId = this.itemId,
        name = this.name,
        type = PSNListType.type(this.type),
        iconUrl = this.iconUrl,
        detail = this.detail,
        position = this.position,
        itemType = this.itemType,
        gameId = this.gameId,
        trophyId = this.trophyId,
    )
}

fun PSNListItem.toEntity(): PSNListItemEntity {
    return PSNListItemEntity(
        id = this.id,
        userId = this.userId,
        listId = this.listId,
        itemId = this.itemId,
        name = this.name,
        type = this.type.value,
        iconUrl = this.iconUrl,
        detail = this.detail,
        position = this.position,
        itemType = this.itemType,
        gameId = this.gameId,
        trophyId = this.trophyId,
    )
}

/**
 * The userId sent comes from the parameter, not from the item. gameId and trophyId are not part of
 * the request.
 */
fun PSNListItem.toRequest(userId: String): ReqPsnListItem {
    return ReqPsnListItem(
        id = this.id,
        listId = this.listId,
        userId = userId,
        itemId = this.itemId,
        type = this.type.value,
        iconUrl = this.iconUrl,
        name = this.name,
        detail = this.detail,
        itemType = this.itemType,
        position = this.position,
    )
}
