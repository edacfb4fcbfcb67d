/*
 * Defines thirteen kinds of user list, each carrying an integer code, and gives every kind its
 * display strings, drawable ids, a list id, a tracking key and several behaviour flags. The
 * companion turns a stored code back into a kind, and list() combines listId() and title() into a
 * new UserList. Every string lookup goes through AppContext.instance, so that instance must be
 * ready before any text method is called. The per-kind methods use `when` with no else branch, so
 * the compiler makes each one name every constant. The companion's type() has an else branch, so a
 * new constant is not flagged there.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.lists

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.ListData
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

/**
 * The value code and type() are kept in step by hand: the code of each constant must match its
 * branch in type(), and each listId() ends with that same code.
 */
enum class UserListType(val value: Int) {

    WISHLIST(1),
    COLLECTION(2),
    FAVOURITES(3),

    TOP_RATED(4),
    CUSTOM(5),
    GOTY(6),
    COMPLETED(7),
    BACKLOG(8),

    /**
     * Four of these five (all but REVIEWS) return an empty string from the text methods for empty
     * states and adding, so callers must cope with "" for them.
     */
    STATS_COLLECTION(9),
    STATS_RATINGS(10),
    YEAR_IN_REVIEW(11),
    REVIEWS(12),
    STATS_FRANCHISES(13);

    companion object {
        /**
         * Reverses the value codes. For example, type(8) gives BACKLOG, while null, 0 or 14 fall
         * to else and give null rather than throwing.
         */
        fun type(value: Int?): UserListType? {
            return when (value) {
                1 -> WISHLIST
                2 -> COLLECTION
                3 -> FAVOURITES

                4 -> TOP_RATED
                5 -> CUSTOM
                6 -> GOTY
                7 -> COMPLETED
                8 -> BACKLOG

                9 -> STATS_COLLECTION
                10 -> STATS_RATINGS
                11 -> YEAR_IN_REVIEW
                12 -> REVIEWS
                13 -> STATS_FRANCHISES

                else -> null
            }
        }

        /**
         * Holds three of the thirteen kinds, in this order; list order matters to anyone who
         * iterates it.
         */
        val HARDCODED_LISTS = listOf(
                WISHLIST,
                BACKLOG,
                FAVOURITES
        )
    }

    /**
     * Five kinds return true: FAVOURITES, COLLECTION, COMPLETED, CUSTOM and BACKLOG. The other
     * eight return false.
     */
    fun allowsMultiSelect(): Boolean {
        return when (this) {
            WISHLIST -> false
            TOP_RATED -> false
            GOTY -> false

            STATS_COLLECTION -> false
            STATS_RATINGS -> false
            YEAR_IN_REVIEW -> false
            REVIEWS -> false
            STATS_FRANCHISES -> false

            FAVOURITES -> true
            COLLECTION -> true
            COMPLETED -> true
            CUSTOM -> true
            BACKLOG -> true
        }
    }

    /**
     * Each call reads a string resource afresh rather than caching it. STATS_FRANCHISES uses the
     * general franchises string, not a user_list_ one.
     */
    fun title(): String {
        return when (this) {
            WISHLIST -> AppContext.instance.getString(R.string.user_list_wishlist)
            TOP_RATED -> AppContext.instance.getString(R.string.user_list_top_rated)
            GOTY -> AppContext.instance.getString(R.string.user_list_goty)

            STATS_COLLECTION -> AppContext.instance.getString(R.string.user_list_stats_collection)
            STATS_RATINGS -> AppContext.instance.getString(R.string.user_list_stats_ratings)
            YEAR_IN_REVIEW -> AppContext.instance.getString(R.string.user_list_year_in_review)
            REVIEWS -> AppContext.instance.getString(R.string.user_list_reviews)
            STATS_FRANCHISES -> AppContext.instance.getString(R.string.franchises)

            COLLECTION -> AppContext.instance.getString(R.string.user_list_collection)
            FAVOURITES -> AppContext.instance.getString(R.string.user_list_favourites)
            COMPLETED -> AppContext.instance.getString(R.string.user_list_completed)
            CUSTOM -> AppContext.instance.getString(R.string.user_list_custom)
            BACKLOG -> AppContext.instance.getString(R.string.user_list_backlog)
        }
    }

