package com.fenlerel.news_feed_domain.util

import com.fenlerel.game_domain.model.game.GameRating
import com.fenlerel.game_domain.model.game.GameReleaseDate
import com.fenlerel.game_domain.util.GameReleaseDateUtil
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsReviewItem
import com.fenlerel.news_domain.util.NewsReviewsSorter

/**
 * Review titles are matched case-sensitively on "Review", and only the first game link of each
 * article is used.
 */
class NewsReviewsSorterImpl: NewsReviewsSorter {
    private val daysToInclude = 365f

    override fun sortReviews(
        newsArticles: List<NewsFeedItem>,
        gameReleases: List<GameReleaseDate>,
        ratings: List<GameRating>,
    ): List<NewsReviewItem> {
        val groupedArticles = mutableMapOf<String, MutableList<NewsFeedItem>>()
        // Maps each gameId to its chosen release date (or null) and its day difference, which both
        // filters and orders the result.
        val releaseInfo = mutableMapOf<String, Pair<GameReleaseDate?, Number>>()

        // Group the news articles by associated gameId
        newsArticles.forEach { article ->
            // Check if the article is a review article
            if (article.article.title.contains("Review")) {
                // Get associated gameId
                val gameId = article.gameLinks.firstOrNull()?.gameId

                // Articles without a linked gameId are dropped, not grouped under an empty key.
                if (!gameId.isNullOrEmpty()) {
                    // Add the article to the corresponding game reviews list
                    groupedArticles.getOrPut(gameId) { mutableListOf() }.add(article)

                    // Add the game release for the gameId
                    findReleaseDateFor(gameId, gameReleases)?.let { releaseDate ->
                        releaseInfo[gameId] = Pair(
                            releaseDate,
                            GameReleaseDateUtil.differenceInDaysFromNowForNewsReviews(releaseDate),
                        )
                    } ?: run {
                        // Games with no release entry still get an entry, so every grouped gameId
                        // has release info.
                        releaseInfo[gameId] = Pair(null, GameReleaseDateUtil.differenceInDaysFromNowForNewsReviews(null))
                    }
                }
            }
        }

        // Create NewsReviewItem objects and filter based on release date (within ~1 year)
        val filteredNewsReviewItems = mutableListOf<NewsReviewItem>()
        groupedArticles.forEach { (gameId, articles) ->
            val info = releaseInfo[gameId]
            // Keeps only games whose day difference is above -365, e.g. -400 is dropped and -100
            // is kept.
            if (info != null && info.second.toFloat() > -daysToInclude) {
                // Falls back to an empty name when the first link has no game name.
                val gameName = articles.firstOrNull()?.gameLinks?.firstOrNull()?.gameName ?: ""
                val associatedRatings = ratings.filter { it.gameId == gameId }
                filteredNewsReviewItems.add(
                    NewsReviewItem(
                        newsItems = articles,
                        gameId = gameId,
                        gameName = gameName,
                        ratings = associatedRatings,
                        releaseDate = info.first,
                    ),
                )
            }
        }

        // Sort the items by days from release, largest first; items without release info count as 9999999
        return filteredNewsReviewItems.sortedByDescending { groupedArticle ->
            val info = releaseInfo[groupedArticle.gameId]
            info?.second?.toFloat() ?: 9_999_999f
        }
    }

    /**
     * Finds the release date entry of the given gameId with the smallest difference in days from now
     */
    private fun findReleaseDateFor(gameId: String, releaseDateEntries: List<GameReleaseDate>): GameReleaseDate? {
        // Several entries for one game resolve to the one with the smallest day difference; none
        // gives null.
        return releaseDateEntries
            .filter { it.gameId == gameId }
            .minByOrNull { releaseDate ->
                GameReleaseDateUtil.differenceInDaysFromNow(releaseDate)
            }
    }
}
