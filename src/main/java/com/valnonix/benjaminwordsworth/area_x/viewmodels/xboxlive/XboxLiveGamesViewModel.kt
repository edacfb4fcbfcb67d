/*
 * Holds the signed-in user's Xbox Live game list for a screen, loading it from a local cache and
 * from a live fetch, then filtering and sorting it into filteredGames. reloadData fills allGames
 * and calls sortGames, which derives filteredGames from allGames and the current sort type and
 * search term. Cover images are looked up by game id in the shared images map, and a background
 * retrieval is started when an image is missing. totalGamerscore reads allGames and the same
 * hide-zero display setting as sortGames.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.xboxlive.XboxLiveAuthenticationCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.xboxlive.XboxLiveSortFilterHelper
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveGameSortType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive.XboxLiveGameCache
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

class XboxLiveGamesViewModel(
    userCoordinator: UserCoordinator,
    val gameCache: XboxLiveGameCache?,
    var currentSortType: XboxLiveGameSortType
): BaseViewModel(userCoordinator), GameImageRetrieval {
    var allGames = listOf<XBLGame>()
    var filteredGames = listOf<XBLGame>()
    override var gameImageRecyclerView: RecyclerView? = null
    var imageWidth = 0
    override val imageRetriever = GameImageCoordinator()
    override var images = hashMapOf<ImageType, HashMap<String, Bitmap?>>()
    override var updatedImageIds = hashMapOf<ImageType, ArrayList<String>>()
    val xboxLiveService = XboxLiveAuthenticationCoordinator()
    val sortFilterUtil = XboxLiveSortFilterHelper()
    var currentSearchTerm = ""

    /**
     * Both sources are requested at once, so completion may fire twice: true from the cache, then
     * true or false from the live fetch. With no xuid it fires once with false and nothing is
     * requested.
     */
    fun reloadData(completion: (Boolean) -> Unit) {
        val xuid = userCoordinator.xboxLiveUser?.xuid
        if (xuid != null) {
            // Set once the live achievements arrive, so a later cache result is ignored
            var fetchedDataFromCache = false

            gameCache?.savedGames {
                if (!fetchedDataFromCache && it != null) {
                    allGames = it
                    sortGames(currentSortType, currentSearchTerm)
                    completion(true)
                }
            }

            xboxLiveService.fetchAchievements(xuid) {
                val games = it?.games

                // A live list, even an empty one, replaces allGames, but only a non-empty list
                // overwrites the cache. A null list reports false without clearing games already
                // taken from the cache.
                if(games != null) {
                    fetchedDataFromCache = true
                    allGames = games.map { game -> XBLGame(game) }
                    sortGames(currentSortType, currentSearchTerm)
                    completion(true)

                    if (!games.isEmpty()) {
                        gameCache?.overrideGames(games) {  }
                    }
                } else {
                    completion(false)
                }
            }
        } else {
            completion(false)
        }
    }

    /**
     * The search term is trimmed and lower-cased before it is stored. The sort type is saved to
     * local settings on every call, including re-sorts after a reload.
     */
    fun sortGames(sortType: XboxLiveGameSortType, searchTerm: String) {
        currentSortType = sortType
        currentSearchTerm = searchTerm.trim().toLowerCase()

        // This local copy shadows the property, so hiding zero-score games narrows only this pass
        // and never removes them from allGames.
        var allGames = allGames
        if (userCoordinator.settings.displaySettings.hideZeroAchievements) {
            allGames = allGames.filter {
                (it.userData?.currentGamerScore ?: 0) > 0
            }
        }

        filteredGames = sortFilterUtil.sortGames(allGames, currentSortType, currentSearchTerm)

        val localSettings = userCoordinator.localSettings
        localSettings.xblGameSortInt = sortType.value
        userCoordinator.saveLocalSettings(localSettings)
    }

    /**
     * Returns only an image that is already loaded. A miss returns null and starts a retrieval,
     * passing imageWidth only once it is above 0. A game with an empty id or url gets null and no
     * retrieval.
     */
    fun gameCover(gameId: String, position: Int): Bitmap? {
        val game = allGames.firstOrNull { it.id == gameId }
        if (game != null && game.id.isNotEmpty() && game.url.isNotEmpty()) {
            val image = gameImageOfType(ImageType.COVER, game.id)

            if (image == null) {
                if (imageWidth > 0) {
                    retrieveGameImage(ImageType.COVER, game.id, game.url, position, gameCache, imageWidth) {}
                } else {
                    retrieveGameImage(ImageType.COVER, game.id, game.url, position, gameCache) {}
                }
            }

            return image
        } else {
            return null
        }
    }

    /**
     * Unlike gameCover, this never starts a retrieval.
     */
    fun coverForGame(game: XBLGame): Bitmap? {
        return if (game.id.isNotEmpty()) {
            gameImageOfType(ImageType.COVER, game.id)
        } else {
            null
        }
    }

    /**
     * Sums maxGamerScore, not currentGamerScore. For games with (current 0, max 1000) and (current
     * 50, max 400) the total is 1400, or 400 when zero-score games are hidden.
     */
    fun totalGamerscore(): Int {
        val hideZeroAchievements = userCoordinator.settings.displaySettings.hideZeroAchievements
        var totalGamerscore = 0

        for (game in allGames) {
            if (hideZeroAchievements && (game.userData?.currentGamerScore ?: 0) <= 0) {
                continue
            }
            totalGamerscore += game.userData?.maxGamerScore ?: 0
        }
        return totalGamerscore
    }
}
