/*
 * Room access to the video table: replacing batch inserts, deletion of all videos of listed game
 * ids, and a full clear.
 */
package com.fenlerel.core_storage.dao.game

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.game.GameVideoEntity

@Dao
interface GameVideoDao : BaseDao<GameVideoEntity> {

    /**
     * A video whose key exists already is replaced, not duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideos(videos: List<GameVideoEntity>)

    @Query("DELETE FROM video WHERE gameId IN (:gameIds)")
    suspend fun deleteVideosIn(gameIds: List<String>)

    @Query("DELETE FROM video")
    suspend fun clear()
}
