package com.valnonix.benjaminwordsworth.area_x.storage.daos.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserData

@Dao
interface UserDataDao: BaseDao<UserData> {

    /**
     * REPLACE overwrites an existing row with the same key. This is a blocking call on the calling
     * thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: UserData)

    @Query("SELECT * FROM userData WHERE userId = :userId")
    fun get(userId: String): User

    /**
     * Removes only the given user's row, while clear removes every user's.
     */
    @Query("DELETE FROM userData WHERE userId = :userId")
    fun deleteUser(userId: String)

    @Query("DELETE FROM userData")
    suspend fun clear()
}
