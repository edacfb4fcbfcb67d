/*
 * Room access to the GameRating table: replacing batch inserts, deletion of the ratings of listed
 * game ids, and a full clear.
 */
package com.fenlerel.core_storage.dao.game

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.game.GameRatingEntity

@Dao
interface GameRatingDao : BaseDao<GameRatingEntity> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRatings(ratings: List<GameRatingEntity>)

    /**
     * Removes every rating row of each listed game.
     */
    @Query("DELETE FROM GameRating WHERE gameId IN (:gameIds)")
    suspend fun deleteRatingsIn(gameIds: List<String>)

    @Query("DELETE FROM GameRating")
    suspend fun clear()
}
