/*
 * Stores connections in UserConnection, each row pairing an owner (ownerId) with a connected user
 * (userId) under a connectionType. Reads and deletes are scoped by owner and type.
 * insertAndDeleteMissing brings one owner's stored list of a type in line with a fresh list, and
 * connectionsLive lets observers see such changes.
 */
package com.fenlerel.core_storage.dao.community

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.community.UserConnectionEntity

@Dao
interface UserConnectionDao : BaseDao<UserConnectionEntity> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<UserConnectionEntity>)

    /**
     * Uses Room's default ABORT strategy, so a row clashing with an existing key throws instead of
     * replacing it as insert does.
     */
    @Insert
    fun insertSync(entity: List<UserConnectionEntity>)

    // Inserts the given connections, then removes stored ones that are no longer in the list
    @Transaction
    suspend fun insertAndDeleteMissing(connections: List<UserConnectionEntity>, userId: String, type: Int) {
        // Inserting first means the read below returns old and new rows together; new rows match
        // the input and survive the filter, so only stale ones are deleted.
        insert(connections)
        val existingConnections = connections(userId, type)
        // Example: stored userIds A and B, input B and C; after the insert the read gives A, B, C,
        // and only A is missing, so A is deleted.
        val missingConnections = existingConnections.filter { existingConnection ->
            connections.none { it.userId == existingConnection.userId }
        }
        deleteConnectionsInIds(missingConnections.map { it.userId }, userId, type)
    }

    @Query("DELETE FROM UserConnection WHERE userId IN (:ids) AND ownerId = :ownerId AND connectionType = :type")
    suspend fun deleteConnectionsInIds(ids: List<String>, ownerId: String, type: Int)

    @Query("DELETE FROM UserConnection WHERE userId = :userId AND ownerId = :ownerId AND connectionType = :type")
    suspend fun deleteConnection(userId: String, ownerId: String, type: Int)

    @Query("SELECT * FROM UserConnection WHERE ownerId = :userId AND connectionType = :type")
    suspend fun connections(userId: String, type: Int): List<UserConnectionEntity>

    @Query("SELECT * FROM UserConnection WHERE ownerId = :userId AND connectionType = :type")
    fun connectionsLive(userId: String, type: Int): LiveData<List<UserConnectionEntity>>

    @Query("SELECT * FROM UserConnection WHERE userId = :userId AND ownerId = :ownerId AND connectionType = :type")
    suspend fun connection(userId: String, ownerId: String, type: Int): UserConnectionEntity

    /**
     * Returns the userIds of the connections owned by the given user.
     */
    @Query("SELECT userId FROM UserConnection WHERE ownerId = :userId AND connectionType = :type")
    suspend fun connectionIds(userId: String, type: Int): List<String>

    @Query("DELETE FROM UserConnection")
    suspend fun clear()
}
