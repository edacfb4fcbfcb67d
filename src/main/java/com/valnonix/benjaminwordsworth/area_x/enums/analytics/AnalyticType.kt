/*
 * Enumerates the app's tracked user events and pairs each with a fixed text label through key. The
 * constants cover screen views, list edits, account connections, sign-up steps, news and social
 * actions. key is a when expression with a branch for every constant, so adding a constant without
 * a label fails to compile. The labels, not the constant names, are the text callers receive, and
 * several differ noticeably from their names.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.analytics

enum class AnalyticType {
    GAME_FEED_VIEWED,
    RECENT_RELEASES_VIEWED,
    RECENT_RATINGS_VIEWED,
    FUTURE_RELEASES_VIEWED,
    TOP_RATED_VIEWED,
    COMMUNITY_MOST_WANTED_VIEWED,
    COMMUNITY_TOP_RATED_VIEWED,
    USER_PROFILE_VIEWED,
    WISHLIST_VIEWED,
    FAVOURITES_VIEWED,
    RATINGS_VIEWED,
    REVIEWS_VIEWED,
    COLLECTION_VIEWED,
    GOTY_VIEWED,
    COMPLETED_GAMES_VIEWED,
    CUSTOM_LIST_VIEWED,
    PSN_LOGIN_VIEWED,
    /**
     * Only XBL declares a login failure event; PSN has success alone.
     */
    PSN_LOGIN_SUCCESS,
    PSN_PROFILE_VIEWED,
    PSN_GAMES_VIEWED,
    PSN_GAME_TROPHIES_VIEWED,
    PSN_FRIENDS_VIEWED,
    PSN_COMPARISON_VIEWED,
    PSN_FRIEND_COMPARISON,
    PSN_FRIEND_GAME_COMPARISON,
    PSN_CABINET_VIEWED,
    PSN_PLATINUMS_VIEWED,
    XBL_LOGIN_VIEWED,
    XBL_LOGIN_SUCCESS,
    XBL_LOGIN_FAIL,
    XBL_PROFILE_VIEWED,
    XBL_GAMES_VIEWED,
    XBL_FRIENDS_VIEWED,
    XBL_GAME_ACHIEVEMENTS_VIEWED,
    XBL_ACHIEVEMENT_COLLECTION_VIEWED,
    STEAM_PROFILE_VIEWED,
    STEAM_GAMES_VIEWED,
    STEAM_GAME_VIEWED,
    STEAM_FRIENDS_VIEWED,
    STATS_COLLECTION_VIEWED,
    STATS_RATINGS_VIEWED,
    SEARCH_MADE,
    BACKLOG_VIEWED,
    DATABASE_VIEWED,
    GAME_VIEWED,
    SEARCH_VIEWED,
    AVATAR_CHANGED,
    GAME_MOVED_TO_COLLECTION_FROM_WISHLIST,
    ADD_TO_WISHLIST,
    ADD_TO_COLLECTION,
    ADD_TO_FAVOURITES,
    ADD_TO_BACKLOG,
    ADD_TO_LIST,
    ADD_TO_GOTY,
    ADD_TO_COMPLETED_GAMES,
    GAME_RATED,
    REVIEW_CREATED,
    REVIEW_EDITED,
    VIDEO_WATCHED,
    SCREENSHOTS_VIEWED,
    GAME_RATINGS_VIEWED,
    GAME_RELEASES_VIEWED,
    GAME_DETAILS_VIEWED,
    GAME_VIDEOS_VIEWED,
    ADD_GAME_VIEWED,
    RATE_GAME_VIEWED,
    PROFILE_ITEM_HIDDEN,
    PROFILE_ITEMS_REORDERED,
    LIST_HIDDEN,
    LIST_REORDERED,
    COLLECTION_SORT_CHANGED,
    COLLECTION_PLATFORM_HIDDEN,
    COLLECTION_REORDERED,
    COMPLETED_GAMES_SORT_CHANGED,
    COMPLETED_GAMES_PLATFORM_HIDDEN,
    COMPLETED_GAMES_REORDERED,
    IGNORE_ZERO_TROPHIES,
    IGNORE_ZERO_ACHIEVEMENTS,
    NOTIFICATIONS_DISABLED,
    NOTIFICATIONS_ENABLED,
    WISHLIST_NOTIFICATION_ADDED,
    /**
     * Five numbered sign-up steps, followed by SIGNUP_COMPLETED for the end of the flow.
     */
    SIGNUP_P1,
    SIGNUP_P2,
    SIGNUP_P3,
    SIGNUP_P4,
    SIGNUP_P5,
    SIGNUP_COMPLETED,
    NEWS_ARTICLE_VIEWED,
    NEWS_READ_MORE_SELECTED,
    NEWS_ARTICLE_SHARED,
    NEWS_NOTIFICATION_SELECTED,
    ADD_GAME_FROM_NEWS,
    SURVEY_COMPLETED,
    NEWS_FEED_PROMPT_VIEWED,
    GOTY_CREATE_PUSH_SELECTED,
    TOP_TEN_CREATE_PUSH_SELECTED,
    CONNECTIONS_TAB_VIEWED,
    FOLLOWED,
    UNFOLLOWED,
    FOLLOWING_VIEWED,
    FOLLOWER_VIEWED,
    USER_VIEWED,
    GAME_PROFILE_TAB_VIEWED,
    COMMUNITY_TAB_VIEWED,
    COMMUNITY_ITEM_SELECTED,
    CONNECTIONS_SERVICE_VIEWED,
    PROFILE_SHARED,
    LIST_SHARED,
    REVIEW_SHARED,
    LISTS_FULL_SCREEN,
    USER_NEWS_SELECTED,
    NEWS_REVIEWS_SELECTED,
    STATS_FRANCHISES_VIEWED,
    FRANCHISE_VIEWED;

    /**
     * The type is inferred as String from the branches. Branch order differs from declaration
     * order, which is harmless because each constant matches exactly one branch. All labels here
     * are distinct, so no two events report the same text.
     */
    val key
        get() = when (this) {
            // Sharing events lead the when, ahead of the feed views that open the declaration.
            PROFILE_SHARED -> "Profile Shared"
            LIST_SHARED -> "List Shared"
            REVIEW_SHARED -> "Review Shared"
            GAME_FEED_VIEWED -> "Game Feed Viewed"
            RECENT_RELEASES_VIEWED -> "Recent Releases Viewed"
            RECENT_RATINGS_VIEWED -> "Recent Ratings Viewed"
            FUTURE_RELEASES_VIEWED -> "Future Releases Viewed"
            // Reports "Game Ratings Viewed", not a top-rated label; it differs from
            // GAME_RATINGS_VIEWED's "Game's Ratings Viewed" only by the possessive.
            TOP_RATED_VIEWED -> "Game Ratings Viewed"
            COMMUNITY_MOST_WANTED_VIEWED -> "Community Most Wanted Viewed"
            // The label drops "Top" from the constant's wording.
            COMMUNITY_TOP_RATED_VIEWED -> "Community Rated Viewed"
            USER_PROFILE_VIEWED -> "Profile Viewed"
            WISHLIST_VIEWED -> "Wishlist Viewed"
            FAVOURITES_VIEWED -> "Favourites Viewed"
            RATINGS_VIEWED -> "User Ratings Viewed"
            // Plural constant name, singular label.
            REVIEWS_VIEWED -> "User Review Viewed"
            COLLECTION_VIEWED -> "Collection Viewed"
            GOTY_VIEWED -> "GOTY Viewed"
            COMPLETED_GAMES_VIEWED -> "Completed Games Viewed"
            CUSTOM_LIST_VIEWED -> "Custom List Viewed"
            PSN_LOGIN_VIEWED -> "PSN Login Viewed"
            PSN_LOGIN_SUCCESS -> "PSN Login Success"
            PSN_PROFILE_VIEWED -> "PSN Profile Viewed"
            PSN_GAMES_VIEWED -> "PSN Games Viewed"
            PSN_GAME_TROPHIES_VIEWED -> "PSN Trophies Viewed"
            PSN_FRIENDS_VIEWED -> "PSN Friends Viewed"
            PSN_COMPARISON_VIEWED -> "PSN Comparison Viewed"
            PSN_FRIEND_COMPARISON -> "PSN Friend Comparison"
            // The label leaves out "Friend", so only that word separates it from
            // PSN_FRIEND_COMPARISON's label.
            PSN_FRIEND_GAME_COMPARISON -> "PSN Game Comparison"
            PSN_CABINET_VIEWED -> "PSN Cabinet Viewed"
            PSN_PLATINUMS_VIEWED -> "PSN Platinums Viewed"
            XBL_LOGIN_VIEWED -> "XBL Login Viewed"
            XBL_LOGIN_SUCCESS -> "XBL Login Success"
            // The constant says FAIL while the label spells out "Failure".
            XBL_LOGIN_FAIL -> "XBL Login Failure"
            XBL_PROFILE_VIEWED -> "XBL Profile Viewed"
            XBL_GAMES_VIEWED -> "XBL Games Viewed"
            XBL_FRIENDS_VIEWED -> "XBL Friends Viewed"
            XBL_GAME_ACHIEVEMENTS_VIEWED -> "XBL Achievements Viewed"
            XBL_ACHIEVEMENT_COLLECTION_VIEWED -> "XBL Achievement Collection Viewed"
            STEAM_PROFILE_VIEWED -> "Steam Profile Viewed"
            STEAM_GAMES_VIEWED -> "Steam Games Viewed"
            // A single-game Steam view is reported as an achievements view.
            STEAM_GAME_VIEWED -> "Steam Achievements Viewed"
            STEAM_FRIENDS_VIEWED -> "Steam Friends Viewed"
            SEARCH_MADE -> "Search Made"
            BACKLOG_VIEWED -> "Backlog Viewed"
            DATABASE_VIEWED -> "Database Viewed"
            GAME_VIEWED -> "Game Viewed"
            SEARCH_VIEWED -> "Search Viewed"
            AVATAR_CHANGED -> "Avatar Changed"
            // The shortened label names only the source and target lists.
            GAME_MOVED_TO_COLLECTION_FROM_WISHLIST -> "Wishlist to Collection"
            // Every ADD_TO_ constant is labelled in the past tense as "Added to" plus the list
            // name.
            ADD_TO_WISHLIST -> "Added to Wishlist"
            ADD_TO_COLLECTION -> "Added to Collection"
            ADD_TO_FAVOURITES -> "Added to Favourites"
            ADD_TO_BACKLOG -> "Added to Backlog"
            ADD_TO_LIST -> "Added to List"
            ADD_TO_GOTY -> "Added to GOTY"
            ADD_TO_COMPLETED_GAMES -> "Added to Completed Games"
            GAME_RATED -> "Game Rated"
            VIDEO_WATCHED -> "Video Watched"
            // Game-detail views share a "Game's" prefix that keeps them apart from user-level
            // views with similar words.
            SCREENSHOTS_VIEWED -> "Game's Screenshots Viewed"
            GAME_RATINGS_VIEWED -> "Game's Ratings Viewed"
            GAME_RELEASES_VIEWED -> "Game's Releases Viewed"
            GAME_DETAILS_VIEWED -> "Game's Details Viewed"
            GAME_VIDEOS_VIEWED -> "Game's Videos Viewed"
            ADD_GAME_VIEWED -> "Add Game Options Viewed"
            RATE_GAME_VIEWED -> "Rate Game Viewed"
            PROFILE_ITEM_HIDDEN -> "Profile Item Hidden"
            PROFILE_ITEMS_REORDERED -> "Profile Items Reordered"
            LIST_HIDDEN -> "List Hidden"
            LIST_REORDERED -> "Lists Reordered"
            COLLECTION_SORT_CHANGED -> "Collection Sort Changed"
            COLLECTION_PLATFORM_HIDDEN -> "Collection Platform Hidden"
            COLLECTION_REORDERED -> "Collection Reordered"
            COMPLETED_GAMES_SORT_CHANGED -> "Completed Games Sort Changed"
            COMPLETED_GAMES_PLATFORM_HIDDEN -> "Completed Games Platform Hidden"
            COMPLETED_GAMES_REORDERED -> "Completed Games Reordered"
            IGNORE_ZERO_TROPHIES -> "Ignore Zero Trophies"
            IGNORE_ZERO_ACHIEVEMENTS -> "Ignore Zero Achievements"
            NOTIFICATIONS_DISABLED -> "Notifications Disabled"
            NOTIFICATIONS_ENABLED -> "Notifications Enabled"
            WISHLIST_NOTIFICATION_ADDED -> "Wishlist Notification Added"
            // Sign-up steps use "SU-P" plus the step number, e.g. SIGNUP_P3 gives "SU-P3 Viewed";
            // the completion label drops "Viewed".
            SIGNUP_P1 -> "SU-P1 Viewed"
            SIGNUP_P2 -> "SU-P2 Viewed"
            SIGNUP_P3 -> "SU-P3 Viewed"
            SIGNUP_P4 -> "SU-P4 Viewed"
            SIGNUP_P5 -> "SU-P5 Viewed"
            SIGNUP_COMPLETED -> "SU-Completed"
            NEWS_ARTICLE_VIEWED -> "News Article Viewed"
            NEWS_READ_MORE_SELECTED -> "News Read More"
            NEWS_ARTICLE_SHARED -> "News Article Shared"
            NEWS_NOTIFICATION_SELECTED -> "News Notification Selected"
            ADD_GAME_FROM_NEWS -> "Game Added from Article"
            SURVEY_COMPLETED -> "Survey Completed"
            NEWS_FEED_PROMPT_VIEWED -> "News Feed Prompt Viewed"
            GOTY_CREATE_PUSH_SELECTED -> "GOTY Push Selected"
            // The label keeps the lowercase "ten" exactly as written.
            TOP_TEN_CREATE_PUSH_SELECTED -> "Top ten Push Selected"
            // Stats labels are grouped here, apart from where the constants are declared.
            STATS_COLLECTION_VIEWED -> "Stats Collection Viewed"
            STATS_RATINGS_VIEWED -> "Stats Ratings Viewed"
            STATS_FRANCHISES_VIEWED -> "Stats Franchises Viewed"
            // Declared beside GAME_RATED but placed late in the when; both review labels carry a
            // "User Review" prefix.
            REVIEW_CREATED -> "User Review Created"
            REVIEW_EDITED -> "User Review Edited"
            CONNECTIONS_TAB_VIEWED -> "Connections Viewed"
            FOLLOWED -> "Followed User"
            UNFOLLOWED -> "Unfollowed User"
            FOLLOWING_VIEWED -> "Following Viewed"
            FOLLOWER_VIEWED -> "Follower Viewed"
            USER_VIEWED -> "User Viewed"
            // Both game tabs gain a "Game" prefix in the label that the constant names lack.
            COMMUNITY_TAB_VIEWED -> "Game Community Tab Viewed"
            GAME_PROFILE_TAB_VIEWED -> "Game User Profile Tab Viewed"
            COMMUNITY_ITEM_SELECTED -> "Game Community Item Selected"
            CONNECTIONS_SERVICE_VIEWED -> "Connections Service Viewed"
            LISTS_FULL_SCREEN -> "Lists Full Screen Viewed"
            USER_NEWS_SELECTED -> "User News Selected"
            NEWS_REVIEWS_SELECTED -> "News Review Selected"
            FRANCHISE_VIEWED -> "Franchise Viewed"
        }
}
