/*
 * Stores per-news user status rows, read all at once or by news id, replaced on key clash, and
 * pruned by age.
 */
package com.fenlerel.core_storage.dao.news

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.news.NewsItemUserStatusEntity

@Dao
interface NewsItemUserStatusDao : BaseDao<NewsItemUserStatusEntity> {

    @Query("SELECT * FROM news_item_user_status")
    suspend fun allStatuses(): List<NewsItemUserStatusEntity>

    @Query("SELECT * FROM news_item_user_status WHERE newsId IN (:newsIds)")
    suspend fun statusesWithNewsIds(newsIds: List<String>): List<NewsItemUserStatusEntity>

    /**
     * The comparison is strictly less than, so a row whose updatedAt equals date is kept; date
     * must use the same scale as updatedAt.
     */
    @Query("DELETE FROM news_item_user_status WHERE updatedAt < :date")
    suspend fun clearStatusesOlderThan(date: Double)

    @Query("DELETE FROM news_item_user_status")
    suspend fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStatuses(statuses: List<NewsItemUserStatusEntity>)
}
