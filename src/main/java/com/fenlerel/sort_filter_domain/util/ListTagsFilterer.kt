/*
 * Narrows a list of taggable items to those that pass a tag filter: a list of per-tag conditions
 * joined by an any or all operator. Each condition names a tag id, which is looked up in the
 * user's tag list. That tag's links are then searched for an id: the item's own id for a given
 * parent in filter, or the item's parent id in filterWithParent. A condition whose tag id is not
 * in the tag list is ignored rather than counted as a failure. Otherwise a new list is built that
 * keeps the input order.
 */
package com.fenlerel.sort_filter_domain.util

import com.fenlerel.tags_domain.model.ListTagLink
import com.fenlerel.tags_domain.model.ParentTaggable
import com.fenlerel.tags_domain.model.Taggable
import com.fenlerel.tags_domain.model.UserListTag
import com.fenlerel.tags_domain.model.sort_filter.ListTagFilterType
import com.fenlerel.tags_domain.model.sort_filter.ListTagsOperator
import com.fenlerel.tags_domain.model.sort_filter.TagSortFilterData
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

/**
 * Helper util class to filter items based on the given tags filter
 */
object ListTagsFilterer {
    /**
     * Each item is matched through idToMatchTag(parentId); parentId may be null and is only passed
     * through to that call.
     */
    fun <T: Taggable> filter(
        items: List<T>,
        tags: List<UserListTag>,
        sortFilterData: TagsSortFilterData?,
        parentId: String?
    ): List<T> {
        // Any empty or null input returns the original list, so an empty tag list keeps every item
        // even when conditions are set.
        return when {
            sortFilterData == null
                    || sortFilterData.tags.isEmpty()
                    || tags.isEmpty()
                    || items.isEmpty() -> items
            else -> {
                val filteredItems = mutableListOf<T>()


                when (sortFilterData.operator) {
                    ListTagsOperator.ANY_SELECTED_TAGS -> {

                        for (item in items) {
                            // Starts true, so an item is kept when none of the selected tags still
                            // exist. Each existing tag overwrites the flag with its own result,
                            // and the loop stops at the first match. The flag therefore ends true
                            // if any existing tag matches and false if every existing tag fails.
                            // Example: tag A exists and the item lacks it under include-with, then
                            // tag B is missing; the flag ends false and the item is dropped.
                            var matchingTag = true
                            for (tagData in sortFilterData.tags) {
                                // With duplicate tag ids only the first tag's links are used.
                                val tag = tags.firstOrNull { it.id == tagData.tagId }
                                val isMatch = if(tag != null) {
                                    doesItemMatch(item, tagData, tag.links, parentId)
                                } else {
                                    false
                                }

                                // Tags that no longer exist don't affect the result
                                if(tag != null && matchingTag != isMatch) {
                                    matchingTag = isMatch
                                }

                                if (isMatch) {
                                    break
                                }
                            }

                            if (matchingTag) {
                                filteredItems.add(item)
                            }
                        }
                    }
                    ListTagsOperator.ALL_SELECTED_TAGS -> {
                        for (item in items) {
                            // Stays true unless an existing tag fails, which rejects the item
                            // without checking the rest. Missing tags cannot fail, so an item
                            // passes when every existing tag matches or none exist. Example: A
                            // matches, B is missing, C fails; the item is dropped at C.
                            var matchingTag = true
                            for (tagData in sortFilterData.tags) {
                                val tag = tags.firstOrNull { it.id == tagData.tagId }
                                val isMatch = if(tag != null) {
                                    doesItemMatch(item, tagData, tag.links, parentId)
                                } else {
                                    false
                                }

                                // Tags that no longer exist are skipped
                                if(tag != null && !isMatch) {
                                    matchingTag = isMatch
                                    break
                                }
                            }

                            if (matchingTag) {
                                filteredItems.add(item)
                            }
                        }
                    }
                }

                return filteredItems
            }
        }
    }

    /**
     * Uses the same any/all logic as filter, but each condition is checked against the item's
     * parentIdToMatchTag(), so items are kept or dropped by the tags on their parent.
     */
    fun <T: ParentTaggable> filterWithParent(
        items: List<T>,
        tags: List<UserListTag>,
        sortFilterData: TagsSortFilterData?
    ): List<T> {
        return when {
            sortFilterData == null
                    || sortFilterData.tags.isEmpty()
                    || tags.isEmpty()
                    || items.isEmpty() -> items
            else -> {
                val filteredItems = mutableListOf<T>()


                when (sortFilterData.operator) {
                    ListTagsOperator.ANY_SELECTED_TAGS -> {

                        for (item in items) {
                            var matchingTag = true
                            for (tagData in sortFilterData.tags) {
                                val tag = tags.firstOrNull { it.id == tagData.tagId }

                                val isMatch = if(tag != null) {
                                    // Resolves to the three-argument ParentTaggable overload,
                                    // which matches on the parent id.
                                    doesItemMatch(item, tagData, tag.links)
                                } else {
                                    false
                                }

                                // Tags that no longer exist don't affect the result
                                if(tag != null && matchingTag != isMatch) {
                                    matchingTag = isMatch
                                }

                                if (isMatch) {
                                    break
                                }
                            }

                            if (matchingTag) {
                                filteredItems.add(item)
                            }
                        }
                    }
                    ListTagsOperator.ALL_SELECTED_TAGS -> {
                        for (item in items) {
                            var matchingTag = true
                            for (tagData in sortFilterData.tags) {
                                val tag = tags.firstOrNull { it.id == tagData.tagId }

                                val isMatch = if(tag != null) {
                                    doesItemMatch(item, tagData, tag.links)
                                } else {
                                    false
                                }

                                // Tags that no longer exist are skipped
                                if(tag != null && !isMatch) {
                                    matchingTag = isMatch
                                    break
                                }
                            }

                            if (matchingTag) {
                                filteredItems.add(item)
                            }
                        }
                    }
                }

                return filteredItems
            }
        }
    }

    /**
     * Include-with holds when some link's itemId equals the item's id for parentId.
     * Include-without is its exact negation, so an item with no links passes every include-without
     * condition.
     */
    private fun doesItemMatch(item: Taggable, tagSortData: TagSortFilterData, links: List<ListTagLink>, parentId: String?): Boolean {
        return when(tagSortData.filterType) {
            ListTagFilterType.INCLUDE_ITEMS_WITH_TAG -> {
                links.find {
                    it.itemId == item.idToMatchTag(parentId)
                } != null
            }
            ListTagFilterType.INCLUDE_ITEMS_WITHOUT_TAG -> {
                links.find {
                    it.itemId == item.idToMatchTag(parentId)
                } == null
            }
        }
    }
    /**
     * Same test as the overload above, keyed on the parent id instead of the item's own id.
     */
    private fun doesItemMatch(item: ParentTaggable, tagSortData: TagSortFilterData, parentLinks: List<ListTagLink>): Boolean {
        return when(tagSortData.filterType) {
            ListTagFilterType.INCLUDE_ITEMS_WITH_TAG -> {
                return parentLinks.find {
                    it.itemId == item.parentIdToMatchTag()
                } != null
            }
            ListTagFilterType.INCLUDE_ITEMS_WITHOUT_TAG -> {
                return parentLinks.find {
                    it.itemId == item.parentIdToMatchTag()
                } == null
            }
        }
    }
}
