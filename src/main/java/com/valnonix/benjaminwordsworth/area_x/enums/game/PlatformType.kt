/*
 * Maps each supported game platform to an integer code, display strings, drawable and colour
 * resources, and fixed string keys, so one constant drives the text, icons and colours wherever a
 * platform is shown or sent. Raw integer codes come in through platform() and platforms(), which
 * turn numbers into constants and fall back to NONE. The Parcel methods carry a constant by its
 * name instead of its code. The companion lists pick fixed subsets and orders, and releaseOrder
 * ranks a platform by its index in RELEASE_DATE_ORDER. Titles and the Steam Deck colours are
 * worked out on every call from the app context and the current theme, so they follow the present
 * resources and theme.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.game

import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.settings.AppTheme
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper

/**
 * The constructor value is the integer code that platform() matches and releaseOrder compares. As
 * shown, every code is distinct, and both rely on that because each stops at the first match.
 */
enum class PlatformType(override val value: Int) : ListItemSelection {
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
    ALL(2000),
    /**
     * NONE(0) is the fallback that platform() returns for null or unknown codes. platforms() drops
     * it, isUnique excludes it, and its titles are empty strings.
     */
    NONE(0);

    /**
     * ListItemSelection is served by the default, non-favourite forms: title() gives the full
     * title and iconDrawable() gives the plain logo, so ALL shows the all-platforms text and icon
     * here.
     */
    override fun title(): String = fullTitle()
    override fun iconDrawable(): Int = logoDrawable()

    /**
     * Each call looks up a string resource through AppContext.instance, so nothing is cached and
     * the text follows the current resources. Only ALL reads isAllFavourites: true swaps the
     * all-platforms label for the all-time-favourites label, and every other constant ignores the
     * flag.
     */
    fun fullTitle(isAllFavourites: Boolean = false): String = when(this) {
        PS5 -> AppContext.instance.getString(R.string.ps5)
        PS4 -> AppContext.instance.getString(R.string.ps4)
        PS3 -> AppContext.instance.getString(R.string.ps3)
        PS2 -> AppContext.instance.getString(R.string.ps2)
        PS1 -> AppContext.instance.getString(R.string.ps1)
        PSP -> AppContext.instance.getString(R.string.psp)
        VITA -> AppContext.instance.getString(R.string.vita)
        PSN -> AppContext.instance.getString(R.string.psn)
        X_SERIES_X -> AppContext.instance.getString(R.string.xbox_series_x)
        XBOX_ONE -> AppContext.instance.getString(R.string.xbox_one)
        XBOX_360 -> AppContext.instance.getString(R.string.xbox_360)
        XBOX -> AppContext.instance.getString(R.string.xbox)
        XBLA -> AppContext.instance.getString(R.string.xbla)
        SWITCH -> AppContext.instance.getString(R.string.nSwitch)
        WIIU -> AppContext.instance.getString(R.string.wiiu)
        WII -> AppContext.instance.getString(R.string.wii)
        GAMECUBE -> AppContext.instance.getString(R.string.gamecube)
        N64 -> AppContext.instance.getString(R.string.n64)
        SNES -> AppContext.instance.getString(R.string.snes)
        NES -> AppContext.instance.getString(R.string.nes)
        NVC -> AppContext.instance.getString(R.string.nvc)
        DS3 -> AppContext.instance.getString(R.string.ds3)
        DS -> AppContext.instance.getString(R.string.ds)
        GBA -> AppContext.instance.getString(R.string.gba)
        GAME_BOY_COLOR -> AppContext.instance.getString(R.string.gbc)
        GAME_BOY -> AppContext.instance.getString(R.string.gameboy)
        DREAMCAST -> AppContext.instance.getString(R.string.dreamcast)
        SATURN -> AppContext.instance.getString(R.string.saturn)
        MEGA_DRIVE -> AppContext.instance.getString(R.string.mega_drive)
        MASTER_SYSTEM -> AppContext.instance.getString(R.string.master_system)
        GAME_GEAR -> AppContext.instance.getString(R.string.game_gear)
        AMIGA -> AppContext.instance.getString(R.string.amiga)
        COMMODORE64 -> AppContext.instance.getString(R.string.commodore64)
        ATARI_2600 -> AppContext.instance.getString(R.string.atari_2600)
        TURBO_GX_16 -> AppContext.instance.getString(R.string.tgx16)
        MAC -> AppContext.instance.getString(R.string.mac)
        LINUX -> AppContext.instance.getString(R.string.linux)
        STADIA -> AppContext.instance.getString(R.string.stadia)
        VR -> AppContext.instance.getString(R.string.vr)
        PC -> AppContext.instance.getString(R.string.pc)
        STEAM_DECK -> AppContext.instance.getString(R.string.steam_deck)
        ALL -> if (isAllFavourites) AppContext.instance.getString(R.string.all_time_favs)
               else AppContext.instance.getString(R.string.all_platforms)
        NONE -> ""
    }

