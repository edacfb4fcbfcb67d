/*
 * Computes wishlist edits in memory: adding games or changing their platform, removing games while
 * closing gaps in the order numbers, and reordering by a list of game ids. Each operation returns
 * the new list plus what changed, and changes the platform or order fields of the passed
 * WantedGame objects in place. Order values act as positions, so new items take the current list
 * size and removals decrement every later order.
 */
package com.fenlerel.areax_user_domain.util.wishlist

import com.fenlerel.areax_user_domain.model.wishlist.WantedGame
import com.fenlerel.game_domain.model.game.Platform

object UserWishlistHelper {
    fun addGame(gameId: String, platform: Platform, wishlist: List<WantedGame>, userId: String)
            : WishlistResult {
        return addGames(listOf(Pair(gameId, platform)), wishlist, userId)
    }

    /**
     * Existing entries keep their place and order. Only game ids not yet in the wishlist are
     * appended, and new entries are never created with Platform.NONE or Platform.ALL.
     */
    fun addGames(games: List<Pair<String, Platform>>, wishlist: List<WantedGame>, userId: String)
            : WishlistResult {
        val updatedWishlist = mutableListOf<WantedGame>()
        val gamesToSave = mutableListOf<WantedGame>()
        val existingGameIds = mutableListOf<String>()
        val newlyAddedGames = mutableListOf<String>()

        // Wishlist items matching a requested game are kept in updatedWishlist; a platform
        // change mutates them and queues a save.
        wishlist.forEach { wishlistItem ->
            val gameToAdd = games.firstOrNull { it.first == wishlistItem.gameId }
            if (gameToAdd != null) {
                existingGameIds.add(wishlistItem.gameId)
                updatedWishlist.add(wishlistItem)
                if (gameToAdd.second != wishlistItem.platform) {
                    wishlistItem.platform = gameToAdd.second
                    gamesToSave.add(wishlistItem)
                }
            } else {
                updatedWishlist.add(wishlistItem)
            }
        }

        games.forEach {
            if (!existingGameIds.contains(it.first) &&
                it.second != Platform.NONE &&
                it.second != Platform.ALL
            ) {
                // The new order is the list size at this moment, so with three items already
                // present, two added games get orders 3 and 4.
                val wantedGame = WantedGame(
                    "",
                    it.first,
                    userId,
                    it.second,
                    updatedWishlist.size
                )
                updatedWishlist.add(wantedGame)
                gamesToSave.add(wantedGame)
                newlyAddedGames.add(wantedGame.gameId)
            }
        }

        return WishlistResult(updatedWishlist, gamesToSave, newlyAddedGames)
    }

    /**
     * Returns null when the id is absent. Otherwise later items shift down, changing the caller's
     * objects: orders 0,1,2,3 with order 1 removed become 0,1,2.
     */
    fun removeGame(gameId: String, wishlist: List<WantedGame>): List<WantedGame>? {
        val removedItem = wishlist.firstOrNull { it.gameId == gameId } ?: return null

        val newWishlist = mutableListOf<WantedGame>()
        wishlist.forEach { wishlistItem ->
            if (wishlistItem.gameId != gameId) {
                if (wishlistItem.order > removedItem.order) {
                    wishlistItem.order -= 1
                }

                newWishlist.add(wishlistItem)
            }
        }

        return newWishlist
    }

    fun removeGames(gameIds: List<String>, wishlist: List<WantedGame>): List<WantedGame> {
        var updatedWishlist = wishlist
        gameIds.forEach {
            // Ids not in the wishlist are skipped, and each removal runs on the list left by the
            // previous one.
            val newWishlist = removeGame(it, updatedWishlist) ?: return@forEach
            updatedWishlist = newWishlist
        }

        return updatedWishlist
    }

    /**
     * Performs the same removal as removeGame, but an absent id yields the unchanged list and a
     * null item instead of null.
     */
    fun removeGameId(gameId: String, wishlist: List<WantedGame>): WishlistRemoveGameResult {
        val removedItem = wishlist.firstOrNull { it.gameId == gameId }
            ?: return WishlistRemoveGameResult(wishlist, null)

        val newWishlist = mutableListOf<WantedGame>()
        wishlist.forEach { wishlistItem ->
            if (wishlistItem.gameId != gameId) {
                if (wishlistItem.order > removedItem.order) {
                    wishlistItem.order -= 1
                }

                newWishlist.add(wishlistItem)
            }
        }

        return WishlistRemoveGameResult(newWishlist, removedItem)
    }

    fun removeGameIds(gameIds: List<String>, wishlist: List<WantedGame>): WishlistRemoveGamesResult {
        var updatedWishlist = wishlist
        val removedItems = mutableListOf<WantedGame>()

        gameIds.forEach {
            val result = removeGameId(it, updatedWishlist)
            // Only ids that were actually found contribute to the removed list.
            if (result.gameToDelete != null) {
                removedItems.add(result.gameToDelete)
            }

            updatedWishlist = result.updatedWishlist
        }

        return WishlistRemoveGamesResult(updatedWishlist, removedItems)
    }

    /**
     * Ids in newOrder that match no item are skipped, and items missing from newOrder are left out
     * of the result.
     */
    fun reorderWishlist(current: List<WantedGame>, newOrder: List<String>): WishlistReorderResult {
        val updatedOrder: MutableList<Pair<String, Int>> = mutableListOf()
        val updatedWishlist: MutableList<WantedGame> = mutableListOf()

        newOrder.forEach {
            val wishlistItem = current.firstOrNull { item -> item.gameId == it } ?: return@forEach
            // Orders come from the position in the result, so skipped ids leave no gap: newOrder
            // [b, x, a] with x unknown gives b=0 and a=1.
            wishlistItem.order = updatedWishlist.size
            // Each pair carries the item's own id, not its game id, together with its new order.
            updatedOrder.add(wishlistItem.id to updatedWishlist.size)
            updatedWishlist.add(wishlistItem)
        }

        return WishlistReorderResult(updatedWishlist, updatedOrder)
    }
}
