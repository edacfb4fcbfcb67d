/*
 * Backs a paged, sortable list of Xbox achievements, the games they belong to, and their icons.
 * reloadData fetches the first page of achievements in the current sort order. It also fetches the
 * saved games, but only when none are held yet, and calls its completion once both have finished.
 * nextPage then appends pages of pageSize rows, using the current list length as the offset. A
 * generation counter and two atomic flags keep a page that is still in flight from landing after a
 * reload.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements.XboxAchievementGameProvider
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLAchievementSortType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.XBLNetworking
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.storage.repos.xboxlive.XBLAchievementRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.xboxlive.XBLGameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class XboxLiveAchievementCollectionViewModel(user: UserCoordinator, currentSortType: XBLAchievementSortType) : BaseViewModel(user),
    XBLNetworking, GameImageRetrieval, XboxAchievementGameProvider {

    /**
     * Every achievements query uses this order, but updateSortType only stores it, so the list
     * keeps its old order until the next reloadData.
     */
    var currentSortType: XBLAchievementSortType

    private val gameCache = XBLGameRepo()
    private val achievementCache: XBLAchievementRepo get() = gameCache.achievementCache
    private val pageSize = 50
    private val isLoading = AtomicBoolean(false)
    /**
     * Each reloadData increments this; nextPage captures it before querying and appends only if it
     * still matches.
     */
    private var pageGeneration = 0
    private val isReloading = AtomicBoolean(false)

    private val games = mutableListOf<XBLGame>()
    var achievements = mutableListOf<XboxAchievement>()

    override var gameImageRecyclerView: RecyclerView? = null

    override val imageRetriever = GameImageCoordinator()
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = hashMapOf()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = hashMapOf()

    init {
        this.currentSortType = currentSortType
    }

    fun reloadData(completion: () -> Unit) {
        // Clearing the flag and advancing the generation makes any page still in flight from
        // nextPage drop its results, since this reload replaces the list it would append to.
        isLoading.set(false)
        pageGeneration++
        isReloading.set(true)

        // Completion fires once every pending load (games and/or achievements) has finished
        var completionCounter = 1
        // Each callback increments this counter; with no games loaded completionCounter is 2, so
        // completion fires after the second callback, otherwise after the achievements callback
        // alone.
        var counter = 0

        // Games are fetched only while the list is empty, so repeated reloads never append
        // duplicates through addAll.
        if (games.isEmpty()) {
            completionCounter = 2
            gameCache.savedGames { games ->
                this.games.addAll(games ?: listOf())
                counter++
                if (counter == completionCounter) { completion() }
            }
        }

        // Offset 0 replaces the whole list with the first pageSize (50) rows rather than appending
        // to it.
        achievementCache.allAchievements(currentSortType, pageSize, 0) {
            GlobalScope.launch(Dispatchers.Main) {
                achievements = it.toMutableList()
                // Clearing isReloading only after the first page is assigned is what lets nextPage
                // run again.
                isReloading.set(false)
                counter++
                if (counter == completionCounter) { completion() }
            }
        }
    }

    fun achievementIcon(position: Int) : Bitmap? {
        // Out-of-range positions return null instead of throwing, for example position 50 when 50
        // rows are loaded.
        if (achievements.size <= position) { return null }

        val achievement = achievements[position]
        val achievementImageLink = achievement.imageUnlockedUrl
        if (achievementImageLink.isEmpty()) { return null }

        // On a cache miss this starts a fetch keyed by customId and still returns null, so the
        // icon appears only on a later call once the bitmap is cached.
        val cachedAchievementImage = gameImageOfType(ImageType.COVER, achievement.data.customId)
        if (cachedAchievementImage == null) {
            retrieveGameImage(
                ImageType.COVER,
                achievement.data.customId,
                achievementImageLink, position, null
            ) { }
        }

        return cachedAchievementImage
    }

    fun nextPage(completion: () -> Unit) {
        // nextPage before any reloadData, or while a page or reload is pending, does nothing and
        // never calls completion.
        val shouldLoadMore = !isLoading.get() && !isReloading.get() && achievements.isNotEmpty()
        if (!shouldLoadMore) { return }

        isLoading.set(true)
        val generation = pageGeneration
        // The offset is the current list size; with 100 rows loaded this requests rows 100 to 149.
        achievementCache.allAchievements(currentSortType, pageSize, achievements.size) {
            GlobalScope.launch(Dispatchers.Main) {
                // Skips the page if reloadData ran meanwhile, so stale rows never
                // land after the fresh first page.
                if (isLoading.get() && generation == pageGeneration) {
                    achievements.addAll(it)
                    completion()
                    isLoading.set(false)
                }
            }
        }
    }

    fun updateSortType(newSortType: XBLAchievementSortType) {
        // Choosing the same order returns early and skips saving the local settings.
        if (newSortType == currentSortType) { return }
        currentSortType = newSortType
        val localSettings = userCoordinator.localSettings
        // The numeric value of the order is written to local settings, so the choice is persisted.
        localSettings.xblAchievementCollectionSortInt = newSortType.value
        userCoordinator.saveLocalSettings(localSettings)
    }

    override fun gameForAchievement(achievement: XboxAchievement): XBLGame? {
        // A linear scan by gameId, returning null when the games are not loaded yet or have no
        // match.
        return games.firstOrNull { it.id == achievement.gameId }
    }

    fun devicesForAchievement(achievement: XboxAchievement): List<String> {
        // Returns an empty list when no game matches.
        return games.firstOrNull { it.id == achievement.gameId }?.devices ?: listOf()
    }
}