    /**
     * Several constants use a separate short resource, while the rest reuse the same resource as
     * fullTitle(). Unlike fullTitle(), ALL has no favourites variant here, and NONE still gives an
     * empty string.
     */
    fun titleShort(): String = when(this) {
        PS5 -> AppContext.instance.getString(R.string.ps5)
        PS4 -> AppContext.instance.getString(R.string.ps4)
        PS3 -> AppContext.instance.getString(R.string.ps3)
        PS2 -> AppContext.instance.getString(R.string.ps2)
        PS1 -> AppContext.instance.getString(R.string.ps1)
        PSP -> AppContext.instance.getString(R.string.psp)
        VITA -> AppContext.instance.getString(R.string.vita_short)
        PSN -> AppContext.instance.getString(R.string.psn)
        X_SERIES_X -> AppContext.instance.getString(R.string.xbox_series_x_short)
        XBOX_ONE -> AppContext.instance.getString(R.string.xbox_one_short)
        XBOX_360 -> AppContext.instance.getString(R.string.xbox_360_short)
        XBOX -> AppContext.instance.getString(R.string.xbox)
        XBLA -> AppContext.instance.getString(R.string.xbla)
        SWITCH -> AppContext.instance.getString(R.string.nSwitch)
        WIIU -> AppContext.instance.getString(R.string.wiiu)
        WII -> AppContext.instance.getString(R.string.wii)
        GAMECUBE -> AppContext.instance.getString(R.string.gamecube_short)
        N64 -> AppContext.instance.getString(R.string.n64)
        SNES -> AppContext.instance.getString(R.string.snes)
        NES -> AppContext.instance.getString(R.string.nes)
        NVC -> AppContext.instance.getString(R.string.nvc)
        DS3 -> AppContext.instance.getString(R.string.ds3)
        DS -> AppContext.instance.getString(R.string.ds)
        GBA -> AppContext.instance.getString(R.string.gba_short)
        GAME_BOY_COLOR -> AppContext.instance.getString(R.string.gbc_short)
        GAME_BOY -> AppContext.instance.getString(R.string.gameboy_short)
        DREAMCAST -> AppContext.instance.getString(R.string.dreamcast)
        SATURN -> AppContext.instance.getString(R.string.saturn)
        MEGA_DRIVE -> AppContext.instance.getString(R.string.mega_drive)
        MASTER_SYSTEM -> AppContext.instance.getString(R.string.master_system_short)
        GAME_GEAR -> AppContext.instance.getString(R.string.game_gear)
        AMIGA -> AppContext.instance.getString(R.string.amiga)
        COMMODORE64 -> AppContext.instance.getString(R.string.commodore64)
        ATARI_2600 -> AppContext.instance.getString(R.string.atari_2600_short)
        TURBO_GX_16 -> AppContext.instance.getString(R.string.tgx16_short)
        MAC -> AppContext.instance.getString(R.string.mac)
        LINUX -> AppContext.instance.getString(R.string.linux)
        STADIA -> AppContext.instance.getString(R.string.stadia)
        VR -> AppContext.instance.getString(R.string.vr_short)
        PC -> AppContext.instance.getString(R.string.pc)
        STEAM_DECK -> AppContext.instance.getString(R.string.steam_deck)
        ALL -> AppContext.instance.getString(R.string.all_platforms)
        NONE -> ""
    }

