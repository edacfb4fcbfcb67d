/*
 * Turns a user's wanted games into the flat list of WishlistItem rows for a chosen sort and
 * filter. sort() first applies the tag selection, then keeps all, only unreleased or only released
 * games for the territory. It then hands the list to one of four ordering helpers chosen by
 * sortType. Every helper builds each item with the date and countdown strings from
 * GameReleaseDateUtil. Only the release-date ordering also inserts header items, which have a null
 * game, empty strings, Platform.NONE and a title from sectionDateTitle. The object holds no state,
 * so calls are independent.
 */
package com.fenlerel.profile_domain.util.wishlist

import com.fenlerel.areax_user_domain.model.wishlist.WantedGameItem
import com.fenlerel.areax_user_domain.model.wishlist.WishlistFilterType
import com.fenlerel.areax_user_domain.model.wishlist.WishlistSortFilterData
import com.fenlerel.areax_user_domain.model.wishlist.WishlistSortType
import com.fenlerel.core_domain.domain.extensions.component
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.model.game.Territory
import com.fenlerel.game_domain.util.GameReleaseDateUtil
import com.fenlerel.profile_domain.model.wishlist.WishlistItem
import com.fenlerel.sort_filter_domain.util.ListTagsFilterer
import com.fenlerel.tags_domain.model.UserListTag
import java.util.Calendar
import java.util.Date

object WishlistSorter {

    fun sort(
        wishlist: List<WantedGameItem>,
        data: WishlistSortFilterData,
        tags: List<UserListTag>,
        territory: Territory
    ): List<WishlistItem> {
        // The tag step runs first, so release-state filtering and sorting only see the items it
        // returns.
        var sortedWishlist = ListTagsFilterer.filter(wishlist, tags, data.tags, null)

        // UPCOMING and OUT are exact complements under isGameOut, so together they cover ALL for
        // the same territory.
        sortedWishlist = when (data.filterType) {
            WishlistFilterType.ALL -> sortedWishlist
            WishlistFilterType.UPCOMING -> sortedWishlist.filter { !GameReleaseDateUtil.isGameOut(it.game, it.platform, territory) }
            WishlistFilterType.OUT -> sortedWishlist.filter { GameReleaseDateUtil.isGameOut(it.game, it.platform, territory) }
        }

        return when (data.sortType) {
            WishlistSortType.RELEASE_DATE -> sortGamesByReleaseDate(sortedWishlist, territory)
            WishlistSortType.MOST_WANTED -> sortGamesByMostWanted(sortedWishlist, territory)
            WishlistSortType.ALPHABETICAL -> sortGamesAlphabetically(sortedWishlist, territory)
            WishlistSortType.PLATFORM -> sortGamesByPlatform(sortedWishlist, territory)
        }
    }

    private fun sortGamesByReleaseDate(
        wishlist: List<WantedGameItem>,
        territory: Territory
    ): List<WishlistItem> {
        // Ascending days put released games, which have negative days, first and far-off ones
        // last. sortedBy is stable, so ties keep their wishlist order.
        val sorted = wishlist.sortedBy {
            GameReleaseDateUtil.approxDaysUntilRelease(
                it.game,
                it.platform,
                territory
            )
        }

        return mutableListOf<WishlistItem>().apply {
            // Holds the title of the window that last got a header; it is null before the first
            // item, so the first item always opens a section.
            var currentSection: String? = null

            sorted.forEach {
                val platform = it.platform
                val date = GameReleaseDateUtil.dateStringForGame(
                    it.game,
                    platform,
                    territory,
                    false,
                    true
                )
                val countdown = GameReleaseDateUtil.countdownStringForGame(
                    it.game,
                    platform,
                    territory
                )
                // This value is recomputed here rather than kept from the sort, and it feeds the
                // window title.
                val daysToRelease =
                    GameReleaseDateUtil.approxDaysUntilRelease(it.game, platform, territory).toLong()

                // Windows are compared by their title string, so a title that reappears after a
                // different one gets a second header.
                if (currentSection != null && isWantedGameInSameReleaseWindow(
                        it.game,
                        daysToRelease,
                        currentSection
                    )
                ) {
                    add(WishlistItem(it.game, date, countdown, platform, null))
                } else {
                    // A header row opens each new release window
                    add(WishlistItem(null, "", "", Platform.NONE, sectionDateTitle(it.game, daysToRelease)))
                    add(WishlistItem(it.game, date, countdown, platform, null))
                    // Recomputing the title for the item just added keeps currentSection equal to
                    // the header text.
                    currentSection = sectionDateTitle(it.game, daysToRelease)
                }
            }
        }
    }

