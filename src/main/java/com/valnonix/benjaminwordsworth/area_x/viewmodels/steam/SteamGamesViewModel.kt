/*
 * Keeps a Steam user's game list and derives a name-sorted, search-filtered copy for display.
 * reloadData reads the cache and starts a live fetch from an IO coroutine, then applies each
 * result on the main thread, re-sorts it with the current search term and calls completion each
 * time, so completion can run more than once. Both cover methods look up bitmaps by appId, and
 * only gameCover starts a retrieval when none is stored.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.steam

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingConfig
import com.valnonix.benjaminwordsworth.area_x.engine.steam.SteamGameHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.steam.SteamGameCache
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SteamGamesViewModel( userCoordinator: UserCoordinator,
                           val steamGameCache: SteamGameCache?
) : BaseViewModel(userCoordinator), GameImageRetrieval {
    override val imageRetriever: GameImageCoordinator = GameImageCoordinator()
    override var gameImageRecyclerView: RecyclerView? = null
    override var images = hashMapOf<ImageType, HashMap<String, Bitmap?>>()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = hashMapOf()

    private var games: MutableList<SteamGame> = mutableListOf()
    var sortedGames: MutableList<SteamGame> = mutableListOf()
    var currentSearchTerm = ""

    fun reloadData(completion: () -> Unit) {
        // Without a Steam user, completion runs at once and nothing is loaded.
        userCoordinator.steamUser() ?: run { completion(); return }

        // Both callbacks share this flag, and only the live-fetch callback sets it, after applying
        // its result.
        var fetchedData = false
        GlobalScope.launch(Dispatchers.IO) {
            steamGameCache?.savedGames { cached ->
                GlobalScope.launch(Dispatchers.Main) {
                    // Cached games only replace the list if the live fetch hasn't delivered yet
                    cached?.let { list ->
                        if (!fetchedData || sortedGames.isEmpty()) games = list.toMutableList()
                    }
                    // This re-sorts even when the cache returned null, so sortedGames still
                    // reflects the current games.
                    sortGames(currentSearchTerm)
                    completion()
                }
            }

            userCoordinator.fetchSteamGames(GameMatchingConfig.gamesUpdatedConfig) { fetched ->
                GlobalScope.launch(Dispatchers.Main) {
                    // A null fetch result leaves games unchanged, but fetchedData still becomes
                    // true.
                    fetched?.let { list -> games = list.toMutableList() }
                    sortGames(currentSearchTerm)
                    fetchedData = true
                    completion()
                }
            }
        }
    }

    fun sortGames(search: String) {
        // The term is stored normalised so later reloads reapply the same filter; for example, "
        // Portal " becomes "portal".
        currentSearchTerm = search.trim().lowercase(Locale.getDefault())

        sortedGames = if (currentSearchTerm.isEmpty()) {
            // sortedBy puts games with a null name first.
            games.sortedBy { it.name?.lowercase(Locale.getDefault()) }
        } else {
            // While searching, games with a null name are dropped.
            games.filter { it.name?.lowercase(Locale.getDefault())?.contains(currentSearchTerm) == true }
                .sortedBy { it.name?.lowercase(Locale.getDefault()) }
        }.toMutableList()
    }

    fun gameCover(game: SteamGame, position: Int): Bitmap? {
        val id = game.appId.toString()
        // The icon URL is preferred, and the logo URL is the fallback.
        val imageUrl = SteamGameHelper.imageIconUrl(game) ?: SteamGameHelper.imageLogoUrl(game)

        if (id.isEmpty() || imageUrl.isNullOrEmpty()) return null

        val bitmap = gameImageOfType(ImageType.COVER, id)
        if (bitmap == null) {
            // On a miss, retrieval starts with an empty callback, and this call still returns
            // null.
            retrieveGameImage(ImageType.COVER, id, imageUrl, position, steamGameCache) {}
        }
        return bitmap
    }

    /**
     * This only reads stored covers and never starts a retrieval.
     */
    fun coverForGame(game: SteamGame): Bitmap? {
        val id = game.appId.toString()
        if (id.isEmpty()) return null
        return gameImageOfType(ImageType.COVER, id)
    }
}