    /**
     * The else branch catches PSN, XBLA, NVC, AMIGA, COMMODORE64, MAC, LINUX and NONE. These get
     * the same all-games icon that ALL gets when isAllFavourites is false; only ALL with true gets
     * the favourite star.
     */
    fun logoDrawable(isAllFavourites: Boolean = false): Int = when(this) {
        PS5 -> R.drawable.ic_ps5
        PS4 -> R.drawable.ic_ps4
        PS3 -> R.drawable.ic_ps3
        PS2 -> R.drawable.ic_ps2
        PS1 -> R.drawable.ic_ps1
        PSP -> R.drawable.ic_psp
        VITA -> R.drawable.ic_vita
        X_SERIES_X -> R.drawable.ic_xbox_series_x
        XBOX_ONE -> R.drawable.ic_xboxonelogo
        XBOX_360 -> R.drawable.ic_xbox_360
        XBOX -> R.drawable.ic_xbox
        SWITCH -> R.drawable.ic_switch
        WIIU -> R.drawable.ic_wiiu
        WII -> R.drawable.ic_wii
        GAMECUBE -> R.drawable.ic_gamecube
        N64 -> R.drawable.ic_nintendo64
        SNES -> R.drawable.ic_snes
        NES -> R.drawable.ic_nes
        DS3 -> R.drawable.ic_3ds
        DS -> R.drawable.ic_ds
        GBA -> R.drawable.ic_gba
        GAME_BOY_COLOR -> R.drawable.ic_gameboycolor
        GAME_BOY -> R.drawable.ic_gameboy
        DREAMCAST -> R.drawable.ic_dreamcast
        SATURN -> R.drawable.ic_saturn
        MEGA_DRIVE -> R.drawable.ic_genesis
        MASTER_SYSTEM -> R.drawable.ic_mastersystem
        GAME_GEAR -> R.drawable.ic_game_gear
        ATARI_2600 -> R.drawable.ic_atari2600
        TURBO_GX_16 -> R.drawable.ic_tg16
        STADIA -> R.drawable.ic_stadia
        VR -> R.drawable.ic_vr
        PC -> R.drawable.ic_pc
        STEAM_DECK -> R.drawable.ic_steam_deck_logo
        ALL -> if (isAllFavourites) R.drawable.ic_list_favourite_star else R.drawable.ic_allgames
        else -> R.drawable.ic_allgames
    }

    /**
     * Has the same shape as logoDrawable() but uses the circular menu set. VR also has no entry of
     * its own here, so VR joins the else branch and shows the all-games circle.
     */
    fun logoCircleDrawable(isAllFavourites: Boolean = false): Int = when(this) {
        PS5 -> R.drawable.ic_add_game_menu_ps5
        PS4 -> R.drawable.ic_add_game_menu_ps4
        PS3 -> R.drawable.ic_add_game_menu_ps3
        PS2 -> R.drawable.ic_add_game_menu_ps2
        PS1 -> R.drawable.ic_add_game_menu_ps1
        PSP -> R.drawable.ic_add_game_menu_psp
        VITA -> R.drawable.ic_add_game_menu_vita
        X_SERIES_X -> R.drawable.ic_add_game_menu_x_series_x
        XBOX_ONE -> R.drawable.ic_add_game_menu_xb1
        XBOX_360 -> R.drawable.ic_add_game_menu_360
        XBOX -> R.drawable.ic_add_game_menu_xbox
        SWITCH -> R.drawable.ic_add_game_menu_switch
        WIIU -> R.drawable.ic_add_game_menu_wiiu
        WII -> R.drawable.ic_add_game_menu_wii
        GAMECUBE -> R.drawable.ic_add_game_menu_gc
        N64 -> R.drawable.ic_add_game_menu_n64
        SNES -> R.drawable.ic_add_game_menu_snes
        NES -> R.drawable.ic_add_game_menu_nes
        DS3 -> R.drawable.ic_add_game_menu_3ds
        DS -> R.drawable.ic_add_game_menu_ds
        GBA -> R.drawable.ic_add_game_menu_gba
        GAME_BOY_COLOR -> R.drawable.ic_add_game_menu_gbc
        GAME_BOY -> R.drawable.ic_add_game_menu_gb
        DREAMCAST -> R.drawable.ic_add_game_menu_dc
        SATURN -> R.drawable.ic_add_game_menu_saturn
        MEGA_DRIVE -> R.drawable.ic_add_game_menu_md
        MASTER_SYSTEM -> R.drawable.ic_add_game_menu_ms
        GAME_GEAR -> R.drawable.ic_add_game_menu_game_gear
        ATARI_2600 -> R.drawable.ic_add_game_menu_atari2600
        TURBO_GX_16 -> R.drawable.ic_add_game_menu_tg16
        STADIA -> R.drawable.ic_add_game_stadia
        PC -> R.drawable.ic_add_game_menu_pc
        STEAM_DECK -> R.drawable.ic_add_game_steam_deck
        ALL -> if (isAllFavourites) R.drawable.ic_list_favourite_star else R.drawable.add_game_menu_all
        else -> R.drawable.add_game_menu_all
    }

