/*
 * Builds a video news feed for the user's wishlisted games that are not yet released. The public
 * fetch asks UserCoordinator for wishlist games and keeps the ones whose estimated release is
 * still ahead. It then runs GamesRecentVideosTask on the network dispatcher and pairs each
 * returned video with its game. Read statuses are loaded from the repo on the IO dispatcher, the
 * items are ordered by filter, and the handler is called on Main. isFetching keeps one fetch in
 * flight at a time.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.news

import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.ReleaseDateUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsItemUserStatusType
import com.valnonix.benjaminwordsworth.area_x.models.news.GameVideoNewsItem
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.news.GamesRecentVideosTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameVideo
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsItemUserStatus
import com.valnonix.benjaminwordsworth.area_x.storage.repos.news.NewsArticleRepo

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewsGameVideosService(
    internal val newsCache: NewsArticleRepo,
    private val user: UserCoordinator
) {
    /**
     * Set before the wishlist lookup and cleared on every completion path. While it is set, public
     * fetch returns at once and never calls that caller's handler.
     */
    internal val isFetching = AtomicBoolean()
    private val releaseDateUtil = ReleaseDateUtility()
    private val dispatcher = NetworkCoordinator()

    fun fetch(handler: (Result<List<GameVideoNewsItem>>) -> Unit) {
        if (isFetching.get()) {
            return
        }

        isFetching.set(true)

        user.gamesForList(UserListType.WISHLIST, PlatformType.ALL) { games ->
            val gameIds = wishlistGameIds(games ?: listOf())

            // If no wishlisted game qualifies, the network call is skipped and an empty success is
            // delivered after the flag is cleared.
            if (gameIds.isEmpty().not()) {
                fetch(gameIds, games ?: listOf()) { fetchResult ->
                    handler(fetchResult)
                }
            }
            else {
                isFetching.set(false)
                handler(Result.success(listOf()))
            }
        }
    }

    // Unseen items (or items without a status) come first, then seen ones, each newest first.
    fun filter(items: List<GameVideoNewsItem>, statuses: List<NewsItemUserStatus>): List<GameVideoNewsItem> {
        val unreadItems = items
            .filter { item ->
                val itemStatus = statuses.firstOrNull { status -> item.video.id == status.newsId }

                // Only a NONE status or a missing status counts as unread here, and readItems
                // takes only SEEN, so an item with any other status type is left out of the
                // result.
                itemStatus?.userStatus == NewsItemUserStatusType.NONE || itemStatus == null
            }
            .sortedByDescending { it.video.createdAt }

        val readItems = items
            .filter { item ->
                val itemStatus = statuses.firstOrNull { status -> item.video.id == status.newsId }

                itemStatus?.userStatus == NewsItemUserStatusType.SEEN
            }
            .sortedByDescending { it.video.createdAt }

        return unreadItems + readItems
    }

    private fun fetch(gameIds: List<String>, games: List<Game>, handler: (Result<List<GameVideoNewsItem>>) -> Unit) {
        GamesRecentVideosTask(gameIds).execute(dispatcher) { fetchResult ->
            when (fetchResult.isFailure.not()) {
                true -> {
                    // On success the flag is cleared only after pairing and status lookup finish,
                    // and then on the main dispatcher together with the handler call.
                    filterVideos(fetchResult.getOrThrow(), games) { items ->
                        GlobalScope.launch(Dispatchers.Main) {
                            isFetching.set(false)

                            handler(Result.success(items))
                        }
                    }
                }
                else -> {
                    isFetching.set(false)

                    // The task's exception is passed through unchanged as the failure.
                    handler(Result.failure(fetchResult.exceptionOrNull()!!))
                }
            }
        }
    }

    private fun wishlistGameIds(games: List<Game>): List<String> {
        val wishlist = user.user.wishlist

        return games
            .filter { game ->
                val wantedGame = wishlist.firstOrNull { game.id == it.gameId } ?: return@filter false

                releaseDateUtil.approxDaysUntilRelease(game, wantedGame.platform, user.territory) >= 0
            }
            .map { it.id }
    }

    private fun filterVideos(videos: List<GameVideo>, games: List<Game>, handler: (List<GameVideoNewsItem>) -> Unit) {
        val items = videos.mapNotNull { video ->
            GameVideoNewsItem(games.firstOrNull { it.id == video.gameId } ?: return@mapNotNull null, video)
        }
        val ids = items.map { it.video.id }

        // The status lookup runs on IO, and the handler is invoked from that coroutine, so the
        // caller must switch threads itself.
        GlobalScope.launch(Dispatchers.IO) {
            handler(filter(items, newsCache.statuses(ids)))
        }
    }
}
