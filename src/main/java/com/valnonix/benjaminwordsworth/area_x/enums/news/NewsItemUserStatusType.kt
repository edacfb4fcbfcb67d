/*
 * A user's progress on a news item, stored as an integer code.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.news

enum class NewsItemUserStatusType(val value: Int) {
    NONE(0),
    SEEN(1),
    READ(2);

    companion object {
        /**
         * Null or unrecognised codes become NONE.
         */
        fun type(value: Int?): NewsItemUserStatusType =
            NewsItemUserStatusType.values().find { it.value == value } ?: NONE
    }
}