    /**
     * Returns a colour resource id, not a resolved colour. The when covers every constant without
     * an else, so adding a constant fails compilation until it is placed in a branch. STEAM_DECK
     * reads ThemeHelper.currentTheme on each call: it gives black under LIGHT and white under any
     * other theme.
     */
    fun color(): Int = when(this) {
        PS5, PS4, PS3, PS2, PS1, PSP, VITA -> R.color.blueColor
        X_SERIES_X, XBOX_ONE, XBOX_360, XBOX -> R.color.greenColor
        SWITCH, WIIU, WII, N64, SNES, NES -> R.color.redColor
        DS3, DS, GBA -> R.color.lightBlueColor
        GAME_BOY_COLOR -> R.color.yellowColor
        GAME_BOY -> R.color.lightBlueColor
        DREAMCAST -> R.color.pinkColor
        SATURN -> R.color.yellowColor
        MEGA_DRIVE, MASTER_SYSTEM -> R.color.turquoiseColor
        STADIA -> R.color.redColor
        VR -> R.color.orangeColor
        PC, GAMECUBE, GAME_GEAR, AMIGA, COMMODORE64, ATARI_2600, TURBO_GX_16, MAC, LINUX -> R.color.purpleColor
        STEAM_DECK -> if (ThemeHelper.currentTheme == AppTheme.LIGHT) R.color.black else R.color.white
        ALL -> R.color.turquoiseColor
        PSN, XBLA, NVC -> R.color.purpleColor
        NONE -> R.color.purpleColor
    }

    /**
     * Gives a pair of colour resource ids, light first and dark second, grouped by platform
     * family. STEAM_DECK returns the same colour twice, so its gradient is flat, and it flips with
     * the theme like color(). ALL and NONE share one pair.
     */
    fun gradient(): Pair<Int, Int> = when(this) {
        PS5, PS4, PS3, PS2, PS1, PSP, VITA, PSN -> Pair(R.color.psnLight, R.color.psnDark)
        X_SERIES_X, XBOX_ONE, XBOX_360, XBOX, XBLA -> Pair(R.color.xboxLiveLight, R.color.xboxLiveDark)
        SWITCH, WIIU, WII, GAMECUBE, N64, SNES, NES, NVC, DS3, DS, GBA, GAME_BOY_COLOR, GAME_BOY -> Pair(R.color.nintendoLight, R.color.nintendoDark)
        DREAMCAST, SATURN, MEGA_DRIVE, MASTER_SYSTEM, GAME_GEAR -> Pair(R.color.segaLight, R.color.segaDark)
        AMIGA, COMMODORE64, ATARI_2600, TURBO_GX_16, MAC, LINUX, VR, PC -> Pair(R.color.purpleLight, R.color.purpleColor)
        STADIA -> Pair(R.color.stadiaLight, R.color.stadiaDark)
        STEAM_DECK -> if (ThemeHelper.currentTheme == AppTheme.LIGHT) Pair(R.color.black, R.color.black) else Pair(R.color.white, R.color.white)
        ALL, NONE -> Pair(R.color.lightBlueColor, R.color.turquoiseColor)
    }

