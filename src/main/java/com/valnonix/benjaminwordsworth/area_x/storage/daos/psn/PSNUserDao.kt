/*
 * Room Dao where PSNUserData rows in psnuserdata are written and deleted, while reads return
 * PSNUser, which Room builds from each row with its related rows under @Transaction. Several reads
 * are blocking non-suspend calls and must run off the main thread.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserData

@Dao
interface PSNUserDao : BaseDao<PSNUserData> {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertUsers(users: List<PSNUserData>)

	@Query("DELETE FROM psnuserdata WHERE id IN (:userIds)")
	suspend fun deleteUsersWithIds(userIds: List<String>)

	/**
	 * Returns null when no row has this id.
	 */
	@Transaction
	@Query("SELECT * FROM psnuserdata WHERE id = :userId")
	fun userWithId(userId: String): PSNUser?

	@Transaction
	@Query("SELECT COUNT(*) FROM psnuserdata WHERE id = :userId")
	fun userCount(userId: String): Int

	@Transaction
	@Query("SELECT * FROM psnuserdata")
	fun users(): List<PSNUser>

	/**
	 * Unknown ids are skipped; an empty list returns no users.
	 */
	@Transaction
	@Query("SELECT * FROM psnuserdata WHERE id IN (:userIds)")
	fun usersWithIds(userIds: List<String>): List<PSNUser>

	/**
	 * Returns only the id column, without loading related rows.
	 */
	@Query("SELECT id FROM psnuserdata")
	suspend fun usersIds(): List<String>

	@Query("DELETE FROM psnuserdata")
	suspend fun deleteAll()
}
