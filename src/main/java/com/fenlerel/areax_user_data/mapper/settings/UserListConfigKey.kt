/*
 * Gives each user list, stats or gaming-network view a fixed string key.
 */
package com.fenlerel.areax_user_data.mapper.settings

/**
 * Each constant exposes its key string, and some keys differ from the constant name, such as
 * FAVOURITES using favs and XBN_AWARDS using xbn_medals.
 */
enum class UserListConfigKey(val key: String) {
    WISHLIST("wishlist"),
    FAVOURITES("favs"),
    BACKLOG("backlog"),
    RATINGS("ratings"),
    REVIEWS("reviews"),
    GOTY("goty"),
    STATS_COLLECTION("stats_col"),
    STATS_RATINGS("stats_rat"),
    STATS_FRANCHISE("stats_franchise"),
    YEAR_IN_REVIEW("year_review"),
    PSN_TROPHIES("psn_trophy"),
    PSN_PROFILE("psn_profile"),
    PSN_FRIENDS("psn_friends"),
    PSN_CABINET("psn_cabinet"),
    PSN_PLATINUM("psn_plat"),
    XBN_ACHIEVEMENTS("xbn_ach"),
    XBN_PROFILE("xbn_profile"),
    XBN_FRIENDS("xbn_friends"),
    XBN_ACHIEVEMENT_COLLECTION("xbn_ach_col"),
    XBN_AWARDS("xbn_medals"),
    STEAM_ACHIEVEMENTS("steam_ach"),
    STEAM_PROFILE("steam_profile"),
    STEAM_FRIENDS("steam_friends"),
}
