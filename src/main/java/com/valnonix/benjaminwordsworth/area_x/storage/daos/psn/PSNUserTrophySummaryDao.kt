/*
 * Room Dao for psnusertrophysum rows: a bulk replace-on-conflict insert, and deletion either of
 * all summaries or of those for given user ids.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserTrophySummary

@Dao
interface PSNUserTrophySummaryDao : BaseDao<PSNUserTrophySummary> {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertAll(items: List<PSNUserTrophySummary>)

	/**
	 * Removes every summary whatever its userId; deleteUsersWithIds limits removal to the listed
	 * users.
	 */
	@Query("DELETE FROM psnusertrophysum")
	suspend fun deleteAll()

	/**
	 * User ids are compared with the summaries' userId column; an empty list deletes nothing.
	 */
	@Query("DELETE FROM psnusertrophysum WHERE userId IN (:userIds)")
	suspend fun deleteUsersWithIds(userIds: List<String>)
}
