package com.fenlerel.news_domain.model

import com.fenlerel.game_domain.model.game.GameRating
import com.fenlerel.game_domain.model.game.GameReleaseDate

/**
 * rating is computed once at construction, so it reflects only the ratings passed in.
 */
data class NewsReviewItem(
    val newsItems: List<NewsFeedItem>,
    val gameId: String,
    val gameName: String,
    val ratings: List<GameRating>,
    val releaseDate: GameReleaseDate?
) {
    // Highest rating among all ratings, or -1 when there are none
    val rating: Int = ratings.maxByOrNull { it.rating }?.rating ?: -1
}
