/*
 * Holds one game's news articles, ratings, release date and game record as a Parcelable value. It
 * derives a single score and the list of article ids from them, and both methods read the mutable
 * lists at call time.
 */
package com.valnonix.benjaminwordsworth.area_x.models.news

import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameRating
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameReleaseDate
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import kotlinx.parcelize.Parcelize

@Parcelize
class NewsReviewItem(val newsItems: MutableList<NewsFeedItem>,
                     val gameId: String,
                     val gameName: String,
                     val ratings: MutableList<GameRating>,
                     val releaseDate: GameReleaseDate?,
                     val game: Game) : Parcelable
{
    // Prefers the rating for all platforms, otherwise the highest platform rating
    fun rating(): Int
    {
        // An empty list yields -1, the value used here for "no rating".
        if(ratings.isEmpty()) return -1

        var ratingForAll: GameRating? = null
        for(rating in ratings)
        {
            // The loop stops at the first ALL entry, so any later ALL duplicates are ignored; e.g.
            // [PS 80, ALL 70] returns 70, not 80.
            if(rating.platform == PlatformType.ALL){
                ratingForAll = rating
                break
            }
        }
        if(ratingForAll != null){
            return ratingForAll.rating
        }
        else
        {
            // The list is non-empty after the early return, so this picks the highest score among
            // the platform ratings.
            val rating = ratings.maxBy { rating -> rating.rating }
            return rating?.rating ?: -1
        }
    }

    fun newsIds(): List<String>
    {
        val list = mutableListOf<String>()
        // Ids keep feed order, and duplicates are kept as they are.
        for(news in newsItems)
        {
            list.add(news.item.id)
        }
        return list
    }
}
