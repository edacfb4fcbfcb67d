/*
 * Builds the rows of a game's profile lists from the user held by the user coordinator. listData
 * calls one private builder per list. Each builder filters a user list by the game's id and maps
 * the matches to a GameProfileListItem with a localized title from AppContext. Collection and
 * completed rows are always returned. Favourites, backlog and wishlist rows are added only when
 * their builder returns non-null.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.game

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.profile.GameProfileListItem
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import java.text.SimpleDateFormat
import java.util.Date

class GameProfileListsViewModel constructor(
    private val game: Game,
    user: UserCoordinator
) : BaseViewModel(user)
{
    /**
     * Formats detail dates as day, short month name and four-digit year in the default locale, so
     * 5 March 2021 becomes "05 Mar 2021".
     */
    private val dateFormatter = SimpleDateFormat("dd MMM yyyy")

    /**
     * Row order is fixed: collection, completed, then whichever of favourites, backlog and
     * wishlist exist. A new list is built on each call.
     */
    fun listData(): MutableList<GameProfileListItem> {
        val list: MutableList<GameProfileListItem> = mutableListOf()

        list.add(collectionData())
        list.add(completedData())

        favouriteData()?.let { list.add(it) }
        backlogData()?.let { list.add(it) }
        wishlistData()?.let { list.add(it) }

        return list
    }

    //region Data gathering functions
    private fun collectionData(): GameProfileListItem {
        // Several entries may match this game, and each one's platform is listed in the row.
        val collections = userCoordinator.user.collection.filter { it.gameId == game.id }

        var mostRecentDate: Date? = null
        // Keeps the smallest collectedAt seen. Until a date is held, each entry's date is copied
        // as is, so a leading null is passed over; after that, nulls are ignored. Dates 3 May,
        // null, 1 May end as 1 May.
        collections.forEach {
            if (mostRecentDate != null) {
                it.collectedAt?.let {
                    if (it < mostRecentDate!!) {
                        mostRecentDate = it
                    }
                }
            } else {
                mostRecentDate = it.collectedAt
            }
        }

        // No matching entry, or none with a date, leaves detail null.
        val dateString = mostRecentDate?.let {
            dateFormatter.format(it)
        }

        return GameProfileListItem(
            title = AppContext.instance.getString(R.string.collection),
            platforms = collections.map { it.platform },
            detail = dateString
        )
    }

    private fun completedData(): GameProfileListItem {
        val completedGames = userCoordinator.user.completedGames.filter {
            it.gameId == game.id
        }

        var mostRecentDate: Date? = null
        // Uses the same earliest-date rule as the collection row, applied to completedAt.
        completedGames.forEach {
            if (mostRecentDate != null) {
                it.completedAt?.let {
                    if (it < mostRecentDate!!) {
                        mostRecentDate = it
                    }
                }
            } else {
                mostRecentDate = it.completedAt
            }
        }

        val dateString = mostRecentDate?.let {
            dateFormatter.format(it)
        }

        return GameProfileListItem(
            title = AppContext.instance.getString(R.string.completed),
            platforms = completedGames.map { it.platform },
            detail = dateString
        )
    }

    private fun favouriteData(): GameProfileListItem? {
        val favourites = userCoordinator.user.favourites.filter { it.gameId == game.id }

        // A game with no favourite entries gets no favourites row at all.
        if (favourites.isEmpty()) {
            return null
        }

        return GameProfileListItem(
            title = AppContext.instance.getString(R.string.user_list_favourites),
            platforms = favourites.map { it.platform },
            detail = null
        )
    }

    private fun backlogData(): GameProfileListItem? {
        // Only the first backlog entry for the game is used, and its own platform list is passed
        // through unchanged.
        val backlog = userCoordinator.user.backlog.firstOrNull {
            it.gameId == game.id
        }

        if (backlog != null) {
            return GameProfileListItem(
                title = AppContext.instance.getString(R.string.user_list_backlog),
                platforms = backlog.platforms,
                detail = null
            )
        } else if (userCoordinator.user.collection.firstOrNull { it.gameId == game.id } != null) {
            // A collected game that is not backlogged still gets a backlog row, with no platforms.
            return GameProfileListItem(
                title = AppContext.instance.getString(R.string.user_list_backlog),
                platforms = listOf(),
                detail = null
            )
        }

        return null
    }

    private fun wishlistData(): GameProfileListItem? {
        // Only the first wishlist entry counts, and it supplies a single platform.
        val wishlisted = userCoordinator.user.wishlist.firstOrNull {
            it.gameId == game.id
        }

        if (wishlisted != null) {
            return GameProfileListItem(
                title = AppContext.instance.getString(R.string.user_list_wishlist),
                platforms = listOf(wishlisted.platform),
                detail = null
            )
        } else if (userCoordinator.user.collection.firstOrNull { it.gameId == game.id } == null) {
            // A game that is neither wishlisted nor collected still gets an empty wishlist row. A
            // collected game with no wishlist entry gets none.
            return GameProfileListItem(
                title = AppContext.instance.getString(R.string.user_list_wishlist),
                platforms = listOf(),
                detail = null
            )
        }

        return null
    }
    //endregion
}
