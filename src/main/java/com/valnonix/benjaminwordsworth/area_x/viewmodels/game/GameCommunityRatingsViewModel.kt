/*
 * Loads a game's community ratings page by page and serves avatars for each rating row. Each
 * request also sends the current user's own rating for the game. fetchNextPage works out the page
 * index from how many ratings are already held and runs the task on its NetworkCoordinator. On the
 * main thread it then appends the results to ratings and calls the handler with the page, or with
 * null on failure. isLoading, isLastPageCollected and fetchingPages together block overlapping or
 * needless requests.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.game

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.valnonix.benjaminwordsworth.area_x.engine.friends.AreaXFriendImageService
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserRating
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.community.SimilarGameUserRatingsTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GameCommunityRatingsViewModel(
    private val game: Game,
    private val user: UserCoordinator
) {

    private val dispatcher = NetworkCoordinator()
    private val pageSize = 20
    val areaxFriendService = AreaXFriendImageService(null)
    val isLastPageCollected = AtomicBoolean(false)
    val isLoading = AtomicBoolean(false)
    private val fetchingPages = mutableListOf<Int>()
    val ratings = mutableListOf<GameUserRating>()

    fun fetchNextPage(handler: (ratings: List<GameUserRating>?) -> Unit) {
        // A call made while a request is in flight, or after the last page, returns here and its
        // handler is never called.
        if (isLoading.get() || isLastPageCollected.get()) return
        val nextPage = nextPage()
        if(fetchingPages.contains(nextPage)) return
        isLoading.set(true)
        fetchingPages.add(nextPage)
        val myRating = user.ratingForGame(game.id)
        val task = SimilarGameUserRatingsTask(page = nextPage, pageSize = pageSize, gameId = game.id, rating = myRating)
        task.execute(dispatcher) { result ->
            GlobalScope.launch(Dispatchers.Main) { // Update UI.
                isLoading.set(false)
                result.exceptionOrNull()?.let {
                    // Removing the page lets a later call retry the same index, since ratings did
                    // not grow and nextPage returns it again.
                    fetchingPages.remove(nextPage)
                    handler(null)
                    return@launch
                }
                result.getOrNull()?.let {
                    ratings.addAll(it)
                    // A page shorter than pageSize is the last one.
                    if (it.size < pageSize) {
                        isLastPageCollected.set(true)
                    }
                    handler(it)
                }
            }
        }
    }

    fun userAvatar(user: GameUserRating, position: Int, fetchIfNull: Boolean): Bitmap? {
        return areaxFriendService.image(user.rating.userId, position, fetchIfNull, false)
    }

    fun userAvatarDrawable(user: GameUserRating): Drawable? {
        return areaxFriendService.imageDrawable(user.avatarId)
    }

    private fun nextPage(): Int {
        // Integer division gives a zero-based index: with 40 held ratings and pageSize 20, this
        // asks for page 2.
        return (ratings.size / pageSize)
    }
}
