/*
 * Holds a user's game ratings in the userrating table, where each row has a gameId and an integer
 * ratingType. Queries narrow by user, then optionally by game and type, returning LiveData for
 * observers or suspend results for one-shot reads. The per-user and per-game lists sort by id
 * descending. insertAndDeleteMissing upserts a new set of ratings and drops the stored ones it no
 * longer contains, in one transaction.
 */
package com.fenlerel.core_storage.dao.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.user.rating.UserRatingDataEntity
import com.fenlerel.core_storage.entity.user.rating.UserRatingEntity

@Dao
interface UserRatingDao: BaseDao<UserRatingDataEntity> {

    // region Select
    @Transaction
    @Query("""
        SELECT * FROM userrating
        WHERE userId = :userId
        ORDER BY id DESC
    """)
    fun ratedGamesLive(userId: String): LiveData<List<UserRatingEntity>>

    @Transaction
    @Query("""
        SELECT * FROM userrating
        WHERE userId = :userId
        ORDER BY id DESC
    """)
    suspend fun ratedGames(userId: String): List<UserRatingDataEntity>

    @Query("""
        SELECT * FROM userrating
        WHERE userId = :userId AND gameId = :gameId
        ORDER BY id DESC
    """)
    suspend fun gameRatings(userId: String, gameId: String): List<UserRatingDataEntity>

    @Query("""
        SELECT * FROM userrating
        WHERE userId = :userId AND gameId = :gameId AND ratingType = :type
    """)
    fun gameRatingTypesLive(userId: String, gameId: String, type: Int): LiveData<List<UserRatingDataEntity>>

    @Query("""
        SELECT * FROM userrating
        WHERE userId = :userId AND ratingType = :type
    """)
    /**
     * Unlike gameRatingTypesLive, this spans every game of the given type and returns
     * UserRatingEntity relation objects. With no ORDER BY, the row order is left to SQLite.
     */
    fun ratingTypesLive(userId: String, type: Int): LiveData<List<UserRatingEntity>>

    @Query("""
        SELECT * FROM userrating
        WHERE userId = :userId AND gameId = :gameId AND ratingType = :type
    """)
    /**
     * Null when the user has no rating of this type for the game.
     */
    suspend fun gameRating(userId: String, gameId: String, type: Int): UserRatingDataEntity?
    // endregion

    // region Insert
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<UserRatingDataEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: List<UserRatingDataEntity>)
    // endregion

    // region Delete
    @Delete
    suspend fun delete(entity: List<UserRatingDataEntity>)

    @Query("""
        DELETE FROM userrating WHERE id IN (:ids)
    """)
    suspend fun deleteRatings(ids: List<String>)

    @Query("DELETE FROM userrating")
    suspend fun clear()

    @Transaction
    suspend fun insertAndDeleteMissing(games: List<UserRatingDataEntity>, userId: String) {
        // The upsert runs before the read, so the new ratings are already stored when missing ones
        // are picked out.
        insert(games)

        // A stored rating is kept only if an incoming rating shares both its gameId and its
        // ratingType. For example, incoming ratings that hold only type 1 for a game cause that
        // game's stored type 2 rating to be deleted.
        val toDelete = ratedGames(userId).filter { entity ->
            !games.any { it.gameId == entity.gameId && it.ratingType == entity.ratingType }
        }
        delete(toDelete)
    }
    // endregion
}
