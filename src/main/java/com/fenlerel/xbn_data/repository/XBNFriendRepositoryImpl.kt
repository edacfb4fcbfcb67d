/*
 * Keeps the friend list for a xuid in a local DAO cache and exposes it as LiveData.
 * fetchAndCacheFriends calls the people hub API, publishes each friend's presence to an in-memory
 * map, then passes the converted entities with the xuid to the DAO. friendsLive re-maps the DAO's
 * live rows, skipping nulls.
 */
package com.fenlerel.xbn_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.fenlerel.core_networking.dto.response.xbn.friend.RspXbnFriend
import com.fenlerel.core_networking.endpoints.xbn.XBNPeopleHubApi
import com.fenlerel.core_storage.dao.xbn.user.XBNUserDao
import com.fenlerel.core_storage.entity.xbn.user.XBNUserEntity
import com.fenlerel.xbn_data.mapper.toEntity
import com.fenlerel.xbn_data.mapper.toPresence
import com.fenlerel.xbn_data.mapper.toUser
import com.fenlerel.xbn_domain.model.user.XBNPresence
import com.fenlerel.xbn_domain.model.user.XBNUser
import com.fenlerel.xbn_domain.repository.XBNFriendRepository

class XBNFriendRepositoryImpl(
    private val dao: XBNUserDao,
    private val api: XBNPeopleHubApi
) : XBNFriendRepository {

    /**
     * Presences are never persisted; each successful fetch replaces the whole map.
     */
    private val _presences = MutableLiveData<Map<String, XBNPresence>>()

    override fun friendsLive(): LiveData<List<XBNUser>> = dao.usersLive().map {
        it.mapNotNull { cached -> cached?.toUser() }
    }

    override fun presencesLive(): LiveData<Map<String, XBNPresence>> = _presences

    override suspend fun fetchAndCacheFriends(xuid: String): Result<List<XBNUser>> = try {
        val response = api.friends("xuid($xuid)")
        val users = response.body()?.friends
        // A failed status or missing friends list yields a failure with an empty Exception; thrown
        // exceptions are also returned as failures.
        if (response.isSuccessful && users != null) {
            val cached = users.mapNotNull { it.toEntity() }
            // LiveData.value must be set on the main thread, so callers need a main-dispatcher
            // coroutine.
            cachePresences(users)
            dao.insertFriendsAndDeleteMissing(cached, xuid)
            // Friends whose toEntity returns null are absent from the result.
            Result.success(cached.map { XBNUserEntity(it).toUser() })
        } else {
            Result.failure(Exception())
        }
    } catch (exception: Exception) {
        Result.failure(exception)
    }

    override suspend fun totalFriends(): Int =
        dao.userCount() - 1 // remove the user from the count

    override suspend fun cachedFriends(): List<XBNUser> =
        dao.users().map { it.toUser() }

    override suspend fun cachedFriends(ids: List<String>): List<XBNUser> =
        dao.users().filter { ids.contains(it.data.xuid) }.map { it.toUser() }

    /**
     * The stored users include the caller's own xuid, which is filtered out here.
     */
    override suspend fun friendIds(xuid: String): List<String> =
        dao.usersIds().filter { it != xuid }

    private fun cachePresences(users: List<RspXbnFriend>) {
        // For duplicate xuids, associateBy keeps the last presence.
        _presences.value = users.mapNotNull { it.toPresence() }.associateBy { it.xuid }
    }
}
