/*
 * Room DAO for a user's game ratings, where insertAndDeleteMissing upserts a list and then prunes
 * that user's stored ratings that are absent from it.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating

@Dao
interface UserRatingDao : BaseDao<UserRating> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: List<UserRating>)

    @Query("SELECT * FROM userrating WHERE userId = :userId")
    suspend fun ratedGames(userId: String) : List<UserRating>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<UserRating>)

    @Delete
    suspend fun delete(entity: List<UserRating>)

    /**
     * A stored rating survives only if an entry shares both its gameId and ratingType, so one game
     * can keep ratings of several types, and an empty list deletes every rating for userId.
     */
    suspend fun insertAndDeleteMissing(games : List<UserRating>, userId: String) {
        insert(games)

        val existing = ratedGames(userId)
        val toDelete = existing.filter { current ->
            games.none { it.gameId == current.gameId && it.ratingType == current.ratingType }
        }
        delete(toDelete)
    }
}
