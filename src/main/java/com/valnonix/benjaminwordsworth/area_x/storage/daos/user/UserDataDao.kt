/*
 * Room DAO for the userdata table, keyed by id, which upserts single rows, reads a User result and
 * deletes one user or all users.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserData

@Dao
interface UserDataDao: BaseDao<UserData> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: UserData)

    /**
     * This read is blocking, and Transaction runs the query plus any related-row loading for User
     * as one consistent read.
     */
    @Transaction
    @Query("SELECT * FROM userdata WHERE id = :userId")
    fun get(userId: String): User

    /**
     * This delete is blocking and limited to one id, while clear below suspends and empties the
     * table.
     */
    @Query("DELETE FROM userdata WHERE id = :userId")
    fun deleteUser(userId: String)

    @Query("DELETE FROM userdata")
    suspend fun clear()
}
