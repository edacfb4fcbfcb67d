/*
 * Lists the actions offered on a review, pairing each with a localized title and an action sheet
 * item type; only DELETE maps to the DELETE sheet type.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.lists

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.ActionSheetItemType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

// Options available for a user's review.
enum class ReviewOption(val value: Int) {
    EDIT(1),
    DELETE(2);

    companion object {
        /**
         * Unlike the other lookups here, this returns null for an unknown code, so callers must
         * handle that case.
         */
        fun type(value: Int): ReviewOption? {
            return values().firstOrNull { it.value == value }
        }
    }

    val actionType: ActionSheetItemType get() = when (this) {
        EDIT -> ActionSheetItemType.DEFAULT
        DELETE -> ActionSheetItemType.DELETE
    }

    fun title(): String = when (this) {
        EDIT -> AppContext.instance.getString(R.string.edit)
        DELETE -> AppContext.instance.getString(R.string.delete)
    }
}
