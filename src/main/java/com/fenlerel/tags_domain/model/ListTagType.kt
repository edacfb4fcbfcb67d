/*
 * Lists the kinds of taggable item, each carrying a distinct integer value used to find the entry
 * again.
 */
package com.fenlerel.tags_domain.model

enum class ListTagType(val value: Int) {
    UNKNOWN(0),
    GAME(1),
    PSN_GAME(2),
    PSN_TROPHY(3),
    PSN_FRIEND(4),
    XBN_GAME(5),
    XBN_ACHIEVEMENT(6),
    XBN_FRIEND(7),
    STEAM_GAME(8),
    FRANCHISE(9),
    COMPANY(10);

    companion object {
        /**
         * Searches entries in order by value; a null or unmatched value such as 42 yields UNKNOWN.
         */
        fun type(value: Int?): ListTagType = ListTagType.entries.firstOrNull { it.value == value } ?: UNKNOWN
    }

}
