/*
 * Room DAO for xbluserdata, keyed in these queries by xuid: it reads users as XBLUser results,
 * counts rows, lists the distinct ids, inserts and deletes.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUserData

@Dao
interface XBLUserDao: BaseDao<XBLUserData> {

    // Database
    @Transaction @Query("SELECT * FROM xbluserdata") fun users(): List<XBLUser>
    /**
     * Returns null when no row has this xuid; like the other non-suspend reads here, it blocks the
     * calling thread until the query ends.
     */
    @Transaction @Query("SELECT * FROM xbluserdata WHERE xuid = :xuid") fun userWithId(xuid: String): XBLUser?
    @Transaction @Query("SELECT * FROM xbluserdata WHERE xuid IN (:ids)") fun usersWithIds(ids: List<String>): List<XBLUser>
    /**
     * Runs the same query as users, but suspends instead of blocking.
     */
    @Transaction @Query("SELECT * FROM xbluserdata") suspend fun usersSync(): List<XBLUser>
    @Query("DELETE FROM xbluserdata") suspend fun deleteAll()
    /**
     * IGNORE keeps a stored row with the same key unchanged and drops the new one, unlike the
     * REPLACE inserts of the other XBL DAOs; within one list, the first of two duplicates wins.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE) suspend fun insertUsers(users: List<XBLUserData>)
    @Query("DELETE FROM xbluserdata WHERE xuid IN (:ids)") suspend fun deleteUsersWith(ids: List<String>)

    // Data
    @Query("SELECT COUNT(*) FROM xbluserdata") fun userCount(): Int
    @Query("SELECT DISTINCT xuid FROM xbluserdata") fun usersIds(): List<String>
}