    /**
     * Drawables are shared between kinds. For example, COLLECTION and all three STATS_ kinds
     * return ic_collection, so the icon alone cannot identify the kind.
     */
    fun iconResource(): Int {
        return when (this) {
            WISHLIST -> R.drawable.ic_wishlist
            TOP_RATED -> R.drawable.ic_list_heart
            GOTY -> R.drawable.ic_list_goty

            STATS_COLLECTION -> R.drawable.ic_collection
            STATS_RATINGS -> R.drawable.ic_collection
            YEAR_IN_REVIEW -> R.drawable.ic_list_backlog
            REVIEWS -> R.drawable.ic_list_backlog
            STATS_FRANCHISES -> R.drawable.ic_collection

            COLLECTION -> R.drawable.ic_collection
            FAVOURITES -> R.drawable.ic_list_heart
            COMPLETED -> R.drawable.ic_list_complete
            CUSTOM -> R.drawable.ic_list_custom
            BACKLOG -> R.drawable.ic_list_backlog
        }
    }

    /**
     * Five kinds share ic_list_favourites_light: GOTY, COLLECTION, FAVOURITES, COMPLETED and
     * CUSTOM. BACKLOG and YEAR_IN_REVIEW share ic_list_backlog_color.
     */
    fun iconResourceColor(): Int {
        return when (this) {
            WISHLIST -> R.drawable.ic_list_wishlist_light
            TOP_RATED -> R.drawable.ic_list_ratings_large_light
            GOTY -> R.drawable.ic_list_favourites_light

            STATS_COLLECTION -> R.drawable.ic_list_stats_color
            STATS_RATINGS -> R.drawable.ic_pie_chart_color
            YEAR_IN_REVIEW -> R.drawable.ic_list_backlog_color
            REVIEWS -> R.drawable.ic_reviews_color_light
            STATS_FRANCHISES -> R.drawable.ic_scatter_chart_color

            COLLECTION -> R.drawable.ic_list_favourites_light
            FAVOURITES -> R.drawable.ic_list_favourites_light
            COMPLETED -> R.drawable.ic_list_favourites_light
            CUSTOM -> R.drawable.ic_list_favourites_light
            BACKLOG -> R.drawable.ic_list_backlog_color
        }
    }

    /**
     * Each id is an English label followed by the kind's value code. For example, BACKLOG (8)
     * gives "Backlog8". The suffix keeps ids distinct where labels repeat, as with "Collection2"
     * and "Collection9" or "Ratings4" and "Ratings10". list() passes this id into ListData, so
     * changing it changes the id of every list built there.
     */
    fun listId(): String {
        return when (this) {
            WISHLIST -> "Wishlist1"
            TOP_RATED -> "Ratings4"
            GOTY -> "Game of the Year6"

            STATS_COLLECTION -> "Collection9"
            STATS_RATINGS -> "Ratings10"
            YEAR_IN_REVIEW -> "Year in Review11"
            REVIEWS -> "Reviews12"
            STATS_FRANCHISES -> "Franchises13"

            COLLECTION -> "Collection2"
            FAVOURITES -> "Favourites3"
            COMPLETED -> "Completed Games7"
            CUSTOM -> "Custom Lists5"
            BACKLOG -> "Backlog8"
        }
    }

