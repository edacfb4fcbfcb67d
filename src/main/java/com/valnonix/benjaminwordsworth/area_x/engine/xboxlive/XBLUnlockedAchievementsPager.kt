/*
 * Collects all unlocked achievements for a game and user by requesting pages of 150 and chaining
 * each page's continuation token into the next request. One list accumulates across pages. An
 * AtomicBoolean makes overlapping fetch calls return while a chain runs. Each chain ends by
 * passing the handler the full list or a NetworkError.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.xboxlive

import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.achievements.XBLUnlockedAchievement
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.XBLNetworking
import com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive.XboxLiveGameAchievementsTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame

import java.util.concurrent.atomic.AtomicBoolean

class XBLUnlockedAchievementsPager : XBLNetworking {
    private val isFetching = AtomicBoolean(false)

    fun fetch(game: XBLGame, userId: String, path: String, handler: (Result<List<XBLUnlockedAchievement>>) -> Unit) {
        // Safety Check: Don't allow duplicate simultaneous fetches
        if (isFetching.get()) return
        // A rejected call never invokes its handler. The flag stays set until a page fails or the
        // last page arrives.
        isFetching.set(true)

        val achievements = mutableListOf<XBLUnlockedAchievement>()
        fetchNextPage(game, userId, path, pageSize = 150, continuationToken = null, achievements, handler)
    }

    private fun fetchNextPage(
        game: XBLGame,
        userId: String,
        path: String,
        pageSize: Int,
        continuationToken: String?,
        result: MutableList<XBLUnlockedAchievement>,
        handler: (Result<List<XBLUnlockedAchievement>>) -> Unit
    ) {
        val task = XboxLiveGameAchievementsTask(userId, game.id, game.version,
            pageSize, continuationToken, path)

        task.unlockedAchievements(xblAchievementsNetworkCoordinator) { rsp ->
            val achievements = rsp?.achievements
            // A null response or a missing list fails the whole chain and discards the pages
            // already gathered. The flag is cleared first so a retry can start.
            if (achievements == null) {
                isFetching.set(false)
                handler(Result.failure(NetworkError(null)))
                return@unlockedAchievements
            }
            result.addAll(achievements)
            // Paging continues only while a token exists and totalRecords exceeds the count so
            // far. For example, 320 records give pages of 150, 150 and 20. A missing totalRecords
            // or pagingInfo stops the chain after the current page.
            rsp?.pagingInfo?.let { paging ->
                if (paging.continuationToken != null && (paging.totalRecords ?: 0) > result.size) {
                    fetchNextPage(game, userId, path, pageSize, continuationToken = paging.continuationToken, result, handler)
                    return@unlockedAchievements
                }
            }
            isFetching.set(false)
            handler(Result.success(result))
        }
    }
}
