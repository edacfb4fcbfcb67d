/*
 * Names each list or screen whose display layout can be configured, and gives each one a fixed
 * string through key. The enum holds no state, and there is no lookup from a key string back to
 * its constant.
 */
package com.fenlerel.areax_user_domain.model.settings

enum class ListDisplayConfigType {
    WISHLIST,
    FAVOURITES,
    BACKLOG,
    RATINGS,
    GOTY,
    COLLECTIONS,
    COMPLETED,
    STATS_COLLECTION,
    STATS_RATINGS,
    STATS_FRANCHISES,
    YEAR_IN_REVIEW,
    REVIEWS,
    PSN_GAMES,
    PSN_PROFILE,
    PSN_FRIENDS,
    PSN_PLATINUMS,
    PSN_TROPHY_CABINET,
    XBN_GAMES,
    XBN_PROFILE,
    XBN_FRIENDS,
    XBN_ACHIEVEMENTS_COLLECTION,
    XBN_AWARDS,
    STEAM_GAMES,
    STEAM_PROFILE,
    STEAM_FRIENDS
    ;

    /**
     * The key is computed on each read by a when with no else branch, so a new constant will not
     * compile until it gets a key here. The keys do not follow the constant names, so a key cannot
     * be built from the name.
     */
    val key: String get() {
        return when (this) {
            WISHLIST -> "wishlist_layout"
            FAVOURITES -> "favs_layout"
            BACKLOG -> "backlog_layout"
            RATINGS -> "ratings_layout"
            COLLECTIONS -> "collection_layouts"
            COMPLETED -> "completed_layouts"
            REVIEWS -> "reviews_layout"
            PSN_GAMES -> "psn_ty_layout"
            PSN_PROFILE -> "psn_pr_layout"
            PSN_FRIENDS -> "psn_fri_layout"
            PSN_PLATINUMS -> "psn_pl_layout"
            PSN_TROPHY_CABINET -> "psn_cab_layout"
            XBN_GAMES -> "xbl_ach_layout"
            XBN_PROFILE -> "xbl_pr_layout"
            XBN_FRIENDS -> "xbl_fri_layout"
            XBN_ACHIEVEMENTS_COLLECTION -> "xbl_ach_col_layout"
            XBN_AWARDS -> "xbn_medals_layout"
            STEAM_GAMES -> "steam_ach_layout"
            STEAM_PROFILE -> "steam_pr_layout"
            STEAM_FRIENDS -> "steam_fri_layout"
            GOTY -> "goty_layout"
            STATS_COLLECTION -> "stats_layout"
            STATS_RATINGS -> "stats_rating_layout"
            STATS_FRANCHISES -> "stats_franchise_layout"
            YEAR_IN_REVIEW -> "year_review_layout"
        }
    }
}
