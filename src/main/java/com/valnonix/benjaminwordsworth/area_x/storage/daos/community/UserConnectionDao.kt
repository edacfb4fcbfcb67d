/*
 * Room Dao over userconnection, where each row links an ownerId to a connected userId under a
 * connectionType. Reads and deletes filter on owner and type together, so a caller must pass both.
 * Inserts go through a suspend wrapper that dedupes before the blocking replace-on-conflict
 * insertSync.
 */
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

	@Query("SELECT * from userconnection WHERE ownerId = :ownerId AND connectionType = :connectionType")
	suspend fun connections(ownerId: String, connectionType: Int): List<UserConnection>

	@Query("SELECT userId from userconnection WHERE ownerId = :ownerId AND connectionType = :connectionType")
	suspend fun connectionIds(ownerId: String, connectionType: Int): List<String>

	/**
	 * connectionId is the connected user's id (the table's userId column), and ownerId the user
	 * who holds the connection.
	 */
	@Query("DELETE FROM userconnection WHERE userId = :connectionId AND ownerId = :ownerId AND connectionType = :connectionType")
	suspend fun deleteConnection(connectionId: String, ownerId: String, connectionType: Int)

	/**
	 * Removes many connections of one owner and type in one statement; an empty ids list deletes
	 * nothing.
	 */
	@Query("DELETE FROM userconnection WHERE userId IN (:ids) AND ownerId = :ownerId AND connectionType = :connectionType")
	suspend fun deleteConnectionsInIds(ids: List<String>, ownerId: String, connectionType: Int)

	@Query("DELETE FROM userconnection")
	suspend fun clear()

	/**
	 * Shared connection dao
	 */
	suspend fun insert(entity: List<UserConnection>) {
		// Dedupes on (userId, ownerId) only, so two entries for the same pair with different
		// connectionType values keep just the first.
		insertSync(entity.distinctBy { it.userId to it.ownerId })
	}
}
