package com.fenlerel.core_storage.entity.news

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Links a news item to a game it mentions
 */
@Entity(tableName = NewsGameLinkEntity.TABLE_NAME)
data class NewsGameLinkEntity(
    @PrimaryKey(autoGenerate = false)
    var id: String,
    val newsId: String,
    val gameId: String,
    val gameName: String,
) {
    /**
     * Rows show up in NewsFeedItemEntity only when newsId matches a NewsArticleEntity id.
     */
    companion object {
        const val TABLE_NAME = "newsgamelink"
    }
}
