/*
 * Maps stored integer codes to list sort orders and their string-resource titles, with CUSTOM as
 * the fallback.
 */
package com.fenlerel.areax_user_domain.model.list

import com.fenlerel.areax_user_domain.R

enum class CustomListOrderType(val value: Int) {
    CUSTOM(0),
    RATING(1),
    ALPHABETICAL(2),
    ;

    val title: Int
        get() = when (this) {
            CUSTOM -> R.string.custom
            RATING -> R.string.rating
            ALPHABETICAL -> R.string.alphabetical
        }

    companion object {
        fun type(value: Int?): CustomListOrderType {
            // Null or an unknown code such as 9 gives CUSTOM; type(1) gives RATING.
            return entries.find { value != null && it.value == value } ?: CUSTOM
        }
    }
}
