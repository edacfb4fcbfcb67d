/*
 * Keeps a sorted, paged list of trophy records and fetches their cover bitmaps on demand.
 * reloadData replaces the list from offset 0 and bumps a generation counter. nextPage appends the
 * page that starts at the current list length, and drops any result that arrives after a newer
 * reload has begun. Both callbacks switch to the main dispatcher before changing trophies.
 * updateSortType only stores and saves the new sort, so callers must then call reloadData to apply
 * it.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.psn

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophySortType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyData
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNTrophyRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PSNTrophyCabinetViewModel(user: UserCoordinator, currentSortType: PSNTrophySortType): BaseViewModel(user), GameImageRetrieval {

    override var gameImageRecyclerView: RecyclerView? = null
    var currentSortType: PSNTrophySortType = currentSortType
    private val trophyCache = PSNTrophyRepo()
    private val pageSize: Int = 50
    private val isLoading: AtomicBoolean = AtomicBoolean(false)
    private val isReloading: AtomicBoolean = AtomicBoolean(false)
    /**
     * Each reload increments this counter, and a page request remembers the value it saw, so a
     * page that arrives after a reload is ignored.
     */
    private var pageGeneration = 0

    var trophies: MutableList<PSNTrophyData> = arrayListOf()

    // GameImageRetrieval
    override val imageRetriever: GameImageCoordinator = GameImageCoordinator()
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = hashMapOf()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = hashMapOf()

    fun reloadData(completion: (() -> Unit)) {
        // Clearing the flag makes any page still in flight fail its acceptance check, and it lets
        // paging start again once the reload is done.
        isLoading.set(false)
        isReloading.set(true)
        pageGeneration++
        trophyCache.allTrophies(currentSortType, pageSize, 0) { data ->
            GlobalScope.launch (Dispatchers.Main) {
                trophies = data.toMutableList()
                isReloading.set(false)
                completion()
            }
        }
    }

    /**
     * Gives the cached cover, or null while it is fetched in the background; a trophy with no icon
     * URL always gives null and starts no fetch.
     */
    fun trophyCover(data: PSNTrophyData, position: Int): Bitmap? {
        val iconURL: String = data.trophy?.trophyIconUrl ?: ""
        if (iconURL.isEmpty()) {
            return null
        }
        val bitmap: Bitmap? = gameImageOfType(ImageType.COVER, data.id)
        if (bitmap == null) {
            retrieveGameImage(ImageType.COVER, data.id, iconURL, position, null) {}
            return null
        }
        return bitmap
    }

    fun nextPage(completion: (() -> Unit)) {
        // Paging needs a first page from reloadData, since an empty list never asks for more.
        if (!isLoading.get() && !isReloading.get() && trophies.isNotEmpty()) {
            isLoading.set(true)
            val generation = pageGeneration

            // The offset is the number already loaded, so with 100 trophies and a page size of 50
            // this asks for items 100 to 149.
            trophyCache.allTrophies(currentSortType, pageSize, trophies.count()) { data ->
                GlobalScope.launch (Dispatchers.Main) {
                    if (isLoading.get() && generation == pageGeneration) {
                        trophies.addAll(data)
                        completion()
                        // The flag is cleared only when the page is accepted; a stale page was
                        // already abandoned when reloadData cleared it.
                        isLoading.set(false)
                    }
                }
            }
        }
    }

    fun updateSortType(newSortType: PSNTrophySortType) {
        if (newSortType == currentSortType) {
            return
        }

        currentSortType = newSortType

        val userSettings = userCoordinator.localSettings
        userSettings.psnCabinetSortInt = newSortType.value

        userCoordinator.saveLocalSettings(userSettings)
    }
}
