/*
 * Fetches review news from the last 60 days, minus the items the user has hidden, and builds one
 * review entry per game, with the highest day difference first. fetch runs a NewsReviewsTask on
 * its own NetworkCoordinator, converts the response and passes it through sortNewsReviews before
 * calling the handler. Failures reach the handler unchanged. sortNewsReviews groups items by their
 * first linked game, drops games released too long ago, and attaches ratings and a minimal Game.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.news

import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.ReleaseDateUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsReviewItem
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsReviews
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.news.NewsReviewsTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.GameData.GameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameReleaseDate
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem

import java.util.Calendar

class NewsReviewsService(private val user: UserCoordinator) {

    /**
     * Lower bound on the day difference: a game at -400 is dropped, while one at -100 is kept.
     */
    private val daysToInclude = 365f
    private val releaseHelper = ReleaseDateUtility()
    private val dispatcher = NetworkCoordinator()

    fun fetch(handler: (Result<List<NewsReviewItem>>) -> Unit) {
        val cal = Calendar.getInstance()
        // The cutoff is 60 days before now, and it is sent to the task as epoch milliseconds.
        cal.add(Calendar.DAY_OF_YEAR, -60)
        val date60DaysAgo = cal.time

        val task = NewsReviewsTask(date60DaysAgo.time, user.settings.displaySettings.hiddenNewsItemsCsv)
        task.execute(dispatcher) { result ->
            val exception = result.exceptionOrNull()
            if (exception == null) {
                // A null exception means the result succeeded, so its value is read directly.
                val dataObject = result.getOrNull()!!
                val newsReviews = dataObject.toNewsReviews()
                val sorted = sortNewsReviews(newsReviews)
                handler(Result.success(sorted))
            }
            else {
                handler(Result.failure(exception))
            }
        }
    }

    fun sortNewsReviews(newsReviews: NewsReviews): List<NewsReviewItem> {
        val reviewsByGame = mutableMapOf<String, MutableList<NewsFeedItem>>()
        val releaseDateMap = mutableMapOf<String, Pair<GameReleaseDate?, Float>>()

        for (newsItem in newsReviews.newsItems) {
            // The match is case-sensitive, and items without "Review" in the title are ignored.
            if (!newsItem.item.title.contains("Review")) continue
            // Only the first game link counts, so items with no link or an empty id are skipped.
            val gameId = newsItem.gameLinks.firstOrNull()?.gameId
            if (gameId.isNullOrEmpty()) continue
            reviewsByGame.getOrPut(gameId) { mutableListOf() }.add(newsItem)

            val gameRelease = getGameReleaseDate(gameId, newsReviews.releaseDates)
            // This is recomputed for every item of a game and gives the same entry each time.
            releaseDateMap[gameId] = Pair(gameRelease, releaseHelper.differenceInDaysFromNowForNewsReviews(gameRelease))
        }

        val items = reviewsByGame.mapNotNull { (gameId, newsItems) ->
            val daysDiff = releaseDateMap[gameId]?.second ?: return@mapNotNull null
            // The negated comparison also drops a NaN difference.
            if (!(daysDiff > -daysToInclude)) return@mapNotNull null

            val ratingsForGame = newsReviews.gameRatings.find { it.gameId == gameId }?.toRatings() ?: emptyList()
            val gameName = newsItems.firstOrNull()?.gameLinks?.firstOrNull()?.gameName ?: ""
            val game = Game(data = GameData(id = gameId, name = gameName))

            NewsReviewItem(
                newsItems = newsItems.toMutableList(),
                gameId = gameId,
                gameName = gameName,
                ratings = ratingsForGame.toMutableList(),
                releaseDate = releaseDateMap[gameId]?.first,
                game = game
            )
        }

        // Games without a known day difference sort first
        return items.sortedByDescending { releaseDateMap[it.gameId]?.second ?: 9999999f }
    }

    private fun getGameReleaseDate(gameId: String, releaseDates: List<GameReleaseDate>): GameReleaseDate? {
        // When a game has several dates, the one with the smallest differenceInDaysFromNow wins;
        // if it has none, the result is null.
        return releaseDates.filter { it.gameId == gameId }.minByOrNull { releaseHelper.differenceInDaysFromNow(it) }
    }
}
