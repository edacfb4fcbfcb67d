/*
 * Tracks platforms via check and add calls, also readable and writable as comma-separated text.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType

interface PlatformsIdentifiable {
    fun containsPlatform(platform: PlatformType): Boolean
    fun addPlatform(platform: PlatformType)
    var platformsCsv: String
}
