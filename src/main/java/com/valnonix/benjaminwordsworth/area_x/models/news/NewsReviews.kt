/*
 * Groups game ratings, release dates and news feed items as three separate lists in one Parcelable
 * data class, so the whole set can be written to a Parcel and passed as one value.
 */
package com.valnonix.benjaminwordsworth.area_x.models.news

import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.models.game.GameRatings
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameReleaseDate
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsReviews(val gameRatings: MutableList<GameRatings>,
                       val releaseDates: MutableList<GameReleaseDate>,
                       val newsItems: MutableList<NewsFeedItem>) : Parcelable
