/*
 * Holds the data behind one franchise screen. A network task loads its main and connected games,
 * the game repo supplies the user's profile data, and an image coordinator fetches the logo and
 * artwork. Each reload takes a handler that runs after the data arrives. The games, image and
 * single-game handlers run on the main dispatcher.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.franchise

import android.graphics.Bitmap
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.franchise.FranchiseImageType
import com.valnonix.benjaminwordsworth.area_x.models.franchise.FranchiseProfileData
import com.valnonix.benjaminwordsworth.area_x.services.operations.franchise.FranchiseGamesTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.GameTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FranchiseViewModel(val franchise: Franchise, user: UserCoordinator) : BaseViewModel(user) {

    // Coordinators
    private val imageFetcher = GameImageCoordinator()

    // Repos
    val gameCache = GameRepo()

    // Data
    var mainGames = listOf<Game>()
    var connectedGames = listOf<Game>()
    /**
     * Starts true; only reloadGames clears it, and it does so whether the fetch succeeded or
     * failed.
     */
    var isLoading = AtomicBoolean(true)

    // Data
    var profileData = FranchiseProfileData()

    // Fetches
    fun reloadGames(handler: () -> Unit) {
        FranchiseGamesTask(franchise.id).execute(networkCoordinator) { result ->
            GlobalScope.launch(Dispatchers.Main) {
                // On failure the previous mainGames and connectedGames stay in place, and the
                // handler still runs.
                if (result.exceptionOrNull() == null) {
                    // getOrThrow cannot throw here because the null check above already ruled out
                    // an exception.
                    val games = result.getOrThrow()
                    mainGames = games.mainGames
                    connectedGames = games.connectedGames
                }
                // Cleared before the handler runs, so the handler sees loading as finished.
                isLoading.set(false)
                handler()
            }
        }
    }

    /**
     * profileData is assigned before the handler is called, so the handler reads the new value.
     */
    fun reloadUserStats(handler: () -> Unit) = gameCache.franchiseProfileData(franchise.id, userCoordinator) {
        profileData = it
        handler()
    }

    /**
     * A null bitmap never reaches the handler, so a missing logo gives no callback at all.
     */
    fun reloadLogo(handler: (Bitmap) -> Unit) = imageFetcher.retrieveFranchiseImage(FranchiseImageType.LOGO_RECT, franchise.id) { bitmap ->
        if (bitmap != null) {
            GlobalScope.launch(Dispatchers.Main) {
                handler(bitmap)
            }
        }
    }
    fun reloadArtwork(handler: (Bitmap) -> Unit) = imageFetcher.retrieveFranchiseImage(FranchiseImageType.ARTWORK_PORTRAIT, franchise.id) { bitmap ->
        if (bitmap != null) {
            GlobalScope.launch(Dispatchers.Main) {
                handler(bitmap)
            }
        }
    }

    /**
     * The result is passed through unchanged, success or failure, on the main dispatcher.
     */
    fun fetchGame(gameId: String, handler: (Result<Game>) -> Unit) {
        GameTask(gameId).execute(networkCoordinator) { result ->
            GlobalScope.launch(Dispatchers.Main) {
                handler(result)
            }
        }
    }
}
