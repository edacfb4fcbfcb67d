/*
 * Gives each game or content service its display text, drawables, profile section and platform
 * list, read from app resources through the shared AppContext instance. Only AREAX, PSN, XBOXLIVE
 * and STEAM have login titles, avatar filenames and small icons; the other services mostly get
 * empty strings, null or shared fallbacks. Several methods build on others: link titles fall back
 * to title() and link icons to iconResource(true). Integer lookup goes by declaration order, so
 * inserting or reordering constants changes which service a stored number maps to.
 */
package com.valnonix.benjaminwordsworth.area_x.enums

import android.content.Context
import android.graphics.drawable.Drawable

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

/**
 * Declaration order matters because type() matches on ordinal.
 */
enum class GameServiceType {
    AREAX,
    PSN,
    XBOXLIVE,
    STEAM,
    TWITCH,
    YOUTUBE,
    MICROSOFT,
    APPLE,
    ANDROID;

    /**
     * Services that have no regular icon entry, such as APPLE or ANDROID, get ic_wishlist at
     * either size; AREAX has only a small icon, so it too gets ic_wishlist when small is false.
     */
    fun iconResource(small: Boolean): Int {
        if (small) {
            // Services without a small icon fall back to the regular one
            when (this) {
                AREAX -> return R.drawable.ic_area_x
                PSN -> return R.drawable.ic_psn_logo_small
                XBOXLIVE -> return R.drawable.ic_xbox_live_logo_small
                STEAM -> return R.drawable.steam_logo_small
                else -> {}
            }
        }

        return when (this) {
            PSN -> R.drawable.ic_psn_logo
            XBOXLIVE -> R.drawable.ic_xbox_live_logo
            STEAM -> R.drawable.steam_logo
            TWITCH -> R.drawable.twitch
            MICROSOFT -> R.drawable.microsoft
            YOUTUBE -> R.drawable.youtube
            else -> R.drawable.ic_wishlist
        }
    }

    /**
     * The when lists every constant without an else, so adding a constant forces this mapping to
     * be updated.
     */
    fun loginButtonTitle(): String = when (this) {
        AREAX -> AppContext.instance.getString(R.string.areax_login_button_header)
        PSN -> AppContext.instance.getString(R.string.psn_login_button_header)
        XBOXLIVE -> AppContext.instance.getString(R.string.xbox_live_login_button_header)
        STEAM -> AppContext.instance.getString(R.string.steam_login_button_header)
        TWITCH,
        MICROSOFT,
        YOUTUBE,
        APPLE,
        ANDROID -> ""
    }

    /**
     * Services outside CONNECTABLE get an empty filename.
     */
    fun avatarFilename(): String = when (this) {
        AREAX -> "avatar"
        PSN -> "psn_avatar"
        XBOXLIVE -> "xbox_live_avatar"
        STEAM -> "steam_avatar"
        else -> ""
    }

    fun title(): String = when (this) {
        AREAX -> AppContext.instance.getString(R.string.app_name)
        PSN -> AppContext.instance.getString(R.string.game_service_psn)
        XBOXLIVE -> AppContext.instance.getString(R.string.game_service_xbox_live)
        STEAM -> AppContext.instance.getString(R.string.game_service_steam)
        TWITCH -> AppContext.instance.getString(R.string.game_service_twitch)
        MICROSOFT -> AppContext.instance.getString(R.string.game_service_microsoft)
        YOUTUBE -> AppContext.instance.getString(R.string.game_service_youtube)
        APPLE -> AppContext.instance.getString(R.string.game_service_apple)
        ANDROID -> AppContext.instance.getString(R.string.game_service_android)
    }

    /**
     * PSN and XBOXLIVE link to their trophy and achievement sections; all others reuse the plain
     * service title.
     */
    fun getServiceLinkTitle(): String = when (this) {
        PSN -> AppContext.instance.getString(R.string.psn_section_trophies)
        XBOXLIVE -> AppContext.instance.getString(R.string.xbox_live_section_achievements)
        else -> title()
    }

