/*
 * Separates lists from collections by integer code and builds selectable option rows for them.
 * type() decodes one stored code and returns null when it is unknown. options() builds one
 * UserListOptionData per constant and marks which codes are chosen.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.lists

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.user.UserListOptionData

enum class ListDisplayType(val value: Int) {
    LIST(1),
    COLLECTION(2);

    companion object {
        fun type(value: Int?): ListDisplayType? {
            for (display in values()) {
                if (value != null && display.value == value) {
                    return display
                }
            }
            return null
        }

        /**
         * Output follows declaration order, LIST then COLLECTION, whatever the order of
         * selectedValues; codes that match no constant are ignored, so [2, 5] marks only
         * COLLECTION.
         */
        fun options(selectedValues: List<Int>): List<UserListOptionData> {
            val options: MutableList<UserListOptionData> = ArrayList()
            for (display in values()) {
                val selected = selectedValues.contains(display.value)
                options.add(
                    UserListOptionData(
                        display.getTitle(),
                        display.value,
                        selected
                    )
                )
            }
            return options
        }
    }

    fun getTitle(): String {
        return when (this) {
            LIST -> AppContext.instance.getString(R.string.list)
            COLLECTION -> AppContext.instance.getString(R.string.collection)
        }
    }
}
