/*
 * Collects all achievements of one game for one user by requesting pages of 150 through
 * XboxLiveGameAchievementsTask and following continuation tokens. Each page adds to one list that
 * is passed down the recursion. Each raw entry is wrapped in an XboxAchievement carrying the game
 * id, an image URL (empty when none) and a custom id. The handler is called with a failure when a
 * response or its achievements list is null, or with the gathered list once paging stops.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.xboxlive

import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.XBLNetworking
import com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive.XboxLiveGameAchievementsTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame

import java.util.concurrent.atomic.AtomicBoolean

class XBLAchievementsPager: XBLNetworking {
    /**
     * True from fetch until just before the handler is called.
     */
    private val isFetching = AtomicBoolean(false)

    fun fetch(game: XBLGame, userId: String, path: String, handler: (Result<List<XboxAchievement>>) -> Unit) {
        // A call made while a fetch is running returns without ever invoking its handler.
        if (isFetching.get()) { return }
        isFetching.set(true)

        fetchNextPage(game, userId, path, 150, null, mutableListOf(), handler)
    }

    private fun fetchNextPage(
        game: XBLGame, userId: String, path: String, pageSize: Int, continuationToken: String?,
        results: MutableList<XboxAchievement>, handler: (Result<List<XboxAchievement>>) -> Unit
    ) {
        XboxLiveGameAchievementsTask(
            xuid = userId,
            gameId = game.id,
            version = game.version,
            pageSize = pageSize,
            continuationToken = continuationToken,
            achievementsPath = path
        ).execute(dispatcher = xblAchievementsNetworkCoordinator) { result ->
            if (result == null || result.achievements == null) {
                // A failure on a later page drops the pages already gathered; the flag is cleared
                // first so the handler can start a new fetch.
                isFetching.set(false)
                handler(Result.failure(NetworkError(null)))
                return@execute
            }

            val achievements = result.achievements
                ?.map {
                    XboxAchievement(
                        ach = it,
                        gameId = game.id,
                        imageUrl = XBLAchievementImageHelper.imageUrlForAchievement(it, game) ?: "",
                        customId = XboxAchievement.customIdFor(game.id, it.id.orZero())
                    )
                } ?: emptyList()

            results.addAll(achievements)

            val paging = result.pagingInfo
            // Example: totalRecords 320 gives a third request after two pages leave 300 results. A
            // missing totalRecords counts as 0, which stops paging even when a token is present.
            if (paging?.continuationToken != null && (paging.totalRecords ?: 0) > results.size) {
                fetchNextPage(
                    game = game,
                    userId = userId,
                    path = path,
                    pageSize = pageSize,
                    continuationToken = paging.continuationToken,
                    results = results,
                    handler = handler
                )
                return@execute
            }

            isFetching.set(false)
            // Results is the same mutable list created in fetch.
            handler(Result.success(results))
        }
    }
}
