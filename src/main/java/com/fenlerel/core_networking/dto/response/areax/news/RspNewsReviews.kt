/*
 * Groups the ratings, release dates and review items of one news reviews response, reusing the
 * game rating and release types.
 */
package com.fenlerel.core_networking.dto.response.areax.news

import com.fenlerel.core_networking.dto.response.areax.game.RspGameRatings
import com.fenlerel.core_networking.dto.response.areax.game.RspGameReleaseDate
import com.squareup.moshi.Json

data class RspNewsReviews(
    @Json(name = "ratings")
    val ratings: List<RspGameRatings>?,
    @Json(name = "releases")
    val releases: List<RspGameReleaseDate>?,
    @Json(name = "reviews")
    val reviews: List<RspNewsReviewsNewsItem>?
)
