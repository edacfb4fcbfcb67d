/*
 * Immutable record linking a tag id to an item id, the item's parent id and its ListTagType, for
 * one user.
 */
package com.fenlerel.tags_domain.model

data class ListTagLink(
    val id: String,
    val userId: String,
    val tagId: String,
    val itemId: String,
    val itemParentId: String,
    val itemType: ListTagType
)