    /**
     * STATS_COLLECTION, STATS_RATINGS, YEAR_IN_REVIEW and STATS_FRANCHISES return "" without
     * touching resources. Every other kind reads its own empty-state title.
     */
    fun emptyStateTitle(): String {
        return when (this) {
            WISHLIST -> AppContext.instance.getString(R.string.empty_state_title_wishlist)
            TOP_RATED -> AppContext.instance.getString(R.string.empty_state_title_ratings)
            GOTY -> AppContext.instance.getString(R.string.empty_state_title_goty)

            STATS_COLLECTION -> ""
            STATS_RATINGS -> ""
            YEAR_IN_REVIEW -> ""
            REVIEWS -> AppContext.instance.getString(R.string.empty_state_title_reviews)
            STATS_FRANCHISES -> ""

            COLLECTION -> AppContext.instance.getString(R.string.empty_state_title_collection)
            FAVOURITES -> AppContext.instance.getString(R.string.empty_state_title_favourites)
            COMPLETED -> AppContext.instance.getString(R.string.empty_state_title_completed)
            CUSTOM -> AppContext.instance.getString(R.string.empty_state_title_custom)
            BACKLOG -> AppContext.instance.getString(R.string.empty_state_title_backlog)
        }
    }

    /**
     * String.format places username into the resource's format string. The same four statistics
     * kinds return "" and ignore username. CUSTOM uses the generic user-list string.
     */
    fun emptyStateTitle(username: String): String {
        return when (this) {
            WISHLIST -> String.format(AppContext.instance.getString(R.string.empty_state_tile_user_wishlist), username)
            TOP_RATED -> String.format(AppContext.instance.getString(R.string.empty_state_tile_user_ratings), username)
            GOTY -> String.format(AppContext.instance.getString(R.string.empty_state_tile_user_goty), username)

            STATS_COLLECTION -> ""
            STATS_RATINGS -> ""
            YEAR_IN_REVIEW -> ""
            REVIEWS -> String.format(AppContext.instance.getString(R.string.empty_state_tile_user_reviews), username)
            STATS_FRANCHISES -> ""

            COLLECTION -> String.format(AppContext.instance.getString(R.string.empty_state_tile_user_collection), username)
            FAVOURITES -> String.format(AppContext.instance.getString(R.string.empty_state_tile_user_favourites), username)
            COMPLETED -> String.format(AppContext.instance.getString(R.string.empty_state_tile_user_completed), username)
            CUSTOM -> String.format(AppContext.instance.getString(R.string.empty_state_tile_user_list), username)
            BACKLOG -> String.format(AppContext.instance.getString(R.string.empty_state_tile_user_backlog), username)
        }
    }

    /**
     * Mirrors emptyStateTitle(): the same four kinds give "" and the rest read a message resource.
     */
    fun emptyStateMessage(): String {
        return when (this) {
            WISHLIST -> AppContext.instance.getString(R.string.empty_state_message_wishlist)
            TOP_RATED -> AppContext.instance.getString(R.string.empty_state_message_ratings)
            GOTY -> AppContext.instance.getString(R.string.empty_state_message_goty)

            STATS_COLLECTION -> ""
            STATS_RATINGS -> ""
            YEAR_IN_REVIEW -> ""
            REVIEWS -> AppContext.instance.getString(R.string.empty_state_message_reviews)
            STATS_FRANCHISES -> ""

            COLLECTION -> AppContext.instance.getString(R.string.empty_state_message_collection)
            FAVOURITES -> AppContext.instance.getString(R.string.empty_state_message_favourites)
            COMPLETED -> AppContext.instance.getString(R.string.empty_state_message_completed)
            CUSTOM -> AppContext.instance.getString(R.string.empty_state_message_custom)
            BACKLOG -> AppContext.instance.getString(R.string.empty_state_message_backlog)
        }
    }

    fun emptyStateMessage(username: String): String {
        return ""
    }

