/*
 * Fixed integer codes, starting at 1, for the kinds of profile item.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.lists

// Enumeration for item types
enum class ProfileItemType(val value: Int) {
    WISHLIST(1),
    BACKLOG(2),
    FAVOURITES(3),
    CUSTOM(4),
    RATINGS(5),
    GOTY(6)
}
