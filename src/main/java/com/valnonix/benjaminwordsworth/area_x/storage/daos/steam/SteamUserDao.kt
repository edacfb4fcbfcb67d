/*
 * Room data access for the steamuser table. It supports a bulk upsert, deleting by steamId,
 * lookups by one or several ids, listing users or their ids by personaName, counting rows and
 * clearing the table. Only insertUsers and deleteUsersIn suspend; every other call blocks its
 * caller.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.steam

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser

@Dao
interface SteamUserDao : BaseDao<SteamUser> {

    /**
     * With REPLACE, a user whose key is already stored is overwritten, so refreshing a fetched
     * list updates the existing rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUsers(users: List<SteamUser>)

    @Query("""
        DELETE FROM steamuser
        WHERE steamId IN (:userIds)
    """)
    suspend fun deleteUsersIn(userIds: List<String>)

    @Query("""
        SELECT * FROM steamuser
        ORDER BY personaName ASC
    """)
    fun users(): List<SteamUser>

    @Query("""
        SELECT steamId FROM steamuser
        ORDER BY personaName ASC
    """)
    /**
     * Every stored user's Steam id, in persona name order.
     */
    fun userIds(): List<String>

    @Query("""
        SELECT * FROM steamuser
        WHERE steamId = :id
    """)
    /**
     * The result is null when no row has this steamId.
     */
    fun userWithId(id: String): SteamUser?

    @Query("""
        SELECT * FROM steamuser
        WHERE steamId IN (:ids)
        ORDER BY personaName ASC
    """)
    /**
     * Ids with no stored row are skipped, so the list can be shorter than ids. It comes back in
     * personaName order, not in the order of ids.
     */
    fun usersWithIds(ids: List<String>): List<SteamUser>

    @Query(""" DELETE FROM steamuser """)
    fun clear()

    @Query(""" SELECT COUNT(*) FROM steamuser """)
    fun totalUsers(): Int
}
