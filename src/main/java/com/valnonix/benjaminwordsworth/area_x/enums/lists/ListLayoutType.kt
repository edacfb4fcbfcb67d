/*
 * Maps stored integer codes to list item layouts and back, and builds option entries for choosing
 * a layout. Null or unknown codes fall back to DEFAULT, and titles are looked up through
 * AppContext each time they are read.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.lists

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.user.UserListOptionData

/// List item layout types.
enum class ListLayoutType(val value: Int) {
    DEFAULT(0),
    META_RATING(1),
    USER_RATING(2);
    
    companion object {
        /**
         * Null and unmatched codes both give DEFAULT: layout(5) finds no entry and returns
         * DEFAULT, while layout(2) returns USER_RATING.
         */
        fun layout(value: Int?): ListLayoutType {
            if (value != null) {
               return values().firstOrNull {
                   it.value == value
                } ?: DEFAULT
            }
            return DEFAULT
        }

        /**
         * Returns one entry per layout in declaration order, marked selected when its code is in
         * selectedValues; duplicate or unknown codes in that list change nothing.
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
        DEFAULT -> AppContext.instance.getString(R.string.list_form_rating_type_none)
        META_RATING -> AppContext.instance.getString(R.string.list_form_rating_type_meta)
        USER_RATING -> AppContext.instance.getString(R.string.list_form_rating_type_user)
    }
}
