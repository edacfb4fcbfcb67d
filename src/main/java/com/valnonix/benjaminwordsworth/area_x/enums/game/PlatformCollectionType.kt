/*
 * Groups platforms by vendor family and gives each family a display title, the PlatformType
 * members it covers, a logo, one color and a two-color gradient. Every method switches
 * exhaustively on the constant, so a new family must be handled in all five. No method here reads
 * the integer value.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.game

import com.valnonix.benjaminwordsworth.area_x.R

enum class PlatformCollectionType(val value: Int) {
    PC(0),
    NINTENDO(1),
    SONY(2),
    MICROSOFT(3),
    SEGA(4);

    /**
     * Titles are hard-coded literals rather than string resources, so they are not localized.
     */
    fun getTitle(): String {
        return when (this) {
            PC -> "PC"
            NINTENDO -> "Nintendo"
            SONY -> "PlayStation"
            MICROSOFT -> "Xbox"
            SEGA -> "Sega"
        }
    }

    /**
     * Each call builds a new list in the order written, e.g. SONY yields seven entries starting
     * with PS5.
     */
    fun getPlatforms(): List<PlatformType> {
        return when (this) {
            PC -> listOf(PlatformType.PC)
            NINTENDO -> listOf(PlatformType.SWITCH, PlatformType.WIIU, PlatformType.WII, PlatformType.GAMECUBE, PlatformType.N64, PlatformType.SNES, PlatformType.NES, PlatformType.DS3, PlatformType.DS, PlatformType.GBA, PlatformType.GAME_BOY_COLOR, PlatformType.GAME_BOY)
            SONY -> listOf(PlatformType.PS5, PlatformType.PS4, PlatformType.PS3, PlatformType.PS2, PlatformType.PS1, PlatformType.VITA, PlatformType.PSP)
            MICROSOFT -> listOf(PlatformType.X_SERIES_X, PlatformType.XBOX_ONE, PlatformType.XBOX_360, PlatformType.XBOX)
            SEGA -> listOf(PlatformType.DREAMCAST, PlatformType.SATURN, PlatformType.MEGA_DRIVE, PlatformType.MASTER_SYSTEM, PlatformType.GAME_GEAR)
        }
    }

    fun getLogo(): Int {
        return when (this) {
            PC -> R.drawable.pc_logo
            NINTENDO -> R.drawable.nintendo_logo
            SONY -> R.drawable.playstation_logo
            MICROSOFT -> R.drawable.ic_xbox_live_logo
            SEGA -> R.drawable.sega_logo
        }
    }

    /**
     * Returns a color resource id, not an ARGB value, so it must be resolved through resources
     * before drawing.
     */
    fun getColor(): Int {
        return when (this) {
            PC -> R.color.purpleLight
            NINTENDO -> R.color.nintendoLight
            SONY -> R.color.psnLight
            MICROSOFT -> R.color.xboxLiveLight
            SEGA -> R.color.segaDark
        }
    }

    /**
     * The Pair holds the gradient's two color resource ids in order, e.g. PC gives purpleLight
     * then purpleColor.
     */
    fun gradient(): Pair<Int, Int> {
        return when (this) {
            PC -> Pair(R.color.purpleLight, R.color.purpleColor)
            NINTENDO -> Pair(R.color.nintendoLight, R.color.nintendoDark)
            SONY -> Pair(R.color.psnLight, R.color.psnDark)
            MICROSOFT -> Pair(R.color.xboxLiveLight, R.color.xboxLiveDark)
            SEGA -> Pair(R.color.segaLight, R.color.segaDark)
        }
    }
}
