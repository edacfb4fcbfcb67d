/*
 * Chooses whether items must match all of the selected tags or any one of them.
 */
package com.fenlerel.tags_domain.model.sort_filter

enum class ListTagsOperator(val value: Int) {
    ALL_SELECTED_TAGS(1),
    ANY_SELECTED_TAGS(2);

    companion object {
        /**
         * Any unmatched value, for example 3, falls back to ANY_SELECTED_TAGS.
         */
        fun operator(value: Int): ListTagsOperator = entries.firstOrNull { it.value == value } ?: ANY_SELECTED_TAGS
    }
}
