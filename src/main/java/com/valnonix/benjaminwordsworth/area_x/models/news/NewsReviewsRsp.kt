/*
 * Holds a Gson-mapped response of ratings, releases and reviews, and converts it into a
 * NewsReviews model.
 */
package com.valnonix.benjaminwordsworth.area_x.models.news

import com.valnonix.benjaminwordsworth.area_x.models.game.GameRatings
import com.valnonix.benjaminwordsworth.area_x.models.game.GameReleaseDate
import com.google.gson.annotations.SerializedName

data class NewsReviewsRsp (
    @SerializedName("ratings")
    val gameRatings: List<GameRatings>,
    @SerializedName("releases")
    val releases: List<GameReleaseDate>,
    @SerializedName("reviews")
    val reviews: List<NewsReviewsNewsItemRsp>,
) {
    /**
     * Ratings are copied as they are, while releases and reviews are converted item by item in
     * order. Each list becomes a new mutable list.
     */
    fun toNewsReviews() = NewsReviews(
        gameRatings.toMutableList(),
        releases.map { it.toDate() }.toMutableList(),
        reviews.map { it.toNewsFeedItem() }.toMutableList(),
    )
}
