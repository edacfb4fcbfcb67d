/*
 * Converts tags from network responses into domain tags or stored rows, and stored rows back into
 * domain tags; a bare ListTagDataEntity gives a tag with no links.
 */
package com.fenlerel.tags_data.mapper

import com.fenlerel.core_networking.dto.response.areax.tag.RspListTag
import com.fenlerel.core_storage.entity.tags.ListTagDataEntity
import com.fenlerel.core_storage.entity.tags.ListTagEntity
import com.fenlerel.tags_domain.model.UserListTag

/**
 * A null id or name returns null; links that fail toLink are dropped, and a null list becomes
 * empty.
 */
fun RspListTag.toTag(): UserListTag? {
    return UserListTag(
        id = id ?: return null,
        userId = userId.orEmpty(),
        name = name?: return null,
        colorHex = colorHex.orEmpty(),
        links = links?.mapNotNull { it.toLink() } ?: emptyList()
    )
}

/**
 * ListTagDataEntity has no links field, so links are left out here.
 */
fun RspListTag.toEntity(): ListTagDataEntity? {
    return ListTagDataEntity(
        id = id ?: return null,
        userId = userId.orEmpty(),
        name = name ?: return null,
        colorHex = colorHex.orEmpty()
    )
}

fun ListTagEntity.toTag(): UserListTag {
    return UserListTag(
        id = data.id,
        userId = data.userId,
        name = data.name,
        colorHex = data.colorHex,
        links = links.map { it.toLink() }
    )
}

fun ListTagDataEntity.toTag(): UserListTag {
    return UserListTag(
        id = id,
        userId = userId,
        name = name,
        colorHex = colorHex,
        links = emptyList()
    )
}
