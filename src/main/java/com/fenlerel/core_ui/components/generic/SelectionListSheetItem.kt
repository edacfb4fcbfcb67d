/*
 * Holds one selectable list row's label, selection flag and integer tag.
 */
package com.fenlerel.core_ui.components.generic

data class SelectionListSheetItem(
    val name: String,
    val isSelected: Boolean,
    val tag: Int
)
