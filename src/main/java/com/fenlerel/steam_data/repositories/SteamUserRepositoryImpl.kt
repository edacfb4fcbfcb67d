/*
 * Looks up Steam users through the remote API with the stored key, and reads cached users from the
 * DAO. Both login and fetchSteamUser use only the first user in the response. login also stores
 * that user, while fetchSteamUser returns it without touching storage. The cached lookups read by
 * steamId, either synchronously or as LiveData.
 */
package com.fenlerel.steam_data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.core_networking.endpoints.steam.SteamUserApi
import com.fenlerel.core_storage.dao.steam.SteamUserDao
import com.fenlerel.steam_data.mapper.toEntity
import com.fenlerel.steam_data.mapper.toUser
import com.fenlerel.steam_domain.model.SteamUser
import com.fenlerel.steam_domain.repository.SteamUserRepository

class SteamUserRepositoryImpl(
    private val userApi: SteamUserApi,
    private val userDao: SteamUserDao,
    private val steamKey: String
) : SteamUserRepository {

    override suspend fun login(steamId: String): Result<SteamUser> {
        return try {
            val response = userApi.users(steamKey, steamId)
            // An empty user list, a missing body, or a user the mapper turns into null all give a
            // null entity, and so a failure result.
            val entity = response.body()?.steamUsers?.users?.firstOrNull()?.toEntity()

            if (response.isSuccessful && entity != null) {
                userDao.insert(entity)
                return Result.success(entity.toUser())
            }
            Result.failure(Exception())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchSteamUser(steamId: String): Result<SteamUser> {
        return try {
            val response = userApi.users(steamKey, steamId)
            val user = response.body()?.steamUsers?.users?.firstOrNull()?.toUser()

            if (response.isSuccessful && user != null) {
                Result.success(user)
            } else {
                Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Runs the DAO query on the calling thread and returns null when no user with this id is
     * stored.
     */
    override fun cachedUserSync(steamId: String): SteamUser? {
        return userDao.userSync(steamId)?.toUser()
    }

    override fun cachedUserLive(steamId: String): LiveData<SteamUser?> {
        return userDao.userLive(steamId).map { entity ->
            entity?.toUser()
        }
    }
}
