/*
 * Backs a screen showing one user's lists. It wires a display helper, a list updater and a rating
 * updater to the coordinator's caches and conflict merger. reloadData fills lists from the cache
 * first. For an external user it then starts one network fetch of lists and ratings, guarded by
 * two atomic flags. When the fetch finishes, it refreshes lists on the main thread and calls the
 * handler.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListDisplayHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.ratings.UserGameRatingUpdater
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserListsViewModel(user: UserCoordinator) : BaseViewModel(user) {

    // Properties -------------------------------------------------------------------------------------------------------------------------
    internal val listDisplayHelper = UserListDisplayHelper(userCoordinator)
    /**
     * Replaced with listsToDisplay output on each reloadData call and again when the network fetch
     * completes, so readers should re-read it inside the handler.
     */
    var lists: List<UserList> = listOf()

    private val listsUpdater: UserListUpdater

    private val ratingsUpdater: UserGameRatingUpdater

    /**
     * Set while a fetch is in flight, so overlapping reloadData calls do not start a second one.
     */
    private val isLoading = AtomicBoolean(false)
    /**
     * Once set, no further fetch is ever started by this instance.
     */
    private val hasFetchedLists = AtomicBoolean(false)
    // ------------------------------------------------------------------------------------------------------------------------------------

    // Init ------------------------------------------------------------------------------------------------------------------------------
    init {
        listsUpdater = UserListUpdater(
                user.userCache,
                user.userDataConflictMerger(),
                NetworkCoordinator()
        )

        ratingsUpdater = UserGameRatingUpdater(
                user.ratingCache,
                user.userDataConflictMerger(),
                NetworkCoordinator()
        )
    }
    // ------------------------------------------------------------------------------------------------------------------------------------

    // Functions --------------------------------------------------------------------------------------------------------------------------
    fun listActions(): List<ListActionType> = if (userCoordinator.isDeviceUser) {
        // Only the device user may sort or add lists; anyone else gets an empty action list.
        listOf(ListActionType.SORT, ListActionType.ADD)
    } else {
        listOf()
    }
    // Reloads the lists from the cache; for external users the lists and ratings are also fetched from the network
    fun reloadData(handler: () -> Unit) {
        // First, show what the cache currently holds
        lists = listDisplayHelper.listsToDisplay()

        if (userCoordinator.isExternalUser) {
            // compareAndSet checks and claims the loading flag in one step, so two simultaneous
            // calls start at most one fetch.
            if (!hasFetchedLists.get() && isLoading.compareAndSet(false, true)) {
                // Next, update when network data has loaded
                listsUpdater.update((userCoordinator.user.id)) { GlobalScope.launch(Dispatchers.Main) {
                    // Marking the fetch done before clearing isLoading keeps a later call from
                    // starting another fetch.
                    hasFetchedLists.set(true)
                    isLoading.set(false)
                    lists = listDisplayHelper.listsToDisplay()
                    handler()
                } }
                // Ratings load alongside the lists with an empty callback, so their completion
                // changes no flags and does not call handler.
                ratingsUpdater.update((userCoordinator.user.id)) {}
            }
        } else {
            // Non-external users have no network step, so handler runs at once with the cached
            // lists.
            handler()
        }
    }

}
