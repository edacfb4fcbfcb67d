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

	@Query("SELECT * FROM news_item_user_statuses WHERE newsId IN (:newsIds)")
	suspend fun statusesWithNewsIds(newsIds: List<String>): List<NewsItemUserStatus>

	@Query("SELECT * FROM news_item_user_statuses")
	suspend fun allStatuses(): List<NewsItemUserStatus>

	/**
	 * savedAt is compared as a number, so date must use the same unit and epoch as stored values;
	 * rows with null savedAt stay.
	 */
	@Query("DELETE FROM news_item_user_statuses WHERE savedAt < :date")
	suspend fun clearStatusesOlderThan(date: Double)
}
