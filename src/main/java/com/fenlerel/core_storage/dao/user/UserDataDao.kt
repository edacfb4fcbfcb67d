package com.fenlerel.core_storage.dao.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.user.UserDataEntity
import com.fenlerel.core_storage.entity.user.UserEntity

@Dao
interface UserDataDao: BaseDao<UserDataEntity> {

    // region Select
    @Transaction
    @Query("""
        SELECT * FROM user_data_table
        WHERE id = :userId
    """)
    fun userLive(userId: String): LiveData<UserEntity>

    @Transaction
    @Query("""
        SELECT * FROM user_data_table
        WHERE id = :userId
    """)
    /**
     * Blocks the calling thread; returns null when no row has this id.
     */
    fun userSync(userId: String): UserEntity?

    @Query("""
        SELECT * FROM user_data_table
        WHERE id = :userId
    """)
    /**
     * Plain row without relations; null when the user is not stored.
     */
    suspend fun get(userId: String): UserDataEntity?
    // endregion

    // region Update
    @Query("""
        UPDATE user_data_table
        SET
            premium_tier = :premiumTier
        WHERE id = :userId 
    """)
    /**
     * Changes only premium_tier; when no row has userId, nothing is updated.
     */
    suspend fun updatePremiumTier(premiumTier: Int, userId: String)
    // endregion

    // region Delete
    @Query("""
        DELETE FROM user_data_table
        WHERE id = :userId
    """)
    suspend fun deleteUser(userId: String)

    @Query("""DELETE FROM user_data_table""")
    suspend fun clear()
    // endregion
}
