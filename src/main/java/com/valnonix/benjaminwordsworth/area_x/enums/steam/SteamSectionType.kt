/*
 * Lists the three sections of the Steam profile screen and gives each one a localized title, a
 * drawable and a transition name. Titles come from AppContext, so the text follows the current
 * locale.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.steam

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

/**
 * The types of section for the steam platform profile section.
 * Handles titles and icons
 */
enum class SteamSectionType {
    PROFILE,
    GAMES,
    FRIENDS;

    fun title(): String {
        return when (this) {
            PROFILE -> AppContext.instance.getString(R.string.steam_section_profile)
            GAMES -> AppContext.instance.getString(R.string.steam_section_gamess)
            FRIENDS -> AppContext.instance.getString(R.string.steam_section_friends)
        }
    }

    fun iconResourceId(): Int {
        return when (this) {
            PROFILE -> R.drawable.steam_logo_basic
            GAMES -> R.drawable.steam_controller_color
            FRIENDS -> R.drawable.steam_friends_color
        }
    }

    fun transitionName(): String {
        // The name is built from the constant name, so GAMES gives "steamGAMES", and renaming a
        // constant changes its transition name.
        return "steam${name}"
    }
}
