/*
 * Lists two contexts, PROFILE and NEWS, with no values or behaviour attached to either.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.misc

enum class AppRatingContext {
    PROFILE,
    NEWS
}
