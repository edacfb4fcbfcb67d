/*
 * Builds the lists section of a user profile. It takes the lists to show from
 * UserListDisplayHelper, splits them between a top and a bottom adapter, and passes both adapters
 * and their layout managers to the caller's handler. For external users it also starts network
 * updates of their lists and ratings. When the lists update finishes, it repeats the same reload
 * on the main thread and calls the handler a second time. itemWidth sizes each cell from the
 * screen width unless the section uses the vertical layout.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.UserListsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListDisplayHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.ratings.UserGameRatingUpdater
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionLayout
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.UserListsSizePresenter
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserListSectionViewModel(coordinator: UserCoordinator):
    BaseSectionViewModel(coordinator, UserProfileSectionType.LISTS), UserListsSizePresenter {

    /**
     * Both adapters share this object as their size presenter; listsReloaded decides which lists
     * each one gets.
     */
    val topAdapter = UserListsAdapter(coordinator, false, this, null)
    val bottomAdapter = UserListsAdapter(coordinator, false, this, null)

    internal val listDisplayHelper = UserListDisplayHelper(userCoordinator)

    /**
     * Holds the lists in display order; positionOfItem and the single-list width check in
     * itemWidth both read this snapshot.
     */
    var lists = listOf<UserList>()

    private val listsUpdater: UserListUpdater
    private val ratingsUpdater: UserGameRatingUpdater

    private val isLoading = AtomicBoolean(false)
    private val hasFetchedLists = AtomicBoolean(false)


    /**
     * Each updater gets its own NetworkCoordinator but shares the coordinator's conflict merger,
     * so fetched data is merged with the cached user and rating data.
     */
    init {
        listsUpdater = UserListUpdater(
            coordinator.userCache,
            coordinator.userDataConflictMerger(),
            NetworkCoordinator()
        )
        ratingsUpdater = UserGameRatingUpdater(
            coordinator.ratingCache,
            coordinator.userDataConflictMerger(),
            NetworkCoordinator()
        )
    }

    override fun reloadData(
        context: Context,
        handler: (RecyclerView.Adapter<*>?, RecyclerView.Adapter<*>?, RecyclerView.LayoutManager, RecyclerView.LayoutManager) -> Unit
    ) {

        //Instant
        lists = listDisplayHelper.listsToDisplay()
        // Must run after lists is assigned and before layoutManagers, because it sets the topCount
        // and bottomCount that the layouts are built from.
        listsReloaded()

        val layouts = layoutManagers(topCount, bottomCount, context)
        handler(topAdapter, bottomAdapter, layouts.first, layouts.second)

        //Run network updates for external users
        if(!userCoordinator.isExternalUser || isLoading.get() || hasFetchedLists.get()) return

        // This is reached only for an external user when neither the isLoading nor the
        // hasFetchedLists flag is set. The callback moves to Dispatchers.Main so that the adapter
        // updates and the handler run on the main thread.
        listsUpdater.update(userCoordinator.user.id) {
            GlobalScope.launch(Dispatchers.Main) {

                // The display helper is read again here, so the reload picks up whatever the
                // update put into the user cache.
                this@UserListSectionViewModel.lists = listDisplayHelper.listsToDisplay()
                listsReloaded()

                val layouts = layoutManagers(topCount, bottomCount, context)
                handler(
                    topAdapter,
                    bottomAdapter,
                    layouts.first,
                    layouts.second
                )
            }
        }

        // The ratings update has an empty completion, so finishing it does not trigger a reload
        // here.
        ratingsUpdater.update(userCoordinator.user.id) {}
    }

    /**
     * indexOfFirst gives -1 when no list has this id, and that -1 is passed straight to
     * positionalData.
     */
    fun positionOfItem(itemId: String): Pair<Int, Int>? {
        val position = this.lists.indexOfFirst { it.id == itemId }
        return positionalData(position)
    }

    override fun itemHeight(): Int {
        return -1
    }

    /**
     * In the vertical layout this returns -1 instead of a computed width.
     */
    override fun itemWidth(isCustom: Boolean): Int {
        if(userCoordinator.settings.displaySettings.profileLayout(UserProfileSectionType.LISTS).layout == UserProfileSectionLayout.VERTICAL) {
            return -1
        }
        val res = AppContext.instance.resources
        val screenWidth = res.displayMetrics.widthPixels
        val margins = context.resources.getDimension(R.dimen.user_profile_section_side_padding)
        // On a 1080 px screen, a device user's only list fills the width minus two side paddings
        // (1080 - 2×48 = 984 with 48 px padding). Any other non-custom item gets 1080 × 0.58 =
        // 626.4, truncated to 626, and a custom item gets 518.
        return if(!isCustom && this.lists.size == 1 && userCoordinator.isDeviceUser) {
            (screenWidth - (margins * 2)).toInt()
        } else if(!isCustom) {
            (screenWidth * 0.58).toInt()
        } else {
            (screenWidth * 0.48).toInt()
        }
    }


    /**
     * splitItems divides the lists by the LISTS section settings. The two halves set the counts
     * and feed the top and bottom adapters.
     */
    private fun listsReloaded() {
        val itemSet = splitItems(lists, UserProfileSectionType.LISTS)
        topCount = itemSet.first.size
        bottomCount = itemSet.second.size
        topAdapter.updateLists(itemSet.first)
        bottomAdapter.updateLists(itemSet.second)
    }
}
