/*
 * Fetches a user's Steam friends over the network and can store them in a local database that the
 * LiveData methods read. A fetch first gets the friend ids, then looks up their profiles in one
 * request, and replaces the cache only when cacheResults is set. Without that flag, observers of
 * friendsLive and friendsCountLive see no change.
 */
package com.fenlerel.steam_data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.core_domain.domain.extensions.csv
import com.fenlerel.core_networking.endpoints.steam.SteamFriendsApi
import com.fenlerel.core_networking.endpoints.steam.SteamUserApi
import com.fenlerel.core_storage.dao.steam.SteamUserDao
import com.fenlerel.steam_data.mapper.toEntity
import com.fenlerel.steam_data.mapper.toUser
import com.fenlerel.steam_domain.model.SteamUser
import com.fenlerel.steam_domain.repository.SteamFriendRepository

class SteamFriendRepositoryImpl(
    private val userDao: SteamUserDao,
    private val friendApi: SteamFriendsApi,
    private val userApi: SteamUserApi,
    private val steamKey: String
) : SteamFriendRepository {

    override fun friendsLive(steamId: String): LiveData<List<SteamUser>> {
        // Null rows from the DAO are dropped rather than mapped.
        return userDao.friendsLive(steamId).map { friends -> friends.mapNotNull { it?.toUser() } }
    }

    override fun friendsCountLive(steamId: String): LiveData<Int> {
        return userDao.friendCountLive(steamId)
    }

    override suspend fun fetchFriends(steamId: String, cacheResults: Boolean): Result<List<SteamUser>> {
        return try {
            val friendResponse = friendApi.friends(steamKey, steamId)
            // A missing body gives an empty id list, so a successful response without friends
            // takes the empty branch below.
            val steamIds = friendResponse.body()?.friendsList?.friends?.map { it.steamId } ?: listOf()
            if (!friendResponse.isSuccessful) return Result.failure(Exception())

            if (steamIds.isNotEmpty()) {
                fetchFriendsWithIds(steamIds, cacheResults, steamId)
            } else {
                // Only the user's own id is passed to deleteNotInIds, so that id is the one kept
                // in the call.
                if (cacheResults) userDao.deleteNotInIds(listOf(steamId))
                Result.success(listOf())
            }
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    override suspend fun cachedFriends(): List<SteamUser> {
        return userDao.users().mapNotNull { it?.toUser() }
    }

    private suspend fun fetchFriendsWithIds(steamIds: List<String>, cacheResults: Boolean, userId: String): Result<List<SteamUser>> {
        return try {
            val userResponse = userApi.users(steamKey, steamIds.csv())
            // Profiles whose toEntity gives null are skipped, so the result can hold fewer friends
            // than the ids that were sent.
            val friends = userResponse.body()?.steamUsers?.users?.mapNotNull { it.toEntity() }
            if (!userResponse.isSuccessful || friends == null) return Result.failure(Exception())

            // The returned users are mapped from the same entities that are stored here.
            if (cacheResults) userDao.insertFriendsAndDeleteMissing(friends, userId)
            Result.success(friends.map { it.toUser() })
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
