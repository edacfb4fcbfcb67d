/*
 * Declares the single platform type an implementing item belongs to.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType

interface PlatformIdentifiable {
    val platform: PlatformType
}