    /**
     * True for WISHLIST, COLLECTION, FAVOURITES, COMPLETED and BACKLOG. CUSTOM is false, like
     * TOP_RATED, GOTY and the statistics kinds.
     */
    fun requiresPlatform(): Boolean {
        return when (this) {
            WISHLIST -> true
            TOP_RATED -> false
            GOTY -> false

            STATS_COLLECTION -> false
            STATS_RATINGS -> false
            YEAR_IN_REVIEW -> false
            REVIEWS -> false
            STATS_FRANCHISES -> false

            COLLECTION -> true
            FAVOURITES -> true
            COMPLETED -> true
            CUSTOM -> false
            BACKLOG -> true
        }
    }

    /**
     * REVIEWS reuses the ratings string of TOP_RATED. CUSTOM formats add_game_custom with its own
     * title(), so it reads two resources per call. The four statistics kinds give "".
     */
    fun addToListTitle(): String {
        return when (this) {
            WISHLIST -> AppContext.instance.getString(R.string.add_game_wishlist)
            TOP_RATED -> AppContext.instance.getString(R.string.add_game_ratings)
            GOTY -> AppContext.instance.getString(R.string.add_game_goty)

            STATS_COLLECTION -> ""
            STATS_RATINGS -> ""
            YEAR_IN_REVIEW -> ""
            REVIEWS -> AppContext.instance.getString(R.string.add_game_ratings)
            STATS_FRANCHISES -> ""

            COLLECTION -> AppContext.instance.getString(R.string.add_game_collection)
            FAVOURITES -> AppContext.instance.getString(R.string.add_game_favourites)
            COMPLETED -> AppContext.instance.getString(R.string.add_game_completed)
            CUSTOM -> String.format(AppContext.instance.getString(R.string.add_game_custom), this.title())
            BACKLOG -> AppContext.instance.getString(R.string.add_game_backlog)
        }
    }

    /**
     * Only FAVOURITES returns true; each of the other twelve kinds returns false.
     */
    fun allowsUserToAddToAllPlatform(): Boolean {
        return when (this) {
            WISHLIST -> false
            TOP_RATED -> false
            GOTY -> false

            STATS_COLLECTION -> false
            STATS_RATINGS -> false
            YEAR_IN_REVIEW -> false
            REVIEWS -> false
            STATS_FRANCHISES -> false

            COLLECTION -> false
            FAVOURITES -> true
            COMPLETED -> false
            CUSTOM -> false
            BACKLOG -> false
        }
    }

    /**
     * Builds a new list on every call; nothing is cached. Only the id, the title, userId and this
     * kind vary between calls, and every other argument is fixed, including ListIconType.wishlist
     * for all kinds. For example, BACKLOG.list("u1") gets id "Backlog8" and the localised backlog
     * title.
     */
    fun list(userId: String): UserList {
        val listData = ListData(
                this.listId(),
                userId,
                title(),
                "",
                ListIconType.wishlist,
                true,
                ListLayoutType.DEFAULT,
                this,
                ListDisplayType.LIST,
                ListOrderType.CUSTOM,
                true,
                null,
                0
        )
        // The second UserList argument is always null here.
        return UserList(listData, null)
    }

    /**
     * Keys are literal English text, not resources, so they stay the same in every locale. They do
     * not always match the listId labels: TOP_RATED gives "Ratings" and CUSTOM gives "CUSTOM" in
     * capitals.
     */
    fun trackKey(): String {
        return when (this) {
            WISHLIST -> "Wishlist"
            TOP_RATED -> "Ratings"
            GOTY -> "GOTY"

            STATS_COLLECTION -> "Collection Statistics"
            STATS_RATINGS -> "Rating Statistics"
            YEAR_IN_REVIEW -> "Year in Review"
            REVIEWS -> "Reviews"
            STATS_FRANCHISES -> "Franchise Statistics"

            COLLECTION -> "Collection"
            FAVOURITES -> "Favourites"
            COMPLETED -> "Completed Games"
            CUSTOM -> "CUSTOM"
            BACKLOG -> "Backlog"
        }
    }
}
