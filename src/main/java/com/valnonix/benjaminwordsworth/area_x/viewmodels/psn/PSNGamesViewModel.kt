/*
 * Backs a screen that lists a PSN user's games with trophy progress. reloadData shows cached games
 * first, fetches the game list and per-game details in parallel, merges them, and writes the
 * results back to the cache. sortGames builds filteredGames from allGames using the
 * hide-zero-trophies setting, the selected platforms, the sort type and the search term; reloads
 * and sort or search changes rerun it. Cover bitmaps come through the GameImageRetrieval members
 * near the end. The trophy summary is refreshed separately by reloadUserData.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.psn

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNGameDetailsMatcher
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNSortFilterHelper
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNUserGameDetailsService
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNUserGameService
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingConfig
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.sortfilter.PSNGamesSortFilterProvider
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNGameSortType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNPlatformSortType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.psn.PSNGameCache
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameListUserDetails
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterContent
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterResult
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.psn.PSNGamesSortFilterData
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PSNNetworking
import com.valnonix.benjaminwordsworth.area_x.services.operations.psn.trophies.PSNTrophySummaryTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PSNGamesViewModel(
        userCoordinator: UserCoordinator,
        val gameCache: PSNGameCache?,
        var currentSortFilter: PSNGamesSortFilterData,
        private val gameMatcher: GameMatchingCoordinator?) : BaseViewModel(userCoordinator), GameImageRetrieval, PSNNetworking {

    /**
     * Unfiltered working list. Reloads replace it rather than edit it, and gameCover looks games
     * up here instead of in filteredGames.
     */
    var allGames: MutableList<PSNGameTrophies> = mutableListOf()
    /**
     * Replaced with a new list each time sortGames runs, because of the final toMutableList.
     */
    var filteredGames: MutableList<PSNGameTrophies> = mutableListOf()
    private val psnGameService = PSNUserGameService()
    private val psnGameDetailsService = PSNUserGameDetailsService()
    private val sortFilterUtil = PSNSortFilterHelper()
    private val sortFilterProvider = PSNGamesSortFilterProvider(PSNGameSortType.sortOrder, PSNPlatformSortType.values().toList())
    var currentSearchTerm = ""
    /**
     * Ids of games that share a sanitized name with a game on another platform; rebuilt after each
     * reload.
     */
    val gameIdsToDisplayPlatform = mutableListOf<String>()

    /**
     * Falls back to 0 when there is no PSN user or no summary.
     */
    val trophyLevelProgress: Int get() {
        return userCoordinator.psnUser?.summary?.progress ?: 0
    }

    val sortFilterContent: SortFilterContent get() {
        return sortFilterProvider.sortFilterContent(currentSortFilter)
    }

    /**
     * completion can fire more than once: once with cached games, then once after both network
     * fetches finish. If the game fetch returns null it reports false, and the counter never
     * reaches 2, so that call never merges.
     */
    fun reloadData(completion: (Boolean) -> Unit) {
        val user = userCoordinator.psnUser
        val accountId = user?.accountId

        if (accountId == null) {
            completion(false)
            return
        }

        // Completes once both the games and their details have been fetched
        var fetchedCounter = 0
        // Captured by both fetch callbacks; they stay empty when their fetch yields nothing.
        var fetchedGames: List<PSNGameTrophies> = emptyList()
        var fetchedDetails: List<PSNGameListUserDetails> = emptyList()

        // A null cache result is ignored, and the network path still runs.
        this.gameCache?.savedGames { games ->
            if (games == null) return@savedGames
            GlobalScope.launch(Dispatchers.Main) {
                // All counter updates run on Main, so this check drops cached data only when both
                // network results have already been applied.
                if (fetchedCounter >= 2) return@launch
                allGames = games.toMutableList()
                sortGames()
                assignGameIdsToDisplayPlatform()
                completion(true)
            }
        }

        this.psnGameService.fetchGames(accountId) { games ->
            GlobalScope.launch(Dispatchers.Main) {
                when {
                    games != null -> {
                        // Counted only when games arrive. A null list ends this reload with false.
                        fetchedCounter++
                        fetchedGames = games
                        if (fetchedCounter == 2) {
                            reloadCompleted(fetchedGames, fetchedDetails, completion)
                        }
                    }
                    else -> completion(false)
                }
            }
        }

        this.psnGameDetailsService.fetchGames(accountId) { result ->
            GlobalScope.launch(Dispatchers.Main) {
                // Counted whether or not details succeed. A failure leaves fetchedDetails empty,
                // and the merge goes ahead without details.
                fetchedCounter++
                if (result.exceptionOrNull() == null) {
                    // A null exceptionOrNull means success, so getOrThrow returns the value here.
                    fetchedDetails = result.getOrThrow()
                }

                if (fetchedCounter == 2)
                    reloadCompleted(fetchedGames, fetchedDetails, completion)
            }
        }
    }

    /**
     * Runs once per reload, on Main, after both fetches. The UI is updated and completion(true) is
     * called before anything is written to the cache.
     */
    private fun reloadCompleted(fetchedGames: List<PSNGameTrophies>,
                                fetchedDetails: List<PSNGameListUserDetails>,
                                completion: (Boolean) -> Unit) {

        // Details are attached to games by the matcher. The merged list, not the raw fetch,
        // becomes allGames.
        val newGames = PSNGameDetailsMatcher.matchGames(fetchedGames, fetchedDetails)
        allGames = newGames.toMutableList()

        this.sortGames()
        assignGameIdsToDisplayPlatform()
        completion(true)

        // An empty network list skips every cache write and leaves the cached games in place.
        if (fetchedGames.isNotEmpty()) {
            // The cache stores the raw fetched games. Its callback then runs game matching with
            // the user's syncPsn display setting.
            gameCache?.overrideGames(fetchedGames) { freshGames ->
                gameMatcher?.matchPSNGames(freshGames, GameMatchingConfig.gamesUpdatedConfig, userCoordinator.settings.displaySettings.syncPsn)
            }

            // Games without details are dropped from the details list by mapNotNull, while images
            // are gathered from every merged game.
            this.gameCache?.saveGameDetails(newGames.mapNotNull { it.details }, newGames.flatMap { it.images }) {  }
        }
    }

    /**
     * Fails at once for a null or empty account id. Otherwise the result arrives from the summary
     * task's callback.
     */
    fun reloadUserData(completion: (Boolean) -> Unit) {
        val user = userCoordinator.psnUser

        if (user?.accountId.isNullOrEmpty()) {
            completion(false)
            return
        }

        // The empty fallback is never used, because the check above has already returned for a
        // missing id.
        PSNTrophySummaryTask(user?.accountId ?: "").execute(this.psnDispatcher){ summary ->
            summary?.let {
                userCoordinator.psnUser?.summary = it.toSummary(userCoordinator.psnUser?.onlineId ?: "")
            }
            // Reports true only when the task returned a summary, which has already been stored on
            // the user.
            completion(summary != null)
        }
    }

    /**
     * A null result from the provider leaves the sort, the filter and the settings untouched, and
     * returns false.
     */
    fun reloadWithUpdatedSortFilter(result: SortFilterResult): Boolean {
        val newSortFilter = sortFilterProvider.psnGameSortFilterData(result, currentSortFilter)

        if (newSortFilter != null) {
            currentSortFilter = newSortFilter
            sortGames()

            // The choice is saved only for the logged-in user, not when someone else's games are
            // being viewed.
            if (!userCoordinator.isExternalUser) {
                val localSettings = userCoordinator.localSettings
                localSettings.psnGameSortFilter = currentSortFilter
                userCoordinator.saveLocalSettings(localSettings)
            }

            return true
        }

        return false
    }

    /**
     * The comparison ignores case. Changing "ABC" to "abc" returns false and keeps the stored term
     * as "ABC".
     */
    fun reloadWithNewSearchTerm(searchTerm: String): Boolean {
        if (searchTerm.lowercase(Locale.getDefault()) != currentSearchTerm.lowercase(Locale.getDefault())) {
            currentSearchTerm = searchTerm
            sortGames()
            return true
        }

        return false
    }

    /**
     * The sort title comes first, and each selected platform's title follows after a comma. If
     * nothing is selected, or ALL is among the selections, only the sort title is returned.
     */
    fun filterSubtitle(): String {
        var title = currentSortFilter.sortType.sortedByTitle

        val platforms = currentSortFilter.platforms
        if (platforms.isNotEmpty() && !platforms.contains(PSNPlatformSortType.ALL)) {
            for (platform in platforms) {
                title += ", ${platform.title()}"
            }
        }

        return title
    }

    /**
     * The steps run in order: zero-trophy filter, platform filter, then the helper's sort and
     * search.
     */
    private fun sortGames() {
        var processes = this.allGames
        val zeroTrophies = this.userCoordinator.isExternalUser.let {
            if (it) {
                // An external user's list follows the logged-in user's display setting instead of
                // the coordinator's settings.
                LoggedInUser.settings.displaySettings.hideZeroTrophies
            } else {
                this.userCoordinator.settings.displaySettings.hideZeroTrophies
            }
        }

        if (zeroTrophies) {
            // A game with no progress totals counts as 0 and is hidden.
            processes = processes.filter { (it.userProgress?.totals?.totalTrophies() ?: 0) > 0 }.toMutableList()
        }

        val platforms = this.currentSortFilter.platforms
        this.filteredGames =
            if (!platforms.contains(PSNPlatformSortType.ALL) && platforms.isNotEmpty()) {
                // A game is kept if any one of its platforms is selected.
                processes.filter { it.platforms.any(platforms::contains) }.toMutableList()
            } else {
                processes
            }

        this.filteredGames = this.sortFilterUtil.sortGames(
                games = this.filteredGames,
                sortType = this.currentSortFilter.sortType,
                isFriend = this.userCoordinator.isExternalUser,
                searchTerm = this.currentSearchTerm
        ).toMutableList()
    }

    /**
     * Returns the stored cover or null. On a miss it starts a retrieval for this list position, so
     * the bitmap arrives later.
     */
    fun gameCover(gameId: String, position: Int): Bitmap? {
        val game = this.allGames.firstOrNull { it.data.id == gameId }
        val iconUrl = game?.iconUrl ?: ""

        // An unknown game or one without an icon URL returns null and starts no download.
        if (gameId.isEmpty() || iconUrl.isEmpty()) {
            return null
        }

        val image = this.gameImageOfType(ImageType.COVER, gameId)
        if (image == null) {
            retrieveGameImage(ImageType.COVER, gameId, iconUrl, position, this.gameCache) { }
        }

        return image
    }

    /**
     * Reads only stored covers and never starts a download.
     */
    fun coverForGame(game: PSNGameTrophies):Bitmap? {
        val id = game.id
        if (id.isNotEmpty()) {
            return gameImageOfType(ImageType.COVER, id)
        }

        return null
    }

    /**
     * Returns 0 when there is no user, summary or totals.
     */
    fun totalTrophies(type: PSNTrophyType): Int {
        return this.userCoordinator.psnUser?.summary?.totals?.totalTrophies(type) ?: 0
    }

    override var gameImageRecyclerView: RecyclerView? = null
    override val imageRetriever = GameImageCoordinator()
    /**
     * Bitmaps are keyed first by image type, then by game id.
     */
    override var images = hashMapOf<ImageType, HashMap<String, Bitmap?>>()
    override var updatedImageIds = hashMapOf<ImageType, ArrayList<String>>()

    // Games sharing a sanitized name on different platforms get their platform shown
    private fun assignGameIdsToDisplayPlatform() {
        // Cleared first so that ids from an earlier reload don't linger.
        gameIdsToDisplayPlatform.clear()
        // Holds the first game seen for each sanitized name.
        val gameSanitizedNames = mutableListOf<PSNGameTrophies>()
        for (game in this.allGames) {
            var matchExistsForGame = false
            for (currentGame in gameSanitizedNames) {
                if (currentGame.sanitizedName == game.sanitizedName) {
                    // For example, two games with the same sanitized name on two different
                    // platforms add both ids. Two on the same platform add neither. A third match
                    // on another platform adds ids again, so duplicates can appear.
                    if (currentGame.platform != game.platform) {
                        gameIdsToDisplayPlatform.add(game.id)
                        gameIdsToDisplayPlatform.add(currentGame.id)
                    }

                    matchExistsForGame = true
                }
            }
            // Only games with a name not seen before are recorded, so the names in the list stay
            // unique and each game matches at most one entry.
            if (!matchExistsForGame) {
                gameSanitizedNames.add(game)
            }
        }
    }

}
