/*
 * Builds the onboarding list of games to suggest for rating. It suggests games from the user's
 * collection that have no MAIN rating yet, and it holds the image caches and recycler view
 * reference used for image retrieval. reloadSuggestions asks the game repository for those games,
 * sorts the results and publishes them as suggestedGames before calling back.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CreateRatingsViewModel(user: LoggedInUserCoordinator): BaseSearchViewModel(user), GameImageRetrieval {
    override val imageRetriever: GameImageCoordinator = GameImageCoordinator()
    private var _gameImageRecyclerView: RecyclerView? = null

    override var gameImageRecyclerView: RecyclerView?
        get() = _gameImageRecyclerView
        set(value) {
            _gameImageRecyclerView = value
        }
    /**
     * Images are keyed first by ImageType, then by a string id, and a cached bitmap may be null.
     */
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = HashMap()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = HashMap()



    init {
        this.suggestionsTitle = AppContext.instance.getString(R.string.create_ratings_suggestions_title)
    }

    fun getTitle(): String {
        return AppContext.instance.getString(R.string.create_ratings_title)
    }

    fun reloadSuggestions(completion: () -> Unit) {
        val collection = this.userCoordinator.user.collection
        // need to filter out which collection items don't already have a rating in the user's
        // personal rating list
        val ratings = this.userCoordinator.user.ratings.filter { it.ratingType == GameRatingType.MAIN }.map { it.gameId }
        // For example, collection games A, B and C, with a MAIN rating on B, leaves A and C;
        // ratings of other types never exclude a game.
        val usableCollection = collection.filter { !ratings.contains(it.gameId)  }
        if (usableCollection.isNotEmpty()) {
            // completion fires only inside the repository callback, so callers wait until
            // suggestedGames has been replaced.
            this.gameRepo.savedGamesWithIds(usableCollection.map { it.gameId }) {
                // update the suggestions on the main thread
                GlobalScope.launch(Dispatchers.Main) {
                    // Descending order puts the game with the largest highestRating first.
                    val sortedModels = it.sortedByDescending { model -> model.highestRating }
                    this@CreateRatingsViewModel.suggestedGames = sortedModels.toMutableList()
                    completion()
                }
            }
        }
        else {
            // With nothing to load, suggestedGames keeps its previous contents.
            completion()
        }
    }

}
