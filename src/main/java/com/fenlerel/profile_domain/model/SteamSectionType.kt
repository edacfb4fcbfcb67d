/*
 * Lists the Steam profile sections with fixed numeric values and maps each one through exhaustive
 * when getters to a title string resource and a drawable icon. HARDCODED holds all three in value
 * order.
 */
package com.fenlerel.profile_domain.model

import com.fenlerel.profile_domain.R

enum class SteamSectionType(val value: Int) {
    PROFILE(0),
    GAMES(1),
    FRIENDS(2);

    val title: Int
        get() = when (this) {
            PROFILE -> R.string.steam_section_profile
            GAMES -> R.string.steam_section_games
            FRIENDS -> R.string.steam_section_friends
        }

    val iconResId: Int
        get() = when (this) {
            PROFILE -> R.drawable.ic_steam_logo_basic
            GAMES -> R.drawable.ic_steam_controller_color
            FRIENDS -> R.drawable.ic_steam_friends_color
        }

    companion object {
        val HARDCODED = listOf(PROFILE, GAMES, FRIENDS)
    }
}
