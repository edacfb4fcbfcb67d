package com.valnonix.benjaminwordsworth.area_x.storage.daos.community

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.community.UserConnection

@Dao
interface UserConnectionDao : BaseDao<UserConnection> {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertSync(entity: List<UserConnection>)

	@Query("SELECT * from user_connections WHERE userId = :userId AND connectionType = :type")
	suspend fun connections(userId: String, type: Int): List<UserConnection>

	@Query("SELECT connectionUserId from user_connections WHERE userId = :userId AND connectionType = :type")
	suspend fun connectionIds(userId: String, type: Int): List<String>

	/**
	 * The userId parameter binds to connectionUserId, and ownerId binds to the table's userId
	 * column.
	 */
	@Query("DELETE FROM user_connections WHERE connectionUserId = :userId AND userId = :ownerId AND connectionType = :type")
	suspend fun deleteConnection(userId: String, ownerId: String, type: Int)

	/**
	 * An empty ids list gives IN (), which matches nothing, so no row is deleted.
	 */
	@Query("DELETE FROM user_connections WHERE connectionUserId IN (:ids) AND userId = :ownerId AND connectionType = :type")
	suspend fun deleteConnectionsInIds(ids: List<String>, ownerId: String, type: Int)

	@Query("DELETE FROM user_connections")
	suspend fun clear()

	/**
	 * Shared connection dao
	 */
	suspend fun insert(entity: List<UserConnection>) {
		// distinctBy keeps the first connection for each id before the REPLACE insert.
		insertSync(entity.distinctBy { it.id })
	}
}
