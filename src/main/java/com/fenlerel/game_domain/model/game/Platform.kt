/*
 * Maps each platform id to its display resources, family grouping, colours, storage keys and
 * ordering, computed from the entry on each read. Most members are when tables with fallbacks for
 * entries they don't list: the all-platforms logo, a null family with a fixed colour, the full
 * title, or position 1000 in release order. platform() turns a stored or API value back into an
 * entry and gives NONE for null or unknown values. getSelectablePlatforms and
 * getLowerPlatformsForReleaseDates hold the same platform pairs, read in opposite directions.
 */
package com.fenlerel.game_domain.model.game

import androidx.compose.ui.graphics.Color
import com.fenlerel.game_domain.R

/**
 * The value is the platform id used by the API, the database csv columns and the settings maps.
 */
enum class Platform(val value: Int) {
    /**
     * Declaration order sets ordinal, which getUniqueColor turns into a hue. Inserting or moving
     * an entry therefore shifts the unique colours of every later entry. No two entries share a
     * value, so platform() has at most one match.
     */
    PS1(70),
    PS2(80),
    PS3(90),
    PS4(48),
    PS5(167),
    VITA(46),
    PSN(45),
    PSP(38),
    XBOX(11),
    XBOX_360(12),
    XBOX_ONE(49),
    X_SERIES_X(169),
    XBLA(36),
    NES(18),
    SNES(19),
    N64(40),
    GAMECUBE(21),
    WII(50),
    WIIU(41),
    SWITCH(91),
    SWITCH2(92),
    NVC(47),
    GAME_BOY(33),
    GAME_BOY_COLOR(22),
    GBA(24),
    DS(20),
    DS3(37),
    GAME_GEAR(35),
    MASTER_SYSTEM(64),
    MEGA_DRIVE(29),
    SATURN(32),
    DREAMCAST(23),
    PC(60),
    STADIA(101),
    ATARI_2600(59),
    TURBO_GX_16(86),
    LINUX(3),
    AMIGA(16),
    COMMODORE64(15),
    MAC(14),
    VR(1000),
    STEAM_DECK(1100),
    /**
     * Value 0 belongs to NONE, so platform(0) returns NONE by direct match, the same result as for
     * an unknown value.
     */
    ALL(2000),
    NONE(0);

    /**
     * ALL and NONE share one title.
     */
    val title: Int
        get() = when (this) {
            PS1 -> R.string.ps1
            PS2 -> R.string.ps2
            PS3 -> R.string.ps3
            PS4 -> R.string.ps4
            PS5 -> R.string.ps5
            VITA -> R.string.vita
            PSN -> R.string.psn
            PSP -> R.string.psp
            XBOX -> R.string.xbox
            XBOX_360 -> R.string.xbox_360
            XBOX_ONE -> R.string.xbox_one
            X_SERIES_X -> R.string.x_series_x
            XBLA -> R.string.xbla
            NES -> R.string.nes
            SNES -> R.string.snes
            N64 -> R.string.n64
            GAMECUBE -> R.string.game_cube
            WII -> R.string.wii
            WIIU -> R.string.wiiu
            SWITCH -> R.string.n_switch
            SWITCH2 -> R.string.n_switch2
            NVC -> R.string.nvc
            GAME_BOY -> R.string.gameboy
            GAME_BOY_COLOR -> R.string.gameboy_color
            GBA -> R.string.gba
            DS -> R.string.nds
            DS3 -> R.string.ds3
            GAME_GEAR -> R.string.game_gear
            MASTER_SYSTEM -> R.string.master_system
            MEGA_DRIVE -> R.string.mega_drive
            SATURN -> R.string.saturn
            DREAMCAST -> R.string.dreamcast
            PC -> R.string.pc
            STADIA -> R.string.stadia
            ATARI_2600 -> R.string.atari_2600
            TURBO_GX_16 -> R.string.turbo_gx16
            LINUX -> R.string.linux
            AMIGA -> R.string.amiga
            COMMODORE64 -> R.string.commodore64
            MAC -> R.string.mac
            VR -> R.string.vr
            STEAM_DECK -> R.string.steam_deck
            ALL, NONE -> R.string.all
        }

