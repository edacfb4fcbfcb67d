/*
 * Maps stored codes to list or grid display with string-resource titles; codes start at 1, so 0 is
 * unmatched.
 */
package com.fenlerel.areax_user_domain.model.list

import com.fenlerel.areax_user_domain.R

enum class ListDisplayType(val value: Int) {
    LIST(1),
    COLLECTION(2),
    ;

    val title: Int
        get() = when (this) {
            LIST -> R.string.list
            COLLECTION -> R.string.grid
        }

    companion object {
        fun type(value: Int?): ListDisplayType {
            // type(0), type(3) and type(null) all fall back to LIST.
            return entries.find { value != null && it.value == value } ?: LIST
        }
    }
}
