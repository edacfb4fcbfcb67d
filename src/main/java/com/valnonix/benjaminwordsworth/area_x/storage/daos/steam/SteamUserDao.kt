package com.valnonix.benjaminwordsworth.area_x.storage.daos.steam

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser

@Dao
interface SteamUserDao : BaseDao<SteamUser> {

    @Insert
    suspend fun insertUsers(users: List<SteamUser>)

    @Query("""
        DELETE FROM SteamUser
        WHERE steam_id IN (:userIds)
    """)
    /**
     * Room expands the list into bind parameters. An empty list deletes nothing.
     */
    suspend fun deleteUsersIn(userIds: List<String>)

    @Query("""
        SELECT * FROM SteamUser
        ORDER BY name ASC
    """)
    fun users(): List<SteamUser>

    @Query("""
        SELECT steam_id FROM SteamUser
        WHERE profile_error = 0 AND inventory_private = 0
        ORDER BY name ASC
    """)
    /**
     * Skips users with a profile error or a private inventory.
     */
    fun userIds(): List<String>

    @Query("""
        SELECT * FROM SteamUser
        WHERE steam_id = :id
    """)
    /**
     * Returns null when no user has this id.
     */
    fun userWithId(id: String): SteamUser?

    @Query("""
        SELECT * FROM SteamUser
        WHERE steam_id IN (:ids)
        ORDER BY name ASC
    """)
    /**
     * Ids with no matching row are skipped, so the result can be shorter than ids.
     */
    fun usersWithIds(ids: List<String>): List<SteamUser>

    @Query(""" DELETE FROM SteamUser """)
    fun clear()

    @Query(""" SELECT COUNT(*) FROM SteamUser """)
    fun totalUsers(): Int
}
