/*
 * Lists the game services, each mapped to a string resource for its title and to the platforms it
 * covers. A companion lookup turns a stored ordinal back into a service.
 */
package com.fenlerel.game_domain.model.game

import com.fenlerel.game_domain.R

enum class GameService {
    AREAX,
    PSN,
    XBN,
    STEAM,
    TWITCH,
    YOUTUBE,
    MICROSOFT,
    APPLE,
    ANDROID;

    val title: Int
        get() = when (this) {
            AREAX -> R.string.area_x
            // PSN and XBN take their titles from the trophies and achievements strings, not from a
            // service name.
            PSN -> R.string.trophies
            XBN -> R.string.achievements
            STEAM -> R.string.steam
            TWITCH -> R.string.twitch
            YOUTUBE -> R.string.youtube
            MICROSOFT -> R.string.microsoft
            APPLE -> R.string.apple
            ANDROID -> R.string.android
        }

    /**
     * Only PSN, XBN and STEAM list platforms. AREAX and every other service get an empty list.
     */
    val platforms: List<Platform>
        get() = when (this) {
            AREAX -> listOf()
            PSN -> listOf(
                Platform.PS3,
                Platform.PS4,
                Platform.PS5,
                Platform.PSP,
                Platform.VITA
            )
            XBN -> listOf(
                Platform.XBOX_360,
                Platform.XBOX_ONE,
                Platform.X_SERIES_X
            )
            STEAM -> listOf(
                Platform.PC
            )
            else -> listOf()
        }

    companion object {
        fun service(value: Int?): GameService {
            // The lookup matches by ordinal, so reordering the constants changes what stored
            // numbers map to. Null or out-of-range values, such as 9 or -1, fall back to AREAX.
            return GameService.values().find { it.ordinal == value } ?: AREAX
        }
    }
}
