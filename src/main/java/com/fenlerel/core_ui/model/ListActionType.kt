/*
 * Lists the actions a list screen can offer and gives each one a stable integer code, a title
 * string, an icon drawable and an action sheet style. Every property is an exhaustive `when` over
 * the constants, so adding a constant fails to compile until the title, iconResId and
 * actionSheetType mappings all cover it.
 */
package com.fenlerel.core_ui.model

import com.fenlerel.core_ui.R

/**
 * The codes are 0 to 13 in declaration order. Lookups compare value rather than ordinal, so
 * reordering the constants does not change their codes.
 */
enum class ListActionType(val value: Int) {
    SORT(0),
    EDIT(1),
    FILTER(2),
    ADD(3),
    COMPARE(4),
    SHARE(5),
    DELETE(6),
    LIKE(7),
    UNLIKE(8),
    EXTRAS(9),
    TAG(10),
    ADD_TO_LIST(11),
    CUSTOMIZE(12),
    INFO(13),
    ;

    companion object {
        /**
         * Does a linear search by code and returns null for an unknown code. For example, type(6)
         * gives DELETE and type(14) gives null.
         */
        fun type(value: Int) = ListActionType.values().find { it.value == value }
    }

    val title get() = when(this) {
        SORT -> R.string.list_action_reorder
        EDIT -> R.string.list_action_edit
        FILTER -> R.string.list_action_filter
        ADD -> R.string.list_action_add
        COMPARE -> R.string.list_action_compare
        SHARE -> R.string.list_action_share
        DELETE -> R.string.list_action_delete
        LIKE -> R.string.list_action_like
        UNLIKE -> R.string.list_action_unlike
        EXTRAS -> R.string.list_action_extras
        TAG -> R.string.tag
        ADD_TO_LIST -> R.string.add_to_list
        CUSTOMIZE -> R.string.customize
        INFO -> R.string.info
    }

    /**
     * ADD and ADD_TO_LIST both use the plus icon, and EDIT and CUSTOMIZE both use the edit icon.
     * The title is what tells these pairs apart in the UI.
     */
    val iconResId get() = when(this) {
        SORT -> R.drawable.reorder
        EDIT -> R.drawable.edit
        FILTER -> R.drawable.filter
        ADD -> R.drawable.plus
        COMPARE -> R.drawable.compare
        SHARE -> R.drawable.share
        DELETE -> R.drawable.ic_bin
        LIKE -> R.drawable.like_empty
        UNLIKE -> R.drawable.like_heart
        EXTRAS -> R.drawable.options_button
        TAG -> R.drawable.ic_tag
        ADD_TO_LIST -> R.drawable.plus
        CUSTOMIZE -> R.drawable.edit
        INFO -> R.drawable.info
    }

    /**
     * DELETE is the only DESTRUCTIVE action. ActionSheetItemType.color then renders it in the
     * theme's destructive action color.
     */
    val actionSheetType get() = when(this) {
        SORT -> ActionSheetItemType.DEFAULT
        EDIT -> ActionSheetItemType.DEFAULT
        FILTER -> ActionSheetItemType.DEFAULT
        ADD -> ActionSheetItemType.DEFAULT
        COMPARE -> ActionSheetItemType.DEFAULT
        SHARE -> ActionSheetItemType.DEFAULT
        DELETE -> ActionSheetItemType.DESTRUCTIVE
        LIKE -> ActionSheetItemType.DEFAULT
        UNLIKE -> ActionSheetItemType.DEFAULT
        EXTRAS -> ActionSheetItemType.DEFAULT
        TAG -> ActionSheetItemType.DEFAULT
        ADD_TO_LIST -> ActionSheetItemType.DEFAULT
        CUSTOMIZE -> ActionSheetItemType.DEFAULT
        INFO -> ActionSheetItemType.DEFAULT
    }
}
