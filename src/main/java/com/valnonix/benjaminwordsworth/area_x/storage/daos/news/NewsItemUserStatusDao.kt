/*
 * Room Dao for news_item_user_status rows: a bulk replace-on-conflict insert, reads of all
 * statuses or of those for given newsIds, and an age-based purge by updatedAt.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.news

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsItemUserStatus

@Dao
interface NewsItemUserStatusDao : BaseDao<NewsItemUserStatus> {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertStatuses(statuses: List<NewsItemUserStatus>)

	/**
	 * Only statuses whose newsId is listed come back; news without a stored status has no entry,
	 * so the result can be shorter than newsIds.
	 */
	@Query("SELECT * FROM news_item_user_status WHERE newsId IN (:newsIds)")
	suspend fun statusesWithNewsIds(newsIds: List<String>): List<NewsItemUserStatus>

	@Query("SELECT * FROM news_item_user_status")
	suspend fun allStatuses(): List<NewsItemUserStatus>

	/**
	 * updatedAt is compared as a number, so date must use the same unit and epoch as stored values.
	 */
	@Query("DELETE FROM news_item_user_status WHERE updatedAt < :date")
	suspend fun clearStatusesOlderThan(date: Double)
}
