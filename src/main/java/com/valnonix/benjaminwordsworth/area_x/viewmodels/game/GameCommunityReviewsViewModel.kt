/*
 * Loads a game's user reviews page by page, passing the language code "en", and serves avatars for
 * each row. fetchNextPage works out the page from the count of held entries and runs
 * GameUserReviewsTask on its NetworkCoordinator. On the main thread it clears isLoading, appends
 * the page to ratings and passes it to the handler, or passes null on failure. A failed page is
 * removed from fetchingPages so that the next call can retry it.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.game

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.valnonix.benjaminwordsworth.area_x.engine.friends.AreaXFriendImageService
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserRating
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.community.GameUserReviewsTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GameCommunityReviewsViewModel(
    private val game: Game
) {

    private val dispatcher = NetworkCoordinator()
    private val pageSize = 20
    val areaxFriendService = AreaXFriendImageService(null)
    val isLastPageCollected = AtomicBoolean(false)
    val isLoading = AtomicBoolean(false)
    private val fetchingPages = mutableListOf<Int>()
    val ratings = mutableListOf<GameUserRating>()

    fun fetchNextPage(handler: (ratings: List<GameUserRating>?) -> Unit) {
        // A call made while a request is in flight, or after the last page, returns here without
        // ever calling the handler.
        if (isLoading.get() || isLastPageCollected.get()) return
        val nextPage = nextPage()
        if(fetchingPages.contains(nextPage)) return
        isLoading.set(true)
        fetchingPages.add(nextPage)
        val task = GameUserReviewsTask(page = nextPage, pageSize = pageSize, gameId = game.id, language = "en")
        task.execute(dispatcher) { result ->
            GlobalScope.launch(Dispatchers.Main) { // Update UI.
                // isLoading is cleared before either branch runs, so both failure and success let
                // the next call through.
                isLoading.set(false)
                result.exceptionOrNull()?.let {
                    fetchingPages.remove(nextPage)
                    handler(null)
                    return@launch
                }
                result.getOrNull()?.let {
                    ratings.addAll(it)
                    // For example, 7 results when 20 were requested marks the last page, and every
                    // later fetchNextPage call returns at once.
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
        // With 0 held reviews this gives page 0, and with 20 it gives page 1.
        return (ratings.size / pageSize)
    }
}