    /**
     * PSN, XBLA, NVC, LINUX, AMIGA, COMMODORE64, MAC, ALL and NONE have no logo of their own and
     * fall to the all-platforms drawable.
     */
    val logoFlat: Int
        get() = when (this) {
            PS1 -> R.drawable.ic_ps1
            PS2 -> R.drawable.ic_ps2
            PS3 -> R.drawable.ic_ps3
            PS4 -> R.drawable.ic_ps4
            PS5 -> R.drawable.ic_ps5
            VITA -> R.drawable.ic_vita
            PSP -> R.drawable.ic_psp
            XBOX -> R.drawable.ic_xbox
            XBOX_360 -> R.drawable.ic_xbox_360
            XBOX_ONE -> R.drawable.ic_xboxonelogo
            X_SERIES_X -> R.drawable.ic_xbox_series_x
            NES -> R.drawable.ic_nes
            SNES -> R.drawable.ic_snes
            N64 -> R.drawable.ic_nintendo64
            GAMECUBE -> R.drawable.ic_gamecube
            WII -> R.drawable.ic_wii
            WIIU -> R.drawable.ic_wiiu
            SWITCH -> R.drawable.ic_switch
            SWITCH2 -> R.drawable.switch2
            GAME_BOY -> R.drawable.ic_gameboy
            GAME_BOY_COLOR -> R.drawable.ic_gameboycolor
            GBA -> R.drawable.ic_gba
            DS -> R.drawable.ic_ds
            DS3 -> R.drawable.ic_ds3
            GAME_GEAR -> R.drawable.ic_game_gear
            MASTER_SYSTEM -> R.drawable.ic_mastersystem
            MEGA_DRIVE -> R.drawable.ic_genesis
            SATURN -> R.drawable.ic_saturn
            DREAMCAST -> R.drawable.ic_dreamcast
            PC -> R.drawable.ic_pc
            STADIA -> R.drawable.ic_stadia
            ATARI_2600 -> R.drawable.ic_atari2600
            TURBO_GX_16 -> R.drawable.ic_tg16
            VR -> R.drawable.ic_psvr
            STEAM_DECK -> R.drawable.ic_steam_deck_logo
            else -> R.drawable.ic_all_platforms
        }

    /**
     * STADIA, ATARI_2600, TURBO_GX_16, LINUX, AMIGA, COMMODORE64, MAC, VR, ALL and NONE belong to
     * no family, so color falls back to the fixed value for them.
     */
    val platformCollection: PlatformCollection?
        get() = when (this) {
            PS1, PS2, PS3, PS4, PS5, VITA, PSN, PSP -> PlatformCollection.SONY
            XBOX, XBOX_360, XBOX_ONE, X_SERIES_X, XBLA -> PlatformCollection.MICROSOFT
            NES, SNES, N64, GAMECUBE, WII, WIIU, SWITCH, SWITCH2, NVC, GAME_BOY, GAME_BOY_COLOR, GBA, DS, DS3 -> PlatformCollection.NINTENDO
            GAME_GEAR, MASTER_SYSTEM, MEGA_DRIVE, SATURN, DREAMCAST -> PlatformCollection.SEGA
            PC, STEAM_DECK -> PlatformCollection.PC
            else -> null
        }

    /**
     * Platforms in one family share that family's colour. getUniqueColor separates them instead:
     * PS1 (ordinal 0) gets hue 0, PS2 gets 137.508, and PS4 (ordinal 3) gets 412.524 mod 360,
     * which is 52.524.
     */
    val color: Color
        get() = platformCollection?.color ?: Color(0xFF1AB5B0)

    // One colour per platform, for charts where platforms of one collection sit side by side.
    // Hues step by the golden angle, so neighbouring entries get clearly different colours.
    fun getUniqueColor(): Color = Color.hsv((ordinal * 137.508f) % 360f, 0.65f, 0.85f)

    // Name for alphabetical ordering, where no Context is at hand to read title
    val platformName: String get() = name

    // Shorter title where one exists, for narrow labels
    val platformNameShort: Int
        get() = when (this) {
            // Only these eleven entries have a separate short string. Every other entry reuses
            // title, so a new short name needs a branch here.
            ATARI_2600 -> R.string.atari_2600_short
            COMMODORE64 -> R.string.commodore64_short
            DREAMCAST -> R.string.dreamcast_short
            GAME_BOY_COLOR -> R.string.gameboy_color_short
            GAMECUBE -> R.string.gamecube_short
            GBA -> R.string.gba_short
            MASTER_SYSTEM -> R.string.master_system_short
            TURBO_GX_16 -> R.string.turbo_gx16_short
            X_SERIES_X -> R.string.x_series_x_short
            XBOX_360 -> R.string.xbox_360_short
            XBOX_ONE -> R.string.xbox_one_short
            else -> title
        }

