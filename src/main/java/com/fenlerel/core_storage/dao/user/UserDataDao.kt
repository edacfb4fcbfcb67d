/*
 * Reads and updates userdata rows keyed by user id. userLive and userSync return the UserEntity
 * relation form, the first as LiveData and the second on the calling thread, while get returns
 * only the bare row. Each of them yields null when no row has that id.
 */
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
        SELECT * FROM userdata
        WHERE id = :userId
    """)
    fun userLive(userId: String): LiveData<UserEntity?>

    @Transaction
    @Query("""
        SELECT * FROM userdata
        WHERE id = :userId
    """)
    fun userSync(userId: String): UserEntity?

    @Query("""
        SELECT * FROM userdata
        WHERE id = :userId
    """)
    suspend fun get(userId: String): UserDataEntity?
    // endregion

    // region Update
    @Query("""
        UPDATE userdata
        SET
            premiumTier = :premiumTier
        WHERE id = :userId 
    """)
    /**
     * Only premiumTier changes. If no row has userId, nothing is updated and no row is created.
     */
    suspend fun updatePremiumTier(premiumTier: Int, userId: String)
    // endregion

    // region Delete
    @Query("""
        DELETE FROM userdata
        WHERE id = :userId
    """)
    suspend fun deleteUser(userId: String)

    @Query("""DELETE FROM userdata""")
    suspend fun clear()
    // endregion
}
