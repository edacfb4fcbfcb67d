/*
 * Lists the settings entries, each with an integer value and its own string resource for a title
 * and drawable resource for an icon. Both mappings are exhaustive when expressions, so adding a
 * constant fails to compile until it is given a title and an icon.
 */
package com.fenlerel.settings_domain.model

import com.fenlerel.settings_domain.R

/**
 * The values run from 0 to 14 in declaration order, so each one equals its constant's ordinal and
 * no two are alike.
 */
enum class SettingType(val value: Int) {
    PSN(0),
    XBN(1),
    STEAM(2),
    HOME(3),
    PROFILE_ITEMS(4),
    LISTS(5),
    COLLECTION(6),
    RATINGS(7),
    COMPLETED_GAMES(8),
    NOTIFICATIONS(9),
    SUPPORT(10),
    TERMS(11),
    PRIVACY(12),
    EXPORT(13),
    TAGS(14);

    /**
     * This is worked out on each access rather than stored; EXPORT, for example, yields
     * R.string.export_data.
     */
    val title: Int
        get() = when (this) {
            PSN -> R.string.playstation_network
            XBN -> R.string.xbox_network
            STEAM -> R.string.steam
            HOME -> R.string.news_settings
            PROFILE_ITEMS -> R.string.profile_items
            LISTS -> R.string.lists
            COLLECTION -> R.string.collection
            RATINGS -> R.string.ratings_reviews
            COMPLETED_GAMES -> R.string.completed_games
            NOTIFICATIONS -> R.string.notifications
            SUPPORT -> R.string.support
            TERMS -> R.string.terms_of_service
            PRIVACY -> R.string.privacy_policy
            EXPORT -> R.string.export_data
            TAGS -> R.string.tags
        }

    val icon: Int
        get() = when (this) {
            PSN -> R.drawable.psn
            XBN -> R.drawable.xbn
            STEAM -> R.drawable.steam
            HOME -> R.drawable.home
            PROFILE_ITEMS -> R.drawable.profile_items
            LISTS -> R.drawable.lists
            COLLECTION -> R.drawable.collection
            RATINGS -> R.drawable.ratings
            COMPLETED_GAMES -> R.drawable.completed
            NOTIFICATIONS -> R.drawable.notifications
            SUPPORT -> R.drawable.support
            TERMS -> R.drawable.terms
            PRIVACY -> R.drawable.privacy
            EXPORT -> R.drawable.export
            TAGS -> R.drawable.tags
        }
}
