/*
 * Loads, for one platform at a time, the user's collected games as selections and top-rated games
 * as suggestions during the collection-creation onboarding step. It builds on the shared search
 * view model's repository, network coordinator and selection and suggestion state, and holds image
 * maps keyed by image type and then by id for image retrieval. Suggestions are cached per platform
 * in CachedValues, so the network is used only when no non-empty cached list exists.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.TopRatedGamesTask

class CreateCollectionViewModel(user: UserCoordinator) : BaseSearchViewModel(user), GameImageRetrieval {

    override val imageRetriever = GameImageCoordinator()
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = hashMapOf()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = hashMapOf()

    override var gameImageRecyclerView: RecyclerView? = null

    init {
        suggestionsTitle = AppContext.instance.getString(R.string.create_wishlist_suggestions_title)
    }

    fun reloadSelectedGames(platformType: PlatformType, handler: () -> Unit) {
        val gameIds = userCoordinator.user.collection.filter { it.platform == platformType }.map { it.gameId }

        //Get all games with the current platform type
        if (gameIds.isNotEmpty()) {
            gameRepo.savedGamesWithIds(gameIds) {
                // Replaces the whole selection list, pairing each saved game with just the
                // requested platform.
                selectedGamesWithPlatforms = it.map { Pair(it, listOf(platformType)) }.toMutableList()
                handler()
            }
        } else { // If none then no need to refresh
            // Runs the handler at once and leaves the earlier selections unchanged.
            handler()
        }
    }

    fun reloadSuggestedGames(platformType: PlatformType, handler: () -> Unit) {
        // True when the platform has no cache entry (null is not false) or an empty list.
        if (CachedValues.createCollectionSuggestions[platformType]?.isEmpty() != false) {
            //Get top rated games for the platform
            TopRatedGamesTask(arrayListOf(platformType)).requestGames(networkCoordinator) {
                // A null result leaves suggestions and cache as they were, but the handler still
                // runs.
                it?.let {
                    suggestedGames = it.filter { it.platforms.contains(platformType) }.sortedByDescending {it.rating(platformType) }.toMutableList()
                    CachedValues.createCollectionSuggestions[platformType] = suggestedGames
                }
                handler()
            }
        } else {
            // Re-filters and re-sorts the cached list by descending rating into a new mutable
            // list.
            suggestedGames = CachedValues.createCollectionSuggestions[platformType]!!.filter { it.platforms.contains(platformType) }.sortedByDescending {it.rating(platformType) }.toMutableList()
            handler()
        }
    }


}
