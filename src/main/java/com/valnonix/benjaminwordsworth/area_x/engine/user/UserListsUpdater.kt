/*
 * Refreshes one user's stored lists by running per-area updaters, all built here around the same
 * repo, merge coordinator and dispatcher. update runs two chains at once. One chain nests seven
 * updaters (wishlist, ratings, lists, favourites, goty, backlog, completed games), so each starts
 * only from the previous one's callback. The other chain is the collection updater alone. A local
 * counter joins the two chains, and the isUpdating flag makes overlapping calls return at once.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user

import com.valnonix.benjaminwordsworth.area_x.engine.user.backlog.UserBacklogUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.collection.UserCollectionDateProvider
import com.valnonix.benjaminwordsworth.area_x.engine.user.collection.UserCollectionUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames.UserCompletedGamesDateProvider
import com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames.UserCompletedGamesUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge.UserDataMergeCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.favourites.UserFavouritesUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.goty.UserGotyUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.ratings.UserGameRatingUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.wishlist.UserWishlistUpdater
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameCache
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.storage.repos.UserRatingRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.UserRepo

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class UserListsUpdater(
    repo: UserRepo,
    dispatcher: NetworkDispatcher,
    mergeService: UserDataMergeCoordinator,
    gameCache: GameCache?,
    territory: Territory
) {
    /**
     * Collection and completed-games updaters get date providers built from territory and
     * gameCache; gameCache may be null.
     */
    private val collectionUpdater = UserCollectionUpdater(repo, mergeService, UserCollectionDateProvider(territory, gameCache))
    /**
     * Ratings use a freshly created UserRatingRepo instead of the repo passed to the constructor.
     */
    private val ratingsUpdater = UserGameRatingUpdater(UserRatingRepo(), mergeService, dispatcher)
    private val listsUpdater = UserListUpdater(repo, mergeService, dispatcher)
    private val backlogUpdater = UserBacklogUpdater(repo, mergeService, dispatcher)
    private val wishlistUpdater = UserWishlistUpdater(repo, mergeService)
    private val favouritesUpdater = UserFavouritesUpdater(repo, mergeService)
    private val completedGamesUpdater = UserCompletedGamesUpdater(repo, mergeService, UserCompletedGamesDateProvider(territory, gameCache))
    private val gotyUpdater = UserGotyUpdater(repo, mergeService)

    /**
     * Set in update and cleared only when both chains have reported back, so it stays true for the
     * whole run.
     */
    private val isUpdating = AtomicBoolean(false)

    fun update(userId: String, completion: () -> Unit) {
        // The atomic compare-and-set claims the run. A call made while a run is in progress
        // returns here, and its completion is never invoked.
        if (!isUpdating.compareAndSet(false, true)) return

        // Two chains run side by side; the second one to finish calls completion
        val counter = AtomicInteger(0)

        // The nesting fixes the order: each updater starts only after the previous one calls back.
        wishlistUpdater.update(userId) {
            ratingsUpdater.update(userId) {
                listsUpdater.update(userId) {
                    favouritesUpdater.update(userId) {
                        gotyUpdater.update(userId) {
                            backlogUpdater.update(userId) {
                                completedGamesUpdater.update(userId) {
                                    // The first chain to finish moves the counter from 0 to 1 and
                                    // takes the else branch. The second moves it from 1 to 2 and
                                    // finishes the run.
                                    if (counter.incrementAndGet() == 2) {
                                        // The flag is cleared before completion runs, so
                                        // completion can start a new update.
                                        isUpdating.set(false)
                                        completion()
                                    } else {
                                        counter.set(1)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Started after wishlistUpdater.update returns, not from any callback, so it does not wait
        // for the first chain.
        collectionUpdater.update(userId) {
            if (counter.incrementAndGet() == 2) {
                isUpdating.set(false)
                completion()
            } else {
                counter.set(1)
            }
        }
    }
}
