/*
 * Holds one option's nullable title, icon resource id and integer tag.
 */
package com.fenlerel.sort_filter_domain.model.options

data class SortFilterOptionItem(
    val title: Int?,
    val iconResId: Int,
    val tag: Int
)
