/*
 * Room DAO for a user's wanted games, where insertAndDeleteMissing syncs one user's stored rows to
 * a supplied list by upserting first and pruning afterwards.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame

@Dao
interface WantedGameDao : BaseDao<WantedGame> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: List<WantedGame>)

    @Query("SELECT * FROM wantedgame WHERE userId = :userId")
    suspend fun wantedGames(userId: String) : List<WantedGame>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<WantedGame>)

    @Delete
    suspend fun delete(entity: List<WantedGame>)

    /**
     * Rows are matched on gameId alone; for example, stored A, B, C with games [B, C, D] upserts
     * B, C and D, then deletes A, and only rows read for userId can be deleted.
     */
    suspend fun insertAndDeleteMissing(games : List<WantedGame>, userId: String) {
        insert(games)

        val existing = wantedGames(userId)
        val toDelete = existing.filter { current ->
            games.none { it.gameId == current.gameId }
        }
        delete(toDelete)
    }

    @Query("DELETE FROM wantedgame")
    suspend fun clear()
}
