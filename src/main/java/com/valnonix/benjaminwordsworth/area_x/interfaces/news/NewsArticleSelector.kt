/*
 * Callbacks a news feed screen fires when the user opens an article, taps a profile advert, asks
 * to view ratings or rates a game.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.news

import android.graphics.Bitmap
import android.widget.ImageView

import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertItem
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem

interface NewsArticleSelector {

    fun newsArticleSelected(newsItem: NewsFeedItem, image: Bitmap?, transitionImageView: ImageView)
    fun profileAdvertSelected(item: FeedProfileAdvertItem)
    fun viewRatings()
    /**
     * The rating arrives as a plain Int with no range set here.
     */
    fun gameRated(game: Game, rating: Int)

}