    /**
     * XBLA is in the MICROSOFT family, so it counts as Xbox too.
     */
    val isXbox: Boolean get() = platformCollection == PlatformCollection.MICROSOFT
    /**
     * PSN is in the SONY family, so it is PlayStation and, because isPlayStationHomeConsole
     * excludes only VITA and PSP, a home console as well.
     */
    val isPlayStation: Boolean get() = platformCollection == PlatformCollection.SONY
    // Handheld PlayStation platforms (Vita, PSP) are no home consoles
    val isPlayStationHomeConsole: Boolean get() = isPlayStation && this != VITA && this != PSP

    // Layout settings and list ids of the per-platform collection and completed lists
    val collectionLayoutKey: String get() = "collection_$value"
    /**
     * These keys are built from value, not name, so renaming an entry keeps them while changing a
     * value changes them. PS5 gives completed_167 and Completed Platform167.
     */
    val completedLayoutKey: String get() = "completed_$value"
    val collectionListId: String get() = "Collection Platform$value"
    val completedListId: String get() = "Completed Platform$value"

    // PS3, PS4 and Vita trophy icons are wide; PS5 ones are square
    val horizontalPlaceholderImage: Boolean
        get() = this == PS3 || this == PS4 || this == VITA

    // Position of this platform in release order, 1000 if not listed
    val releaseOrder: Int
        get() = RELEASE_DATE_ORDER.indexOf(this).takeIf { it >= 0 } ?: 1000

    /**
     * Newer platforms that also play this platform's games.
     */
    fun getSelectablePlatforms(): List<Platform> = when (this) {
        // For each pair listed here, getLowerPlatformsForReleaseDates lists the reverse pair. For
        // example, PS4 lists PS5 here and PS5 lists PS4 there. Editing one table without the other
        // breaks that match.
        PS4 -> listOf(PS5)
        XBOX_ONE -> listOf(X_SERIES_X)
        XBOX_360 -> listOf(XBOX_ONE, X_SERIES_X)
        SWITCH -> listOf(SWITCH2)
        PC -> listOf(STEAM_DECK)
        else -> emptyList()
    }

    /**
     * Older platforms whose release dates stand for this one, nearest first.
     */
    fun getLowerPlatformsForReleaseDates(): List<Platform> = when (this) {
        PS5 -> listOf(PS4)
        // XBOX_ONE comes before XBOX_360 because the list is ordered nearest first.
        X_SERIES_X -> listOf(XBOX_ONE, XBOX_360)
        XBOX_ONE -> listOf(XBOX_360)
        SWITCH2 -> listOf(SWITCH)
        STEAM_DECK -> listOf(PC)
        else -> emptyList()
    }

    /**
     * platform() searches entries in declaration order. The null check sits inside the predicate,
     * so a null value matches nothing and falls to NONE.
     */
    companion object {
        /**
         * releaseOrder is the index in this list, so PC gives 0 and SWITCH2 gives 36. PSN, XBLA,
         * NVC, STADIA, VR, ALL and NONE are absent and get 1000, which sorts them after every
         * listed platform.
         */
        val RELEASE_DATE_ORDER = listOf(
            PC, MAC, LINUX, ATARI_2600, NES, MASTER_SYSTEM, GAME_BOY, GAME_BOY_COLOR,
            GAME_GEAR, COMMODORE64, TURBO_GX_16, MEGA_DRIVE, SNES, AMIGA, SATURN, PS1, N64,
            DREAMCAST, PS2, GBA, GAMECUBE, XBOX, DS, PSP, XBOX_360, PS3, WII, DS3, VITA, WIIU, PS4,
            XBOX_ONE, SWITCH, X_SERIES_X, PS5, STEAM_DECK, SWITCH2
        )

        /**
         * A fixed list of four platforms in this order. PSN itself is not part of it.
         */
        val PSN_CONNECTED = listOf(PS5, PS4, PS3, VITA)

        /**
         * A null or unknown value gives NONE.
         */
        fun platform(value: Int?): Platform = entries.firstOrNull { value != null && it.value == value } ?: NONE
    }
}