    /**
     * These are fixed English literals that do not go through resources, so they stay the same in
     * every language, unlike fullTitle(). NONE is the only constant that reaches the else branch,
     * and it gives an empty string.
     */
    fun getTrackKey(): String = when(this) {
        PS5 -> "PS5"
        PS4 -> "PS4"
        PS3 -> "PS3"
        PS2 -> "PS2"
        PS1 -> "PS1"
        PSP -> "PSP"
        VITA -> "PS Vita"
        PSN -> "PSN"
        X_SERIES_X -> "Xbox Series X"
        XBOX_ONE -> "Xbox One"
        XBOX_360 -> "Xbox 360"
        XBOX -> "Xbox"
        XBLA -> "XBLA"
        SWITCH -> "Switch"
        WIIU -> "Wii U"
        WII -> "Wii"
        GAMECUBE -> "GameCube"
        N64 -> "Nintendo 64"
        SNES -> "SNES"
        NES -> "NES"
        NVC -> "NVC"
        DS3 -> "3DS"
        DS -> "DS"
        GBA -> "GBA"
        GAME_BOY_COLOR -> "Game Boy Color"
        GAME_BOY -> "Game Boy"
        DREAMCAST -> "Dreamcast"
        SATURN -> "Sega Saturn"
        MEGA_DRIVE -> "Genesis"
        MASTER_SYSTEM -> "Master System"
        GAME_GEAR -> "Game Gear"
        AMIGA -> "Amiga"
        COMMODORE64 -> "Commodore 64"
        ATARI_2600 -> "Atari 2600"
        TURBO_GX_16 -> "TurboGrafx-16"
        MAC -> "Mac"
        LINUX -> "Linux"
        STADIA -> "Stadia"
        VR -> "Virtual Reality"
        PC -> "PC"
        STEAM_DECK -> "Steam Deck"
        ALL -> "All"
        else -> ""
    }

    /**
     * Maps every constant to a fixed key without an else branch. STEAM_DECK shares "pc" with PC,
     * ALL maps to "bestScore", and the nine constants in the empty-string branch have no key.
     * Every entry of RATINGS has a non-empty key here.
     */
    fun networkRatingKey(): String {
        return when(this) {
            PS5 -> "ps5"
            PS4 -> "ps4"
            PS3 -> "ps3"
            PS2 -> "ps2"
            PS1 -> "ps1"
            PSP -> "psp"
            VITA -> "psVita"
            X_SERIES_X -> "xSeriesX"
            XBOX_ONE -> "xboxOne"
            XBOX_360 -> "xbox360"
            XBOX -> "xbox"
            SWITCH -> "switch"
            WIIU -> "wiiU"
            WII -> "wii"
            GAMECUBE -> "gameCube"
            N64 -> "nintendo64"
            SNES -> "snes"
            NES -> "nes"
            DS3 -> "threeDS"
            DS -> "nds"
            GBA -> "gba"
            GAME_BOY_COLOR -> "gameboyColor"
            GAME_BOY -> "gameboy"
            DREAMCAST -> "dreamcast"
            SATURN -> "saturn"
            MEGA_DRIVE -> "megaDrive"
            MASTER_SYSTEM -> "masterSystem"
            GAME_GEAR -> "gameGear"
            ATARI_2600 -> "atari2600"
            TURBO_GX_16 -> "turboGrafx16"
            STADIA -> "stadia"
            PC -> "pc"
            STEAM_DECK -> "pc"
            PSN, XBLA, NVC, AMIGA, COMMODORE64, MAC, LINUX, VR, NONE -> ""
            ALL -> "bestScore"
        }
    }

    // Position of this platform in release date order, 1000 if not listed
    val releaseOrder: Int get() {
        // forEachIndexed is inline, so the return inside the lambda exits the getter itself with
        // the index, and .run is reached only when no entry matched. Matching is by value: PC
        // gives 0, PS5 gives 34 and STEAM_DECK gives 35. PSN is not in the list, so it gives 1000,
        // which sorts unlisted platforms after all listed ones.
        return RELEASE_DATE_ORDER.forEachIndexed { index, platformType ->
            if (platformType.value == this.value) return index
        }.run {
            1000
        }
    }

    /**
     * Returns true for every real platform and false only for the two placeholder constants, ALL
     * and NONE.
     */
    val isUnique: Boolean get() = this != NONE && this != ALL


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlatformType> = Creator()

