/*
 * Maps stored integer codes to list layout choices and their string-resource titles, falling back
 * to DEFAULT for any unmatched code.
 */
package com.fenlerel.areax_user_domain.model.list

import com.fenlerel.areax_user_domain.R

enum class CustomListLayoutType(val value: Int) {
    DEFAULT(0),
    USER_RATING(1),
    META_RATING(2),
    ;

    val title: Int
        get() = when (this) {
            DEFAULT -> R.string.no_rating
            USER_RATING -> R.string.my_rating
            META_RATING -> R.string.meta_rating
        }

    companion object {
        fun type(value: Int?): CustomListLayoutType {
            // Null never matches, so type(null) and type(7) both give DEFAULT, while type(2) gives
            // META_RATING.
            return entries.find { value != null && it.value == value } ?: DEFAULT
        }
    }
}
