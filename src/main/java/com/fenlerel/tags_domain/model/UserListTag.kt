/*
 * A user's named, colored tag together with its list of item links.
 */
package com.fenlerel.tags_domain.model

data class UserListTag(
    val id: String,
    val userId: String,
    val name: String,
    val colorHex: String,
    val links: List<ListTagLink>
)
