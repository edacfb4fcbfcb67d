/*
 * Backs a search screen where the user picks games and adds them to the user list named in the
 * search config, and fetches cover images for the result rows. The base search class supplies the
 * user coordinator and the selected games, each paired with its chosen platforms. save reshapes
 * that selection into the form each list type expects and passes it to the logged-in coordinator.
 * Covers are read from the images map shared through the image-retrieval interface. A missing
 * cover starts a fetch for its row position, and the caller gets null until the image arrives.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels

import android.graphics.Bitmap
import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.collection.UserCollectedGameData
import com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames.UserCompletedGameData
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.SearchConfig
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding.BaseSearchViewModel

class SearchViewModel(val searchConfig: SearchConfig,
                      user: UserCoordinator) : BaseSearchViewModel(user), GameImageRetrieval {

    /***** View Model Variables *****/
    override var gameImageRecyclerView: RecyclerView? = null
    override val imageRetriever: GameImageCoordinator = GameImageCoordinator()
    /**
     * Bitmaps grouped first by image type and then by a string key; an entry may hold null.
     */
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = hashMapOf()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = hashMapOf()

    /**
     * Returns whatever cover is cached right now, so a row asked for before its image arrives gets
     * null; the row position goes along with the fetch request.
     */
    fun gameCover(game: Game, position: Int): Bitmap? {
        val cover = gameImageOfType(ImageType.COVER, game)
        if (cover == null) {
            // Start loading the cover; the caller receives null for now
            retrieveGameImage(ImageType.COVER, game, position, null, true) { }
        }
        return cover
    }

    /***** Getters ****/
    fun title(): String {
        // Falls back to the generic search title when there is no list, the list has no type, or
        // the type gives no add-to-list title.
        return searchConfig.list?.type?.addToListTitle() ?: AppContext.instance.getString(R.string.page_type_search)
    }

    /***** Actions *****/
    fun save() {
        // With no target list, or a user who is not logged in, save returns without doing
        // anything.
        val list = searchConfig.list ?: return
        val loggedInUserCoordinator = userCoordinator as? LoggedInUserCoordinator ?: return
        when (list.type) {
            // The wishlist gets at most one platform per game, and some games may be dropped; see
            // wishlistData.
            UserListType.WISHLIST -> loggedInUserCoordinator.addGamesToWishlist(wishlistData())
            UserListType.BACKLOG -> loggedInUserCoordinator.addGamesToBacklog(selectedGamesWithPlatforms)
            UserListType.FAVOURITES -> loggedInUserCoordinator.addGamesToFavourites(selectedGamesWithPlatforms)
            UserListType.COLLECTION -> loggedInUserCoordinator.addGamesToCollection(collectedGameData())
            UserListType.COMPLETED -> loggedInUserCoordinator.addGamesToCompletedGames(completedGameData())
            UserListType.CUSTOM -> {
                // Custom lists receive only the games, so the chosen platforms are discarded.
                loggedInUserCoordinator.addGamesToCustomList(selectedGamesWithPlatforms.map { it.first }, list)
            }
            else -> Log.d("Error", "Tried to add a game from the search fragment to an unsupported list type: ${list.type}")
        }
    }

    /***** Implementation *****/
    private fun collectedGameData(): List<Pair<Game, List<UserCollectedGameData>>> {
        // Each chosen platform becomes its own collection entry with no other detail, so a game
        // picked on two platforms yields two entries.
        return selectedGamesWithPlatforms.map {(game, platform) ->
            game to platform.map { UserCollectedGameData(it, null) }
        }
    }

    private fun completedGameData(): List<Pair<Game, List<UserCompletedGameData>>> {
        // Has the same shape as collectedGameData, but each completed entry also carries 0L as its
        // third value.
        return selectedGamesWithPlatforms.map { (game, platform) ->
            game to platform.map { UserCompletedGameData(it, null, 0L) }
        }
    }

    private fun wishlistData(): List<Pair<Game, PlatformType>> {
        return selectedGamesWithPlatforms.mapNotNull {
            // Only the first chosen platform is checked, and the game is dropped if it has none or
            // that one is not marked unique; for example, A with no platforms and B with unique X
            // yields only B to X.
            val platform = it.second.firstOrNull()
            if (platform?.isUnique == true) {
                it.first to platform
            } else null
        }
    }
}
