/*
 * Extends Taggable with a parent id for tag matching, which may be null.
 */
package com.fenlerel.tags_domain.model

interface ParentTaggable: Taggable {
    fun parentIdToMatchTag(): String?
}
