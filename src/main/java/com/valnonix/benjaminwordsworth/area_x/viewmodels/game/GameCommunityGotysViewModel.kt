/*
 * Loads a game's community game-of-the-year entries from the network one page at a time, adds them
 * to gotys and provides avatars for the entries. fetchNextPage works out the page from how many
 * entries are held. It uses isLoading and fetchingPages to stop requests from overlapping or
 * repeating. It then moves to the main thread before it updates state and calls the handler. A
 * page shorter than pageSize marks the end, and after that further calls do nothing.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.game

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.valnonix.benjaminwordsworth.area_x.engine.friends.AreaXFriendImageService
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserGameOfTheYear
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.community.GameUserGotysTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GameCommunityGotysViewModel(private val game: Game) {

    private val dispatcher = NetworkCoordinator()
    private val pageSize = 20
    val areaxFriendService = AreaXFriendImageService(null)
    val isLastPageCollected = AtomicBoolean(false)
    val isLoading = AtomicBoolean(false)
    /**
     * Holds the page indexes that were requested. A page stays here after success and is removed
     * on failure.
     */
    private val fetchingPages = mutableListOf<Int>()
    val gotys = mutableListOf<GameUserGameOfTheYear>()

    fun fetchNextPage(handler: (List<GameUserGameOfTheYear>?) -> Unit) {
        if (isLoading.get() || isLastPageCollected.get()) {
            return
        }

        val page = nextPage()

        // A request for this page is already running or has succeeded
        if (fetchingPages.contains(page)) {
            return
        }

        isLoading.set(true)
        fetchingPages.add(page)

        GameUserGotysTask(page, pageSize, game.id).execute(dispatcher) { result ->
            GlobalScope.launch(Dispatchers.Main) {
                isLoading.set(false)

                // On success the handler gets only the newly loaded page, not the whole of gotys.
                if (result.exceptionOrNull() == null) {
                    val list = result.getOrNull()!!

                    this@GameCommunityGotysViewModel.gotys.addAll(list)

                    // For example, 20 entries keeps paging and 7 entries ends it. A full last page
                    // is only detected when the next request comes back empty.
                    if (list.size < pageSize) {
                        this@GameCommunityGotysViewModel.isLastPageCollected.set(true)
                    }

                    handler(list)
                } else {
                    // Let the failed page be requested again
                    fetchingPages.remove(page)
                    handler(null)
                }
            }
        }
    }

    fun userAvatar(user: GameUserGameOfTheYear, position: Int, fetchIfNull: Boolean): Bitmap? = areaxFriendService.image(user.goty.userId, position, fetchIfNull, false)
    fun userAvatarDrawable(user: GameUserGameOfTheYear): Drawable? = areaxFriendService.imageDrawable(user.avatarId)

    /**
     * Integer division makes pages zero-based, so 40 entries held with pageSize 20 gives page 2.
     */
    private fun nextPage(): Int = this.gotys.size / this.pageSize
}
