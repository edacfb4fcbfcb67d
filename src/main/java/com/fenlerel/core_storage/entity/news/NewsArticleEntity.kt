/*
 * Room entity for one news article row, keyed by a string id the caller supplies, since
 * autoGenerate is false.
 */
package com.fenlerel.core_storage.entity.news

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = NewsArticleEntity.TABLE_NAME)
data class NewsArticleEntity(
    @PrimaryKey(autoGenerate = false)
    val id: String,
    val articleId: String,
    val publisher: Int,
    val imageUrl: String?,
    val gameId: String?,
    val title: String,
    val description: String,
    val publishedAt: Double,
    val url: String,
    var userNews: Boolean,
    var isReview: Boolean,
    var reviewScore: Int,
    var gameReleaseDate: String?,
    val publisherName: String?,
    var isVideo: Boolean,
) {
    companion object {
        /**
         * Read by the Entity annotation, so changing it renames the table Room creates.
         */
        const val TABLE_NAME = "newsarticle"
    }
}
