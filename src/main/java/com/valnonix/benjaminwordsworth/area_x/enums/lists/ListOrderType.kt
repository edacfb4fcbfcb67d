/*
 * Converts stored integer codes to list sort orders and builds option entries for choosing them,
 * with localized titles resolved on every read.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.lists

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.user.UserListOptionData

// Enum for list order type. 
enum class ListOrderType(val value: Int) {
    CUSTOM(0),
    RATING(1),
    ALPHABETICAL(2);

    companion object {
        /**
         * The null check sits inside the predicate, so a null code matches nothing and, like an
         * unknown code such as 7, falls back to CUSTOM.
         */
        fun type(value: Int?): ListOrderType {
            return values().firstOrNull {
                value != null && it.value == value
            } ?: CUSTOM
        }

        /**
         * Each order is marked selected if its code is in selectedValues, and nothing here stops
         * several from being selected at once.
         */
        fun options(selectedValues: List<Int>): List<UserListOptionData> {
            return values().map {
                UserListOptionData(
                    name = it.title,
                    value = it.value,
                    selected = selectedValues.contains(it.value)
                )
            }
        }
    }

    val title: String get() = when (this) {
        CUSTOM -> AppContext.instance.getString(R.string.list_form_sort_type_custom)
        RATING -> AppContext.instance.getString(R.string.list_form_sort_type_rating)
        ALPHABETICAL -> AppContext.instance.getString(R.string.sort_alphabetical)
    }
}
