/*
 * Contract for merging news articles with game release dates and ratings into one list of review
 * items.
 */
package com.fenlerel.news_domain.util

import com.fenlerel.game_domain.model.game.GameRating
import com.fenlerel.game_domain.model.game.GameReleaseDate
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsReviewItem

interface NewsReviewsSorter {
    /**
     * Callers choose an implementation and pass it into each reviews fetch or cache load.
     */
    fun sortReviews(
        newsArticles: List<NewsFeedItem>,
        gameReleases: List<GameReleaseDate>,
        ratings: List<GameRating>
    ): List<NewsReviewItem>
}
