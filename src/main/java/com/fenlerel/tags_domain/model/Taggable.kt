/*
 * Contract for objects that supply the id used to match tags, optionally given a parent id.
 */
package com.fenlerel.tags_domain.model

interface Taggable {
    fun idToMatchTag(parentId: String? = null): String
}
