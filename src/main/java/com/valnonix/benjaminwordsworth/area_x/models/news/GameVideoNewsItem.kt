/*
 * Wraps a game and one of its videos so the video can appear in a news feed as a NewsArticle.
 */
package com.valnonix.benjaminwordsworth.area_x.models.news

import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsPublisher
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameVideo
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsArticle

data class GameVideoNewsItem(val game: Game, val video: GameVideo) {

    fun toNewsArticle() : NewsArticle {
        // The video id is reused as the article id, and the game id ties the article to its game.
        // The last flag is true here and false in NewsItemRsp's conversion. A null createdAt gives
        // null before orZero is applied.
        return NewsArticle(
            video.id, "", NewsPublisher.NONE, null, game.id, video.title, "",
            video.createdAt?.time?.toDouble().orZero(), video.url, false, false, 0, null, null, true)
    }
}
