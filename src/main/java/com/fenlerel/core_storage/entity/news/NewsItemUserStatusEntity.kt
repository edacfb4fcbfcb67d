package com.fenlerel.core_storage.entity.news

import androidx.room.Entity

/**
 * This is what we store for user's viewing/like status/whatever else on any given news item
 */
@Entity(tableName = NewsItemUserStatusEntity.TABLE_NAME, primaryKeys = ["newsId", "userId"])
data class NewsItemUserStatusEntity(
    val newsId: String,
    var userStatus: Int,
    var updatedAt: Double,
    val userId: String,
) {
    /**
     * The key is newsId alone, so the table holds one status per news item, whatever the userId.
     */
    companion object {
        const val TABLE_NAME = "news_item_user_status"
    }
}
