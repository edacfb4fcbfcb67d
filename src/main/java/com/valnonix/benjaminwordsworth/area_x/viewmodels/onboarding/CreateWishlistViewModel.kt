/*
 * Backs the wishlist-creation screen: it picks the screen title, loads suggested games and writes
 * the chosen games to the user's wishlist. Suggestions come from the cached community most-wanted
 * list when it is nonempty, otherwise from a network request whose result is sorted and cached.
 * Either way, games already on the wishlist are filtered out before suggestedGames is set. save
 * turns the selections into game and platform pairs and hands them to the logged-in user
 * coordinator.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.CommunityMostWantedGamesTask

class CreateWishlistViewModel(user: LoggedInUserCoordinator) : BaseSearchViewModel(user), GameImageRetrieval {

    override val imageRetriever: GameImageCoordinator = GameImageCoordinator()
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = hashMapOf()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = hashMapOf()
    override var gameImageRecyclerView: RecyclerView? = null

    init {
        suggestionsTitle = AppContext.instance.getString(R.string.create_wishlist_suggestions_title)
    }

    fun getTitle(): String {
        return when {
            // An empty wishlist gets the "create" title string; any existing entry switches it to
            // the "add" string.
            userCoordinator.user.wishlist.isEmpty() -> AppContext.instance.getString(R.string.create_wishlist_title_create)
            else -> AppContext.instance.getString(R.string.create_wishlist_title_add)
        }
    }

    fun reloadSuggestions(completion: () -> Unit) {

        // The ids are captured once, before any request, so the callback filters against the
        // wishlist as it was when the call started.
        val wishlistGames = userCoordinator.user.wishlist.map { it.gameId }
        if(CachedValues.communityMostWanted.isNotEmpty()) {
            suggestedGames = CachedValues.communityMostWanted.filterNot { wishlistGames.contains(it.id) }.toMutableList()
            completion()
            return
        }

        CommunityMostWantedGamesTask().requestGames(this.networkCoordinator) {

            // On a null result completion still runs, and suggestedGames keeps its previous value.
            if(it == null) {
                completion()
                return@requestGames
            }

            // Most wanted games first
            val sorted = it.sortedByDescending {
                it.data.wantedCounter
            }

            // The unfiltered sorted list is cached, so the cache does not depend on this user's
            // wishlist.
            CachedValues.setMostWanted(sorted.toMutableList())
            suggestedGames = sorted.filterNot { wishlistGames.contains(it.id) }.toMutableList()
            completion()
        }
    }
    
    fun save() {
        val games = selectedGamesWithPlatforms.map {
            // Only the first platform counts. A game with no platforms, or whose first platform is
            // not unique, is dropped; for example, platforms [A, B] give the pair with A only if
            // A.isUnique.
            val platformType = it.second.firstOrNull() ?: return@map null
            if(!platformType.isUnique) {
                return@map null
            }

            return@map Pair(it.first, platformType)
        }.filterNotNull()

        // If the coordinator is not a LoggedInUserCoordinator, save returns silently and nothing
        // is written.
        val loggedInUserCoordinator = this.userCoordinator as? LoggedInUserCoordinator ?: return
        loggedInUserCoordinator.addGamesToWishlist(games)
    }
}
