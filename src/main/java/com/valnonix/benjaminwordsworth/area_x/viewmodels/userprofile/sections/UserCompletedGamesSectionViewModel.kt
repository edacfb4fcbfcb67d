/*
 * Runs the profile section that lists the platforms of a user's completed games, split between a
 * top and a bottom collection adapter. reloadData builds the platform list in one of two ways. For
 * an external user it fetches the list remotely. Otherwise it reads the user's completed games
 * map, applying the sort type, the custom order and the hidden platforms. platformsReloaded then
 * splits the list, stores the top and bottom counts and pushes each half to its adapter. Layout
 * managers are built from those counts and passed, with both adapters, to the caller's handler.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.UserCollectionAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames.UserCompletedGamesService
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionLayout
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.UserListsSizePresenter
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserCompletedGamesSectionViewModel(
    coordinator: UserCoordinator
): BaseSectionViewModel(coordinator, UserProfileSectionType.COMPLETED),
    UserListsSizePresenter {
    /**
     * Both adapters use the same list type; which platforms each one shows is set only by
     * platformsReloaded.
     */
    val topAdapter = UserCollectionAdapter(this, selector = null, userCoordinator = coordinator, listType = UserListType.COMPLETED)
    val bottomAdapter = UserCollectionAdapter(this, selector = null, userCoordinator = coordinator, listType = UserListType.COMPLETED)

    /**
     * Each reload replaces this list with a new one rather than editing it in place.
     */
    var platforms: MutableList<PlatformType> = mutableListOf()
    private val completedGamesService = UserCompletedGamesService()

    /**
     * Set only after a successful remote fetch, so a failed fetch leaves it false and a later
     * reload tries again.
     */
    private val hasFetchedPlatforms = AtomicBoolean(false)
    private val isLoading = AtomicBoolean(false)

    override fun reloadData(context: Context, handler: (RecyclerView.Adapter<*>?, RecyclerView.Adapter<*>?, RecyclerView.LayoutManager, RecyclerView.LayoutManager) -> Unit) {
        val displaySettings = userCoordinator.settings.displaySettings
        val sortType = userCoordinator.localSettings.completedGamesSortType

        if (userCoordinator.isExternalUser) {
            // While a fetch is running, or after one has succeeded, the method returns without
            // calling handler, so the caller keeps the adapters it already has.
            if (isLoading.get() || hasFetchedPlatforms.get()) { return }
            isLoading.set(true)
            topAdapter.isLoading.set(true)

            completedGamesService.fetchPlatforms(userCoordinator.user.id) { result ->
                GlobalScope.launch(Dispatchers.Main) {
                    isLoading.set(false)
                    topAdapter.isLoading.set(false)

                    // On failure the previous platforms are kept
                    if (result.exceptionOrNull() == null) {
                        // With no exception in the Result, getOrNull returns the fetched list
                        // here.
                        val fetchedPlatforms = result.getOrNull()!!
                        hasFetchedPlatforms.set(true)

                        // ALL and NONE are removed, and the rest are ordered by highest
                        // releaseOrder first; for example, orders 3, 8, 5 become 8, 5, 3.
                        platforms = fetchedPlatforms
                            .filter { it != PlatformType.ALL && it != PlatformType.NONE }
                            .sortedByDescending { it.releaseOrder }
                            .toMutableList()
                    }

                    // Corrects the top and bottom number and refreshes data
                    platformsReloaded()

                    // gets layout data and creates a layout manager
                    // then calls the handler function to set the adapters and layout managers
                    layoutManagers(topCount, bottomCount, context = context).apply {
                        handler(topAdapter, bottomAdapter, first, second)
                    }
                }
            }
        } else {
                // The local path has no loading guard, so it rebuilds the list on every call.
                platforms = UserHelper.gameCollectionPlatforms(
                    gameCollection = userCoordinator.user.completedGamesMap,
                    sortType = sortType,
                    customOrder = displaySettings.completedGamesOrder,
                    hiddenPlatforms = displaySettings.hiddenCompletedGamesPlatforms
                ).toMutableList()

            // Corrects the top and bottom number and refreshes data
            platformsReloaded()

            // gets layout data and creates a layout manager
            // then calls the handler function to set the adapters and layout managers
            layoutManagers(topCount, bottomCount, context = context).apply {
                handler(topAdapter, bottomAdapter, first, second)
            }
        }
    }

    /**
     * A platform missing from platforms gives index -1, which is passed to positionalData
     * unchanged.
     */
    fun positionOfPlatform(platform: PlatformType): Pair<Int, Int>? {
        val index = platforms.indexOf(platform)
        return positionalData(index)
    }

    /**
     * A vertical section layout fills the parent's width; any other layout uses the
     * collectionitemSize theme dimension resolved against context.
     */
    override fun itemWidth(isCustom: Boolean): Int {
        val data = userCoordinator.settings.displaySettings.profileLayout(UserProfileSectionType.COMPLETED)

        return  if (data.layout == UserProfileSectionLayout.VERTICAL) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else ThemeHelper.themeAttributeToDimen(R.attr.collectionitemSize, context)
    }

    override fun itemHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Must run before layoutManagers, because the topCount and bottomCount it sets are read there.
     */
    private fun platformsReloaded() {
        val splitData = splitItems(items = platforms, type = UserProfileSectionType.COMPLETED)

        topCount = splitData.first.size
        bottomCount = splitData.second.size

        topAdapter.updateData(splitData.first)
        bottomAdapter.updateData(splitData.second)
    }
}
