/*
 * Lists the actions offered on a list, each with a localized title and a drawable icon. Unlike the
 * other list enums it has no explicit code, so action() resolves by declaration order. Reordering
 * or inserting constants therefore changes which action a given integer maps to.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.lists

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class ListActionType {
    SORT,
    EDIT,
    FILTER,
    ADD,
    COMPARE,
    SHARE,
    DELETE,
    LIKE,
    UNLIKE,
    EXTRAS;

    companion object {
        /**
         * Matches on ordinal, so 0 gives SORT and 9 gives EXTRAS, and any negative value or one
         * above 9 gives null.
         */
        fun action(value: Int): ListActionType? {
            for (action in values()) {
                if (action.ordinal == value) {
                    return action
                }
            }
            return null
        }
    }

    /**
     * Each title except EXTRAS is looked up as a string resource through AppContext.instance on
     * every call.
     */
    fun getTitle(): String {
        return when (this) {
            SORT -> AppContext.instance.getString(R.string.list_action_reorder)
            EDIT -> AppContext.instance.getString(R.string.list_action_edit)
            FILTER -> AppContext.instance.getString(R.string.list_action_filter)
            ADD -> AppContext.instance.getString(R.string.list_action_add)
            COMPARE -> AppContext.instance.getString(R.string.list_action_compare)
            SHARE -> AppContext.instance.getString(R.string.list_action_share)
            DELETE -> AppContext.instance.getString(R.string.list_action_delete)
            LIKE -> AppContext.instance.getString(R.string.list_action_like)
            UNLIKE -> AppContext.instance.getString(R.string.list_action_unlike)
            // EXTRAS gets an empty string rather than a resource, so any label built from this
            // title is blank.
            EXTRAS -> ""
        }
    }

    fun iconResource(): Int {
        return when (this) {
            SORT -> R.drawable.ic_reorder
            EDIT -> R.drawable.ic_edit
            FILTER -> R.drawable.ic_filter
            ADD -> R.drawable.ic_add
            COMPARE -> R.drawable.ic_compare
            SHARE -> R.drawable.ic_share
            DELETE -> R.drawable.ic_bin
            LIKE -> R.drawable.ic_like_empty
            UNLIKE -> R.drawable.ic_like_heart
            EXTRAS -> R.drawable.ic_options_button
        }
    }
}