    /**
     * Other services reuse the small icon, so TWITCH gets its regular twitch drawable and AREAX
     * gets ic_area_x.
     */
    fun getServiceLinkIconResource(): Int = when (this) {
        PSN -> R.drawable.ic_psn_trophy_platinum
        XBOXLIVE -> R.drawable.ic_gamer_score_color
        else -> iconResource(true)
    }

    /**
     * AREAX shares the Steam background, and MICROSOFT shares the Xbox one.
     */
    fun getServiceLinkBackgroundResource(): Int = when (this) {
        AREAX,
        STEAM -> R.drawable.bg_steam_rounded
        PSN -> R.drawable.bg_psn_rounded
        XBOXLIVE,
        MICROSOFT -> R.drawable.bg_xbl_rounded
        TWITCH -> R.drawable.bg_twitch_rounded
        YOUTUBE -> R.drawable.bg_youtube_rounded
        APPLE -> R.drawable.app_store
        ANDROID -> R.drawable.google_play
    }

    /**
     * Every service without its own profile section maps to LISTS.
     */
    fun getProfileSectionType(): UserProfileSectionType = when (this) {
        AREAX,
        TWITCH,
        MICROSOFT,
        YOUTUBE,
        APPLE,
        ANDROID -> UserProfileSectionType.LISTS
        PSN -> UserProfileSectionType.PSN
        XBOXLIVE -> UserProfileSectionType.XBOX_LIVE
        STEAM -> UserProfileSectionType.STEAM
    }

    /**
     * Services that are not game networks return an empty list rather than null.
     */
    fun getPlatforms(): List<PlatformType> {
        when (this) {
            AREAX,
            TWITCH,
            MICROSOFT,
            YOUTUBE,
            APPLE,
            ANDROID -> return emptyList()
            PSN -> return listOf(PlatformType.PS3, PlatformType.PS4, PlatformType.PSP, PlatformType.VITA)
            XBOXLIVE -> return listOf(PlatformType.XBOX_360, PlatformType.XBOX_ONE, PlatformType.X_SERIES_X)
            STEAM -> return listOf(PlatformType.PC)
        }
    }

    fun getEmptyStateTitle(): String = when (this) {
        PSN -> AppContext.instance.getString(R.string.psn_empty_state_title)
        XBOXLIVE -> AppContext.instance.getString(R.string.xbl_empty_state_title)
        STEAM -> AppContext.instance.getString(R.string.steam_empty_title)
        else -> ""
    }

    fun getEmptyStateMessage(): String = when (this) {
        PSN -> AppContext.instance.getString(R.string.psn_empty_state_message)
        XBOXLIVE -> AppContext.instance.getString(R.string.xbl_empty_state_message)
        STEAM -> AppContext.instance.getString(R.string.steam_empty_message)
        else -> ""
    }

    /**
     * Returns null for any service outside PSN, XBOXLIVE and STEAM, so callers must handle a
     * missing background.
     */
    fun buttonBackground(context: Context): Drawable? = when (this) {
        PSN -> context.getDrawable(R.drawable.rounded_corner_psn)
        XBOXLIVE -> context.getDrawable(R.drawable.rounded_corner_xbl)
        STEAM -> context.getDrawable(R.drawable.rounded_bg_steam)
        else -> null
    }

    companion object {
        /**
         * These four are the services that have login titles and avatar filenames.
         */
        val CONNECTABLE = listOf(AREAX, PSN, XBOXLIVE, STEAM)
        /**
         * AREAX, YOUTUBE and APPLE are not in this ordering.
         */
        val SERVICE_ORDER = listOf(PSN, XBOXLIVE, STEAM, TWITCH, MICROSOFT, ANDROID)

        /**
         * Matches on the ordinal, so 3 gives STEAM, while null or any out-of-range number such as
         * 42 gives AREAX.
         */
        fun type(value: Int?): GameServiceType {
            return values().find { type -> type.ordinal == value } ?: AREAX
        }
    }
}
