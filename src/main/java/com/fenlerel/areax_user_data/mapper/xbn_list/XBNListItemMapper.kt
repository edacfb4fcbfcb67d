/*
 * Maps list items between network responses, storage entities, domain items and request bodies.
 * Responses become entities first, and entities then become domain items. Domain items go back
 * either to entities or to requests.
 */
package com.fenlerel.areax_user_data.mapper.xbn_list

import com.fenlerel.areax_user_domain.model.xbn_list.XBNListItem
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items.ReqXbnListItem
import com.fenlerel.core_networking.dto.response.areax.user.xbn_list.RspXbnListItem
import com.fenlerel.core_storage.entity.user.xbn_list.XBNListItemEntity

/**
 * Returns null when id, listId, itemId or type is missing, so callers must drop those responses.
 * For example, the item id "1234:56" on an achievement item gives achievementId 56 and gameId
 * "1234".
 */
fun RspXbnListItem.toEntity(): XBNListItemEntity? {
    // Achievement item ids have the form "gameId:achievementId"
    val (achievementId, gameId) = if (type == XBNListType.ACHIEVEMENTS.value && itemId?.contains(":") == true) {
        val splitList = itemId?.split(":") ?: emptyList()
        // An id with extra colons, such as "a:b:c", splits into three parts and falls back to -1
        // and an empty game id.
        if (splitList.size == 2) {
            val achievementId = splitList.last().toIntOrNull()
            val gameId = splitList.first()

            // A non-numeric achievement part also gives the sentinel pair, so the game id is never
            // kept without a valid achievement id.
            if (achievementId != null) achievementId to gameId else -1 to ""
        } else -1 to ""
    } else -1 to ""

    return XBNListItemEntity(
        id = id ?: return null,
        userId = userId.orEmpty(),
        listId = listId ?: return null,
        itemId = itemId ?: return null,
        name = name.orEmpty(),
        type = type ?: return null,
        iconUrl = iconUrl.orEmpty(),
        detail = detail.orEmpty(),
        position = position.orZero(),
        itemType = itemType.orZero(),
        gameId = gameId,
        achievementId = achievementId
    )
}

/**
 * The stored type string is turned back into a list type through its type lookup.
 */
fun XBNListItemEntity.toListItem(): XBNListItem = XBNListItem(
    id = id,
    userId = userId,
    listId = listId,
    itemId = itemId,
    name = name,
    type = XBNListType.type(type),
    iconUrl = iconUrl,
    detail = detail,
    position = position,
    itemType = itemType,
    gameId = gameId,
    achievementId = achievementId
)

fun XBNListItem.toEntity(): XBNListItemEntity = XBNListItemEntity(
    id = id,
    userId = userId,
    listId = listId,
    itemId = itemId,
    name = name,
    type = type.value,
    iconUrl = iconUrl,
    detail = detail,
    position = position,
    itemType = itemType,
    gameId = gameId,
    achievementId = achievementId
)

/**
 * The user id is taken from the argument, not from the item, and the game and achievement ids are
 * not sent.
 */
fun XBNListItem.toRequest(userId: String): ReqXbnListItem = ReqXbnListItem(
    id = id,
    listId = listId,
    userId = userId,
    itemId = itemId,
    type = type.value,
    iconUrl = iconUrl,
    name = name,
    detail = detail,
    itemType = itemType,
    position = position
)
