/*
 * Chooses whether tag filtering keeps the items that have a tag or the items that lack it.
 */
package com.fenlerel.tags_domain.model.sort_filter

enum class ListTagFilterType(val value: Int) {
    INCLUDE_ITEMS_WITH_TAG(1),
    INCLUDE_ITEMS_WITHOUT_TAG(2);

    companion object {
        /**
         * Any unmatched value, for example 0, falls back to INCLUDE_ITEMS_WITH_TAG.
         */
        fun type(value: Int): ListTagFilterType = entries.firstOrNull { it.value == value } ?: INCLUDE_ITEMS_WITH_TAG
    }
}
