/*
 * Builds and edits wishlist lists of WantedGame entries keyed by gameId, each carrying an order
 * position. It adds games or changes their platform, removes games while closing the gap in order,
 * and moves a game to a new index. It also finds the game that moved furthest between two
 * orderings, and groups games into release-date sections for display. Most methods return new
 * lists but mutate the WantedGame objects they are given, changing order or platform in place, so
 * callers' entries change too.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.wishlist

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.wishlist.WishlistItem
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.ReleaseDateUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.component
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

object UserWishlistHelper {
    /**
     * Shared by the sort key and the per-item date, countdown and days lookups in
     * sortGamesByReleaseDate.
     */
    internal val releaseUtil = ReleaseDateUtility()

    fun addGame(
        gameId: String,
        platform: PlatformType,
        wishlist: List<WantedGame>,
        userId: String
    ): WishlistResult {
        return addGames(listOf(Pair(gameId, platform)), wishlist, userId)
    }

    /**
     * Existing entries keep their position; only their platform may change. New games are appended
     * with order equal to the list size at that moment, so adding two games to a three-item list
     * gives orders 3 and 4. New games with platform NONE or ALL are skipped. gamesToSave holds
     * both changed and new entries.
     */
    fun addGames(
        games: List<Pair<String, PlatformType>>,
        wishlist: List<WantedGame>,
        userId: String
    ): WishlistResult {

        val updatedWishlist: MutableList<WantedGame> = mutableListOf()
        val changedWishlist: MutableList<WantedGame> = mutableListOf()
        val gamesInWishlistId: MutableList<String> = mutableListOf()
        val addedGames: MutableList<String> = mutableListOf()

        // Entries whose id is in games are kept in place; a platform change mutates them and
        // queues a save.
        wishlist.forEach { game ->
            val newGame = games.firstOrNull { it.first == game.gameId }
            if (newGame != null) {
                gamesInWishlistId.add(game.gameId)
                updatedWishlist.add(game)
                //Platform is not the same
                if (newGame.second != game.platform) {
                    // The entry is edited in place, so the caller's object sees the new platform.
                    game.platform = newGame.second
                    changedWishlist.add(game)
                }

            } else {
                updatedWishlist.add(game)
            }
        }

        games.forEach { game ->
            if (!gamesInWishlistId.contains(game.first) && game.second != PlatformType.NONE && game.second != PlatformType.ALL) {
                val newGame = WantedGame(game.first, userId, game.second, updatedWishlist.size)
                updatedWishlist.add(newGame)
                changedWishlist.add(newGame)
                addedGames.add(newGame.gameId)
            }
        }

        return WishlistResult(
            updatedWishlist = updatedWishlist,
            gamesToSave = changedWishlist,
            newlyAddedGames = addedGames
        )
    }

    /**
     * Returns null when the id is absent. Every entry whose order is above the removed one drops
     * by one. For example, removing order 1 from orders 0,1,2 leaves 0,1.
     */
    fun removeGame(gameId: String, wishlist: List<WantedGame>): List<WantedGame>? {

        //Get game to remove
        val removeGame = wishlist.firstOrNull { it.gameId == gameId } ?: return null

        //Remove game and reorder
        val updatedWishlist: MutableList<WantedGame> = mutableListOf()
        wishlist.forEach { wantedGame ->

            if (wantedGame.gameId == gameId) {
                return@forEach
            } else {
                if (wantedGame.order > removeGame.order) {
                    wantedGame.order -= 1
                }
                updatedWishlist.add(wantedGame)
            }
        }

        return updatedWishlist

    }

    /**
     * Applies removeGame once per id on the result of the previous step, leaving the list
     * unchanged for ids not found.
     */
    fun removeGames(gameIds: List<String>, wishlist: List<WantedGame>): List<WantedGame> {
        var currentList: List<WantedGame> = wishlist

        gameIds.forEach { gameId ->
            removeGame(gameId, currentList)?.let {
                currentList = it
            }
        }

        return currentList
    }

    /**
     * Uses the same removal and renumbering as removeGame, but also reports the removed entry. It
     * returns the list unchanged with a null entry when the id is absent.
     */
    fun removeGameId(gameId: String, wishlist: List<WantedGame>): WishlistRemoveGameResult {

        //Get game to remove
        val removeGame = wishlist.firstOrNull { it.gameId == gameId }
            ?: return WishlistRemoveGameResult(wishlist, null)

        //Remove game and reorder
        val updatedWishlist: MutableList<WantedGame> = mutableListOf()
        wishlist.forEach { wantedGame ->

            if (wantedGame.gameId == gameId) {
                return@forEach
            } else {
                if (wantedGame.order > removeGame.order) {
                    wantedGame.order -= 1
                }
                updatedWishlist.add(wantedGame)
            }
        }

        return WishlistRemoveGameResult(updatedWishlist, removeGame)

    }

    /**
     * removedGames holds only the entries that were actually found, in the order their ids were
     * given.
     */
    fun removeGameIds(gameIds: List<String>, wishlist: List<WantedGame>): WishlistRemoveGamesResult {

        var currentList = wishlist
        val removedGames = mutableListOf<WantedGame>()

        gameIds.forEach { gameId ->
            val result = removeGameId(gameId, currentList)
            result.gameToDelete?.let { removedGames.add(it) }
            currentList = result.updatedWishlist
        }

        return WishlistRemoveGamesResult(currentList, removedGames)
    }

    /**
     * Returns null for a negative index, an unknown id, or an index equal to the current position.
     * The list is sorted by order first, so positions match order values. The moved entry is
     * replaced by a fresh WantedGame with an empty userId and the same platform. All entries are
     * then renumbered by position, so moving C to 0 in A,B,C gives C,A,B with orders 0,1,2. An
     * index greater than size minus one throws from add.
     */
    fun reorderWantedGame(
        gameId: String,
        index: Int,
        wishlist: List<WantedGame>
    ): List<WantedGame>? {

        if (index < 0) return null

        val sortedList = wishlist.sortedBy { it.order }
        // ALL is only a default for the case where the id is absent, and that case returns null
        // below.
        var platform = PlatformType.ALL

        val updateList = sortedList.toMutableList()

        //Validate input
        val originalIndex = updateList.indexOfFirst { it.gameId == gameId }

        if (originalIndex >= 0) {
            platform = updateList[originalIndex].platform
        }
        if (originalIndex < 0 || updateList.size <= originalIndex || originalIndex == index) {
            return null
        }

        //Reorder list
        updateList.removeAt(originalIndex)
        updateList.add(
            index,
            WantedGame(gameId = gameId, userId = "", platform = platform, order = index)
        )

        val updatedList = mutableListOf<WantedGame>()

        updateList.forEachIndexed { idx, game ->
            game.order = idx
            updatedList.add(game)
        }

        return updatedList

    }

    /**
     * Compares each entry's list index in oldWishlist (not its order field) with its index in
     * newWishlist. It picks the game with the largest absolute shift; ties keep the earliest game
     * because the comparison is strict. Old A,B,C and new C,A,B gives shifts 1,1,2, so the result
     * is C at index 0. An id missing from the new list has index -1, so its shift is its old index
     * plus one.
     */
    fun reorderResult(
        oldWishlist: List<WantedGame>,
        newWishlist: List<String>
    ): WishlistReorderResult? {

        var largestPosChange = 0
        var largestChangeGame: String? = null
        var newIndex = 0

        oldWishlist.indices.forEach { index ->
            val wishlistItem = oldWishlist[index]
            val newItemIndex = newWishlist.indexOf(wishlistItem.gameId)
            val change = abs(newItemIndex - index)

            if (change > largestPosChange) {
                largestChangeGame = wishlistItem.gameId
                newIndex = newItemIndex
                largestPosChange = change
            }
        }

        // Returns null when no game moved.
        return if (largestChangeGame != null && largestPosChange > 0) {
            WishlistReorderResult(largestChangeGame, newIndex)
        } else {
            null
        }
    }

    /**
     * Sorts games by approximate days until release for the user's chosen platform. It then emits
     * a header item before each game whose section title differs from the previous game's title,
     * so runs of games with the same title share one header. Header items have a null game, empty
     * strings and platform NONE.
     */
    fun sortGamesByReleaseDate(
        games: List<Game>,
        userCoordinator: UserCoordinator
    ): List<WishlistItem> {
        var currentReleaseWindow: String? = null
        val territory = userCoordinator.territory

        //Sort games
        val sortedGames = games.sortedBy {
            releaseUtil.approxDaysUntilRelease(
                it,
                userCoordinator.user.platformForWantedGame(gameId = it.id),
                territory
            )
        }

        //Convert to wishlist section items
        val wishlistItems: MutableList<WishlistItem> = mutableListOf()
        sortedGames.forEach { game ->

            val platform = userCoordinator.user.platformForWantedGame(gameId = game.id)
            val dateString = releaseUtil.dateStringForGame(
                game,
                platform,
                territory,
                false,
                true
            )
            val countdownString = releaseUtil.countdownStringForGame(game, platform, territory)
            val daysToRelease = releaseUtil.approxDaysUntilRelease(game, platform, territory).toLong()

            // currentReleaseWindow is null for the first game, so the output always starts with a
            // header.
            if (currentReleaseWindow != null && isWantedGameInSameReleaseWindow(
                    game = game,
                    days = daysToRelease,
                    releaseWindow = currentReleaseWindow!!,
                    userCoordinator = userCoordinator,
                    terr = territory
                )
            ) {
                wishlistItems.add(
                    WishlistItem(
                        game = game,
                        release = dateString,
                        countdown = countdownString,
                        platformType = platform,
                        sectionTitle = null
                    )
                )
            } else {
                wishlistItems.add(
                    WishlistItem(
                        game = null,
                        release = "",
                        countdown = "",
                        platformType = PlatformType.NONE,
                        sectionTitle = sectionDateTitle(
                            game,
                            daysToRelease
                        )
                    )
                )

                wishlistItems.add(
                    WishlistItem(
                        game = game,
                        release = dateString,
                        countdown = countdownString,
                        platformType = platform,
                        sectionTitle = null
                    )
                )
                // Remembers this section's title so that following games with the same title skip
                // the header.
                currentReleaseWindow = sectionDateTitle(game, daysToRelease)
            }
        }

        return wishlistItems
    }

    //region Helpers
    private fun isWantedGameInSameReleaseWindow(
        game: Game,
        days: Long,
        releaseWindow: String,
        userCoordinator: UserCoordinator,
        terr: Territory
    ): Boolean {
        // Only the computed section title is compared; the coordinator and territory play no part.
        return sectionDateTitle(game, days) == releaseWindow
    }

    /**
     * Maps days until release to a section label. Negative days mean released; 0 is today, 1 is
     * tomorrow, and 9999999 or more is TBA. Any other value is projected onto a calendar date by
     * adding that many days to now, and the result is bucketed by year and zero-based
     * Calendar.MONTH against the current date.
     */
    private fun sectionDateTitle(
        game: Game,
        daysToRelease: Long
    ): String {
        if (daysToRelease < 0) {
            return AppContext.instance.getString(R.string.release_date_out)
        } else if (daysToRelease == 0L) {
            return AppContext.instance.getString(R.string.out_today)
        } else if (daysToRelease == 1L) {
            return AppContext.instance.getString(R.string.out_tomorrow)
        } else if (daysToRelease >= 9999999) {
            return AppContext.instance.getString(R.string.release_date_tba)
        } else {
            val currentDateTime =
                Date(Date().time + daysToRelease * 24 * 60 * 60 * 1000)
            val newDate = Date(currentDateTime.time)
            val currentDate = Date()

            val currentYear = currentDate.component(Calendar.YEAR)
            val currentMonth = currentDate.component(Calendar.MONTH)
            val releaseYear = newDate.component(Calendar.YEAR)
            val releaseMonth = newDate.component(Calendar.MONTH)

            if (releaseYear == currentYear) {
                if (releaseMonth == currentMonth) {
                    return AppContext.instance.getString(R.string.out_this_month)
                } else if (releaseMonth - currentMonth == 1) {
                    return AppContext.instance.getString(R.string.out_next_month)
                } else if ((releaseMonth - currentMonth) <= 3) {
                    return AppContext.instance.getString(R.string.out_3_month)
                } else if ((releaseMonth - currentMonth) <= 6) {
                    return AppContext.instance.getString(R.string.out_6_month)
                } else {
                    return AppContext.instance.getString(R.string.out_this_year)
                }
            } else if (releaseYear == currentYear + 1) {
                // Counts months across the year boundary. Now November (10) and release February
                // (1) gives 12 - 10 + 1 = 3, so the label is the three-month one. Beyond 6 months
                // the label is next year.
                val monthsTime = (12 - currentMonth) + releaseMonth

                if (monthsTime == 1) {
                    return AppContext.instance.getString(R.string.out_next_month)
                } else if (monthsTime <= 3) {
                    return AppContext.instance.getString(R.string.out_3_month)
                } else if (monthsTime <= 6) {
                    return AppContext.instance.getString(R.string.out_6_month)
                } else {
                    return AppContext.instance.getString(R.string.out_next_year)
                }
            } else {
                // Releases two or more calendar years away are labelled with the bare year number.
                return releaseYear.toString()
            }
        }

    }
    //endregion

}
