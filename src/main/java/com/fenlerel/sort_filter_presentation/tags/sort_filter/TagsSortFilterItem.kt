/*
 * One tag row: id, name and colour, with separate with-tag and without-tag filter flags.
 */
package com.fenlerel.sort_filter_presentation.tags.sort_filter

import androidx.compose.ui.graphics.Color

data class TagsSortFilterItem(
    val tagId: String,
    val tagName: String,
    val tagColor: Color,
    val filterWithTag: Boolean,
    val filterWithoutTag: Boolean
)
