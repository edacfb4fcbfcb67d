/*
 * Converts tag links from network responses to domain models or stored entities, and from entities
 * back to domain models; a missing required response field makes the conversion return null.
 */
package com.fenlerel.tags_data.mapper

import com.fenlerel.core_networking.dto.response.areax.tag.RspListTagLink
import com.fenlerel.core_storage.entity.tags.ListTagLinkEntity
import com.fenlerel.tags_domain.model.ListTagLink
import com.fenlerel.tags_domain.model.ListTagType

/**
 * A null id, tagId or itemId returns null through the early return; itemType goes to
 * ListTagType.type even when null.
 */
fun RspListTagLink.toLink(): ListTagLink? {
    return ListTagLink(
        id = id ?: return null,
        userId = userId.orEmpty(),
        tagId = tagId ?: return null,
        itemId = itemId ?: return null,
        itemParentId = itemParentId.orEmpty(),
        itemType = ListTagType.type(itemType)
    )
}

/**
 * Unlike toLink, a null itemType also yields null here.
 */
fun RspListTagLink.toEntity(): ListTagLinkEntity? {
    return ListTagLinkEntity(
        id = id ?: return null,
        userId = userId.orEmpty(),
        tagId = tagId ?: return null,
        itemId = itemId ?: return null,
        itemParentId = itemParentId.orEmpty(),
        itemType = itemType ?: return null
    )
}

fun ListTagLinkEntity.toLink(): ListTagLink {
    return ListTagLink(
        id = id,
        userId = userId,
        tagId = tagId,
        itemId = itemId,
        itemParentId = itemParentId,
        itemType = ListTagType.type(itemType)
    )
}
