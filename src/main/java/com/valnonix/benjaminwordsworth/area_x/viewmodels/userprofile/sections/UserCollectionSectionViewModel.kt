/*
 * Supplies the collection section of a user profile. It builds the list of platforms, splits it
 * between two adapters and passes those adapters, with matching layout managers, to the caller's
 * handler. For an external user the platforms come from one asynchronous fetch, guarded by
 * isLoading and hasFetchedPlatforms and finished on the main thread. Otherwise they are built at
 * once from the user's collection map and display settings. Both paths run platformsReloaded
 * before layoutManagers, because the grid spans depend on the counts it sets.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.UserCollectionAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.collection.UserCollectionService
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

class UserCollectionSectionViewModel(
    coordinator: UserCoordinator
) : BaseSectionViewModel(coordinator, UserProfileSectionType.COLLECTION), UserListsSizePresenter {

    val topAdapter = UserCollectionAdapter(this, null, coordinator, UserListType.COLLECTION)
    val bottomAdapter = UserCollectionAdapter(this, null, coordinator, UserListType.COLLECTION)
    var platforms = mutableListOf<PlatformType>()
    /**
     * isLoading blocks a second fetch while one is in flight; hasFetchedPlatforms stops any
     * further fetch once one has succeeded.
     */
    internal val isLoading = AtomicBoolean(false)
    internal val hasFetchedPlatforms = AtomicBoolean(false)
    private val collectionService = UserCollectionService()

    override fun itemWidth(isCustom: Boolean): Int {
        // Vertical collection layouts return -1; other layouts use the theme's collection item
        // size.
        return if (this.userCoordinator.settings.displaySettings.profileLayout(UserProfileSectionType.COLLECTION).layout == UserProfileSectionLayout.VERTICAL) {
            -1
        } else {
            ThemeHelper.themeAttributeToDimen(R.attr.collectionitemSize, context)
        }
    }

    override fun itemHeight(): Int {
        return -1
    }

    override fun reloadData(context: Context, handler: (RecyclerView.Adapter<*>?, RecyclerView.Adapter<*>?, RecyclerView.LayoutManager, RecyclerView.LayoutManager) -> Unit) {
        val displaySettings = userCoordinator.settings.displaySettings
        val sortType = userCoordinator.localSettings.collectionSortType
        if (userCoordinator.isExternalUser) {
            // If a fetch is running or has already succeeded, this call returns without invoking
            // handler.
            if (!isLoading.get() && !hasFetchedPlatforms.get()) {
                isLoading.set(true)
                topAdapter.isLoading.set(true)
                collectionService.fetchPlatforms(userCoordinator.user.id) { result ->
                    GlobalScope.launch(Dispatchers.Main) {
                        isLoading.set(false)
                        topAdapter.isLoading.set(false)
                        // On failure hasFetchedPlatforms stays false, so a later reloadData call
                        // fetches again, while the current platforms list is kept and still passed
                        // to the adapters.
                        if (result.exceptionOrNull() == null) {
                            val platforms = result.getOrThrow()
                            hasFetchedPlatforms.set(true)
                            // ALL and NONE are dropped, and the remaining platforms are ordered
                            // with the highest releaseOrder first.
                            this@UserCollectionSectionViewModel.platforms = platforms.filter { it != PlatformType.ALL && it !=PlatformType.NONE }
                                    .sortedByDescending { it.releaseOrder }
                                    .toMutableList()
                        }
                        platformsReloaded()
                        val (topManager, bottomManager) = layoutManagers(topCount, bottomCount, context)
                        handler(topAdapter, bottomAdapter, topManager, bottomManager)
                    }
                }
            }
        } else {
            // The collection order and hidden platform settings are applied only on this path, not
            // to fetched platforms.
            platforms = UserHelper.gameCollectionPlatforms(userCoordinator.user.collectionMap, sortType, displaySettings.collectionOrder, displaySettings.hiddenCollectionPlatforms).toMutableList()
            platformsReloaded()
            val (topManager, bottomManager) = layoutManagers(topCount, bottomCount, context)
            handler(topAdapter, bottomAdapter, topManager, bottomManager)
        }
    }

    fun positionOfPlatform(platform: PlatformType): Pair<Int, Int>? {
        // A platform not in the list gives index -1, which positionalData turns into null.
        return positionalData(this.platforms.indexOfFirst { it == platform })
    }

    internal fun platformsReloaded() {
        val split = splitItems(this.platforms, UserProfileSectionType.COLLECTION)
        // Counts are stored before the adapters are updated, so later layoutManagers and
        // positionalData calls match the new split.
        topCount = split.first.size
        bottomCount = split.second.size
        this.topAdapter.updateData(split.first)
        this.bottomAdapter.updateData(split.second)
    }
}
