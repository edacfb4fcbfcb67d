/*
 * Defines the user's built-in list kinds, each with a stored integer code, a title and icon
 * resource, a text id and behaviour flags. listId joins a label with the code, list() wraps these
 * values into a UserList, and typeForId turns an id back into its kind. Companion lists group the
 * kinds into fixed, ordered subsets.
 */
package com.fenlerel.areax_user_domain.model.list

import com.fenlerel.areax_user_domain.R
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.core_domain.domain.navigation.UIText

/**
 * Codes run 1 to 13 with no gaps, and each one ends up in the ids from listId, so changing a code
 * changes that kind's id.
 */
enum class UserListType(val value: Int) {
    WISHLIST(1),
    COLLECTION(2),
    FAVOURITES(3),
    RATINGS(4),
    CUSTOM(5),
    GOTY(6),
    COMPLETED(7),
    BACKLOG(8),
    STATS_COLLECTION(9),
    STATS_RATINGS(10),
    YEAR_IN_REVIEW(11),
    REVIEWS(12),
    STATS_FRANCHISES(13);

    val title: Int
        get() = when (this) {
            WISHLIST -> R.string.user_list_wishlist
            COLLECTION -> R.string.user_list_collection
            FAVOURITES -> R.string.user_list_favourites
            COMPLETED -> R.string.user_list_completed
            GOTY -> R.string.user_list_goty
            CUSTOM -> R.string.user_list_custom
            RATINGS -> R.string.user_list_top_rated
            BACKLOG -> R.string.user_list_backlog
            STATS_COLLECTION -> R.string.user_list_stats_collection
            STATS_RATINGS -> R.string.user_list_stats_ratings
            YEAR_IN_REVIEW -> R.string.user_list_year_in_review
            REVIEWS -> R.string.user_list_reviews
            STATS_FRANCHISES -> R.string.franchises
        }

    val iconResId: Int
        get() = when (this) {
            WISHLIST -> R.drawable.ic_wishlist
            COLLECTION -> R.drawable.ic_collection
            FAVOURITES -> R.drawable.ic_favourites
            COMPLETED -> R.drawable.ic_list_complete
            GOTY -> R.drawable.ic_list_goty
            CUSTOM -> R.drawable.ic_list_custom
            RATINGS -> R.drawable.ic_ratings
            BACKLOG -> R.drawable.ic_backlog
            STATS_COLLECTION -> R.drawable.ic_list_stats
            STATS_RATINGS -> R.drawable.ic_pie_chart
            YEAR_IN_REVIEW -> R.drawable.ic_scatter_chart
            REVIEWS -> R.drawable.ic_reviews
            STATS_FRANCHISES -> R.drawable.ic_scatter_chart
        }

    /**
     * An id is a label plus the code, e.g. WISHLIST gives "Wishlist1" and GOTY gives "Game of the
     * Year6".
     */
    fun listId(): String {
        return when (this) {
            WISHLIST -> "Wishlist" + this.value
            COLLECTION -> "Collection" + this.value
            FAVOURITES -> "Favourites" + this.value
            COMPLETED -> "Completed Games" + this.value
            GOTY -> "Game of the Year" + this.value
            CUSTOM -> "Custom Lists" + this.value
            RATINGS -> "Ratings" + this.value
            BACKLOG -> "Backlog" + this.value
            // This shares the "Collection" label with COLLECTION, but the code keeps the ids
            // apart: "Collection9" versus "Collection2". STATS_RATINGS likewise gives "Ratings10"
            // against "Ratings4".
            STATS_COLLECTION -> "Collection" + this.value
            STATS_RATINGS -> "Ratings" + this.value
            YEAR_IN_REVIEW -> "Year in Review" + this.value
            REVIEWS -> "Reviews" + this.value
            STATS_FRANCHISES -> "Franchises" + this.value
        }
    }

    /**
     * Each call builds a new UserList whose id comes from listId, so typeForId gives back this
     * kind. The display config comes from the ListDisplayConfig no-argument constructor.
     */
    fun list(): UserList {
        return UserList(
            id = listId(),
            type = this,
            name = UIText.StringResource(title),
            iconResId = iconResId,
            displayConfig = ListDisplayConfig(),
        )
    }

    /**
     * Only COLLECTION, FAVOURITES, COMPLETED and BACKLOG are true; this differs from
     * requiresPlatform only on WISHLIST.
     */
    val multiSelect: Boolean
        get() {
            return when (this) {
                WISHLIST -> false
                COLLECTION -> true
                FAVOURITES -> true
                COMPLETED -> true
                BACKLOG -> true
                GOTY -> false
                CUSTOM -> false
                RATINGS -> false
                REVIEWS -> false
                STATS_COLLECTION -> false
                STATS_RATINGS -> false
                YEAR_IN_REVIEW -> false
                STATS_FRANCHISES -> false
            }
        }

    /**
     * True for WISHLIST and the four multiSelect kinds, false for all others.
     */
    fun requiresPlatform(): Boolean {
        return when (this) {
            WISHLIST -> true
            COLLECTION -> true
            FAVOURITES -> true
            COMPLETED -> true
            BACKLOG -> true
            GOTY -> false
            CUSTOM -> false
            RATINGS -> false
            REVIEWS -> false
            STATS_COLLECTION -> false
            STATS_RATINGS -> false
            YEAR_IN_REVIEW -> false
            STATS_FRANCHISES -> false
        }
    }

    /**
     * True only for FAVOURITES, which is also multiSelect.
     */
    val canSelectAll: Boolean
        get() {
            return this == FAVOURITES
        }

    companion object {
        /**
         * OPTIONS holds seven kinds and leaves out RATINGS, REVIEWS, YEAR_IN_REVIEW and the three
         * STATS kinds; YEAR_IN_REVIEW is in no group.
         */
        val LISTS = listOf(WISHLIST, BACKLOG, FAVOURITES)
        val AWARDS = listOf(RATINGS, GOTY, REVIEWS)
        val STATS = listOf(STATS_COLLECTION, STATS_RATINGS, STATS_FRANCHISES)
        val OPTIONS = listOf(WISHLIST, BACKLOG, COLLECTION, FAVOURITES, COMPLETED, GOTY, CUSTOM)

        /**
         * This compares id against each kind's listId in turn and returns null when none match,
         * e.g. for "Wishlist" or "wishlist1"; at most one kind can match, since each code appears
         * only once.
         */
        fun typeForId(id: String): UserListType? {
            return entries.find { it.listId() == id }
        }
    }
}
