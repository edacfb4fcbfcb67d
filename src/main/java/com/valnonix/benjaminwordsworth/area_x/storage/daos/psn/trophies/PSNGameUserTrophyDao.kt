package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyData

@Dao
interface PSNGameUserTrophyDao : BaseDao<PSNGameUserTrophy> {

    /**
     * INNER JOIN on both ids, so a user row without its matching PSNGameTrophy row is dropped.
     * Paged with LIMIT/OFFSET: pageSize 20 gives offsets 0, 20, 40. Rows with no earned_date_time
     * come after dated ones.
     */
    @Query("""
            SELECT p.*, t.name, t.detail, t.icon_url, t.type
            FROM PSNGameUserTrophy p 
            INNER JOIN PSNGameTrophy t 
            ON p.trophy_id = t.trophy_id AND p.game_id = t.game_id 
            WHERE p.earned = :earned
            ORDER BY earned_date_time DESC NULLS LAST 
            LIMIT :pageSize OFFSET :offset
        """)
    fun mostRecentTrophies(pageSize: Int, offset: Int, earned: Int): List<PSNTrophyData>

    /**
     * Reverse of mostRecentTrophies: ascending, so rows with no earned_date_time come first.
     */
    @Query("""
            SELECT p.*, t.name, t.detail, t.icon_url, t.type, t.game_id, t.trophy_id  
            FROM PSNGameUserTrophy p 
            INNER JOIN PSNGameTrophy t 
            ON p.trophy_id = t.trophy_id AND p.game_id = t.game_id 
            WHERE p.earned = :earned
            ORDER BY earned_date_time ASC NULLS FIRST 
            LIMIT :pageSize OFFSET :offset
        """)
    fun earliestTrophies(pageSize: Int, offset: Int, earned: Int): List<PSNTrophyData>

    /**
     * Sorted by ROWID ascending, which is insertion order. No rarity column is read, so the order
     * depends only on how rows were inserted.
     */
    @Query("""
            SELECT p.*, t.name, t.detail, t.icon_url, t.type 
            FROM PSNGameUserTrophy p 
            INNER JOIN PSNGameTrophy t 
            ON p.trophy_id = t.trophy_id AND p.game_id = t.game_id 
            WHERE p.earned = :earned
            ORDER BY ROWID ASC 
            LIMIT :pageSize OFFSET :offset
        """)
    fun rarestTrophies(pageSize: Int, offset: Int, earned: Int): List<PSNTrophyData>

    /**
     * Same filter as rarestTrophies, with ROWID descending.
     */
    @Query("""
            SELECT p.*, t.name, t.detail, t.icon_url, t.type  
            FROM PSNGameUserTrophy p 
            INNER JOIN PSNGameTrophy t 
            ON p.trophy_id = t.trophy_id AND p.game_id = t.game_id 
            WHERE p.earned = :earned
            ORDER BY ROWID DESC 
            LIMIT :pageSize OFFSET :offset 
        """)
    fun easiestTrophies(pageSize: Int, offset: Int, earned: Int): List<PSNTrophyData>

    /**
     * No LIMIT, so every matching row is returned. type must match exactly.
     */
    @Query("""
            SELECT p.*, t.name, t.detail, t.icon_url, t.type
            FROM PSNGameUserTrophy p 
            INNER JOIN PSNGameTrophy t 
            ON p.trophy_id = t.trophy_id AND p.game_id = t.game_id
            WHERE t.type = :type AND p.earned = :earned
            ORDER BY earned_date_time DESC NULLS LAST 
        """)
    fun trophiesOfType(type: String, earned: Int): List<PSNTrophyData>

    @Query(""" DELETE FROM PSNGameUserTrophy """)
    suspend fun deleteAll()

    /**
     * Default ABORT strategy: a duplicate key fails the whole insert.
     */
    @Insert
    suspend fun insertTrophies(trophies: List<PSNGameUserTrophy>)

    @Query("""SELECT * FROM PSNGameUserTrophy WHERE game_id = :gameId""")
    fun trophiesWithGameId(gameId: String): List<PSNGameUserTrophy>

    @Query(""" SELECT * FROM PSNGameUserTrophy """)
    suspend fun allTrophies(): List<PSNGameUserTrophy>
}