    private fun sortGamesByMostWanted(
        wishlist: List<WantedGameItem>,
        territory: Territory
    ): List<WishlistItem> {
        // Lower order values come first; items map one to one, with no header rows.
        return wishlist
            .sortedBy { it.order }
            .map {
                WishlistItem(
                    it.game,
                    GameReleaseDateUtil.dateStringForGame(
                        it.game,
                        it.platform,
                        territory,
                        false,
                        true
                    ),
                    GameReleaseDateUtil.countdownStringForGame(it.game, it.platform, territory),
                    it.platform,
                    null
                )
            }
    }

    private fun sortGamesAlphabetically(
        wishlist: List<WantedGameItem>,
        territory: Territory
    ): List<WishlistItem> {
        // Lowercasing makes the order ignore case, e.g. "apex" sorts before "Zelda", where a plain
        // comparison would put "Zelda" first.
        return wishlist
            .sortedBy { it.game.name.lowercase() }
            .map {
                WishlistItem(
                    it.game,
                    GameReleaseDateUtil.dateStringForGame(
                        it.game,
                        it.platform,
                        territory,
                        false,
                        true
                    ),
                    GameReleaseDateUtil.countdownStringForGame(it.game, it.platform, territory),
                    it.platform,
                    null
                )
            }
    }

    private fun sortGamesByPlatform(
        wishlist: List<WantedGameItem>,
        territory: Territory
    ): List<WishlistItem> {
        // Platforms are ordered by name, and each gets one pass over the whole list. Items
        // therefore stay grouped by platform in their incoming order, and no header rows are
        // added.
        val platforms = wishlist.map { it.platform }.distinct().sortedBy { it.name }
        return mutableListOf<WishlistItem>().apply {
            platforms.forEach { platform ->
                wishlist
                    .filter { it.platform == platform }
                    .forEach {
                        add(
                            WishlistItem(
                                it.game,
                                GameReleaseDateUtil.dateStringForGame(
                                    it.game,
                                    it.platform,
                                    territory,
                                    false,
                                    true
                                ),
                                GameReleaseDateUtil.countdownStringForGame(
                                    it.game,
                                    it.platform,
                                    territory
                                ),
                                it.platform,
                                null
                            )
                        )
                    }
            }
        }
    }

    /**
     * Two items share a window exactly when they produce the same section title.
     */
    private fun isWantedGameInSameReleaseWindow(
        game: Game,
        daysToRelease: Long,
        releaseWindow: String,
    ): Boolean {
        return sectionDateTitle(game, daysToRelease) == releaseWindow
    }

    private fun sectionDateTitle(
        game: Game,
        daysToRelease: Long
    ): String {
        // The checks run in order: negative days, 0 and 1 get fixed titles before any calendar
        // work.
        if (daysToRelease < 0) return "Out"
        if (daysToRelease == 0L) return "Out Today"
        if (daysToRelease == 1L) return "Out Tomorrow"
        return when {
            daysToRelease >= 9999999L -> "TBA"
            else -> {
                val current = Date()
                // The future date is now plus whole days in milliseconds; daysToRelease is a Long,
                // so the product is computed in Long.
                val futureDate = Date(current.time + (daysToRelease * 1000L * 60L * 60L * 24L))

                // Calendar.MONTH is zero-based, with January as 0, so the differences below count
                // calendar months, not elapsed days.
                val currentMonth = current.component(Calendar.MONTH)
                val currentYear = current.component(Calendar.YEAR)

                val selectedMonth = futureDate.component(Calendar.MONTH)
                val selectedYear = futureDate.component(Calendar.YEAR)

                // A date two or more years ahead is titled with its year number.
                when {
                    selectedYear == currentYear -> {
                        when {
                            selectedMonth == currentMonth -> "This Month"
                            selectedMonth - currentMonth == 1 -> "Next Month"
                            // For example, with March (2) now and a date 60 days on in May (4), 4
                            // - 2 = 2 gives Next 3 Months.
                            selectedMonth - currentMonth <= 3 -> "Next 3 Months"
                            selectedMonth - currentMonth <= 6 -> "Next 6 Months"
                            else -> "This Year"
                        }
                    }

                    selectedYear == currentYear + 1 -> {

                        // These are the months left in the current year; adding the target month
                        // gives the calendar-month gap across the year boundary.
                        val nextYearMonth = 12 - currentMonth
                        when {
                            // For example, from November (10) nextYearMonth is 2: next January (0)
                            // gives 2 and next February (1) gives 3, both Next 3 Months. From
                            // December, January gives 1, Next Month.
                            selectedMonth + nextYearMonth == 1 -> "Next Month"
                            selectedMonth + nextYearMonth <= 3 -> "Next 3 Months"
                            selectedMonth + nextYearMonth <= 6 -> "Next 6 Months"
                            else -> "Next Year"
                        }
                    }

                    else -> selectedYear.toString()
                }
            }
        }
    }
}
