/*
 * Describes one action sheet row: an integer tag, title text, optional icon resource and styling
 * type.
 */
package com.fenlerel.core_ui.model

data class ActionSheetItem(val tag: Int, val title: String, val icon: Int?, val type: ActionSheetItemType)