        /**
         * The list index is the rank returned by releaseOrder, so inserting an entry shifts
         * every later platform's rank.
         */
        val RELEASE_DATE_ORDER = arrayListOf(
            PC, MAC, LINUX, ATARI_2600, NES, MASTER_SYSTEM, GAME_BOY, GAME_BOY_COLOR,
            GAME_GEAR, COMMODORE64, TURBO_GX_16, MEGA_DRIVE, SNES, AMIGA, SATURN, PS1, N64,
            DREAMCAST, PS2, GBA, GAMECUBE, XBOX, DS, PSP, XBOX_360, PS3, WII, DS3, VITA, WIIU, PS4,
            XBOX_ONE, SWITCH, X_SERIES_X, PS5, STEAM_DECK
        )

        /**
         * These are fixed read-only subsets: PSN_CONNECTED holds four constants and XBL_CONNECTED
         * holds three, and neither contains ALL or NONE.
         */
        val PSN_CONNECTED = listOf(PS3, PS4, PS5, VITA)
        val XBL_CONNECTED = listOf(XBOX_360, XBOX_ONE, X_SERIES_X)

        /**
         * Converts a list of codes into constants, keeping input order and duplicates. A null list
         * gives an empty list. Codes that platform() cannot match, and 0 itself, are dropped
         * because both come back as NONE. For example, [48, 999, 0, 48, 2000] yields [PS4, PS4,
         * ALL]; ALL is kept because only NONE is filtered out.
         */
        fun platforms(values: ArrayList<Int>?): ArrayList<PlatformType> {
            if (values == null) return arrayListOf()
            val buildPlatforms = arrayListOf<PlatformType>()
            values.forEach { platformValue ->
                platform(platformValue).also {
                    if (it != NONE) buildPlatforms.add(it)
                }
            }
            return buildPlatforms
        }

        /**
         * Scans all constants in declaration order and returns the first whose value equals the
         * code. A null code never matches, so it falls through to NONE, as does any unknown code.
         * A code of 0 also gives NONE, by matching NONE's own value.
         */
        fun platform(value: Int?): PlatformType {
             values().forEach { type ->
                 if (value != null && type.value == value) return type
             }.run {
                 return NONE
             }
        }

        /**
         * CURRENT_GEN and RELEASES hold the same six platforms in the same order, but they are
         * separate mutable lists, so changing one does not change the other.
         */
        val CURRENT_GEN = arrayListOf(PS5, X_SERIES_X, PS4, XBOX_ONE, SWITCH, PC)
        val RELEASES = arrayListOf(PS5, X_SERIES_X, PS4, XBOX_ONE, SWITCH, PC)
        /**
         * Starts with ALL, whose networkRatingKey() is "bestScore"; every later entry also has a
         * non-empty rating key.
         */
        val RATINGS = arrayListOf(ALL, PC, PS5, PS4, PS3, PS2, PS1, VITA, PSP, X_SERIES_X, XBOX_ONE, XBOX_360, XBOX, SWITCH, WIIU, WII, GAMECUBE, N64, DS3, DS, GBA, DREAMCAST)
        /**
         * Holds every constant except PSN, XBLA, NVC, AMIGA, COMMODORE64, MAC, LINUX, VR and NONE,
         * with ALL first.
         */
        val VALUES_IN_USE = arrayListOf(ALL, PC, STEAM_DECK, PS5, PS4, PS3, PS2, PS1, VITA, PSP, X_SERIES_X, XBOX_ONE, XBOX_360, XBOX, SWITCH, WIIU, WII, GAMECUBE, N64, SNES, NES,
            DS3, DS, GBA, GAME_BOY_COLOR, GAME_BOY, DREAMCAST, SATURN, MEGA_DRIVE, MASTER_SYSTEM, GAME_GEAR, ATARI_2600, TURBO_GX_16, STADIA)
    }

    /**
     * Rebuilds a constant from the name written by writeToParcel(). valueOf throws
     * IllegalArgumentException if the name matches no constant, and the !! throws if the parcel
     * holds a null string, so both sides must agree on the constant names.
     */
    class Creator : Parcelable.Creator<PlatformType> {
        override fun createFromParcel(parcel: Parcel): PlatformType {
            return PlatformType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PlatformType?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so 0 is the expected answer for describeContents.
     */
    override fun describeContents(): Int { return 0 }
    /**
     * Writes the constant's name, not its integer value, and createFromParcel must read it back
     * the same way. Renaming a constant therefore changes what gets written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(this.name) }
}
