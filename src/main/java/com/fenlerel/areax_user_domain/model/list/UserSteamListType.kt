/*
 * Enumerates the Steam list kinds and maps each one to a fixed string id, a title string resource
 * and an icon drawable from core_ui, each through an exhaustive when.
 */
package com.fenlerel.areax_user_domain.model.list

import com.fenlerel.areax_user_domain.R

enum class UserSteamListType {
    GAMES,
    PROFILE,
    FRIENDS;

    /**
     * These ids use a lowercase steam_list_ prefix, unlike the camel-case PSN and XBL ids.
     */
    val listId: String get() {
        return when(this) {
            GAMES -> "steam_list_games"
            PROFILE -> "steam_list_profile"
            FRIENDS -> "steam_list_friends"
        }
    }

    val title: Int get() {
        return when(this) {
            GAMES -> R.string.games
            PROFILE -> R.string.xbn_profile
            FRIENDS -> R.string.xbn_friends
        }
    }

    val iconResId: Int get() {
        return when(this) {
            GAMES -> com.fenlerel.core_ui.R.drawable.steam_controller_color
            PROFILE -> com.fenlerel.core_ui.R.drawable.steam_logo_basic
            FRIENDS -> com.fenlerel.core_ui.R.drawable.steam_friends_color
        }
    }
}
