package com.fenlerel.core_storage.entity.news

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Links a news item to a franchise it mentions
 */
@Entity(tableName = NewsFranchiseLinkEntity.TABLE_NAME)
data class NewsFranchiseLinkEntity(
    @PrimaryKey(autoGenerate = false)
    var id: String,
    val newsId: String,
    val franchiseId: String,
    val franchiseName: String,
) {
    /**
     * Renaming this changes the table Room creates, so existing databases would need a migration.
     */
    companion object {
        const val TABLE_NAME = "news_franchise_link"
    }
}
