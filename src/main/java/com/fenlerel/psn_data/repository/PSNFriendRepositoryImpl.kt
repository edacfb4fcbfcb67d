/*
 * Syncs the user's friends between the remote user API and the local user and avatar DAOs.
 * fetchFriends pages through friend IDs, refreshes their presences into an in-memory LiveData map,
 * then loads profiles in chunks and, when asked, stores them and their avatars. Cached friends are
 * read back from the user DAO as a live mapped stream or as one-shot lists. Presence state lives
 * only in _presences and is replaced only when a refresh yields at least one presence.
 */
package com.fenlerel.psn_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.fenlerel.core_domain.domain.extensions.csv
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.endpoints.psn.PSNUserApi
import com.fenlerel.core_storage.dao.psn.user.PSNUserAvatarDao
import com.fenlerel.core_storage.dao.psn.user.PSNUserDao
import com.fenlerel.psn_data.mapper.friend.toEntity
import com.fenlerel.psn_data.mapper.friend.toFriend
import com.fenlerel.psn_data.mapper.friend.toPresence
import com.fenlerel.psn_data.mapper.user.toEntity as toAvatarEntity
import com.fenlerel.psn_domain.model.friend.PSNFriend
import com.fenlerel.psn_domain.model.friend.PSNPresence
import com.fenlerel.psn_domain.repository.PSNFriendRepository

class PSNFriendRepositoryImpl (
    private val api: PSNUserApi,
    private val dao: PSNUserDao,
    private val avatarDao: PSNUserAvatarDao,
): PSNFriendRepository {

    /**
     * Used both as the page size for friend ID paging and as the chunk size for presence and
     * profile requests.
     */
    private val pageSize = 100
    /**
     * Written through value, so updatePresences has to run on the main thread, as LiveData
     * requires for setValue.
     */
    private val _presences = MutableLiveData<Map<String, PSNPresence>>()

    override fun friendsLive(): LiveData<List<PSNFriend>> {
        // A null emission is mapped to an empty friend list.
        return dao.usersLive().map { userEntities ->
            userEntities.orEmpty().map { it.toFriend() }
        }
    }

    override fun presencesLive(): LiveData<Map<String, PSNPresence>> {
        return _presences
    }

    override suspend fun fetchFriends(
        accountId: String,
        onlineId: String,
        cacheResults: Boolean
    ): Result<List<PSNFriend>> {
        return try {

            val allFriendUserIds = mutableListOf<String>()
            // Turns false when any ID page request fails, which later stops stored friends from
            // being pruned.
            var dataComplete = true

            // Fetch IDs
            var offset = 0
            while (true) {
                val response = api.friendsIds(accountId, offset, pageSize)
                if (response.isSuccessful) {
                    val container = response.body()
                    val ids = container?.friendIds.orEmpty()
                    allFriendUserIds += ids
                    // A short page ends paging: 230 friends arrive as 100, 100 and 30 IDs,
                    // stopping on the third request; exactly 200 needs a third, empty page to
                    // stop.
                    if (ids.size < pageSize) {
                        break
                    } else {
                        // A missing or zero nextOffset falls back to the count collected so far,
                        // e.g. 100 after the first page.
                        offset = container?.nextOffset.orZero().takeIf { it != 0 } ?: allFriendUserIds.size
                    }
                } else {
                    dataComplete = false
                    break
                }
            }

            // Fetch Presences
            updatePresences(allFriendUserIds)

            // Fetch Friends Profiles
            if (allFriendUserIds.isNotEmpty()) {
                fetchProfiles(allFriendUserIds, cacheResults, dataComplete, accountId, onlineId)
            } else {
                // With no IDs, a complete result asks the DAO to delete users not in a list
                // holding only accountId; a failed first page instead returns a bare failure.
                if (dataComplete) {
                    dao.deleteNotInIds(listOf(accountId))
                    Result.success(emptyList())
                } else Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun updatePresences(accountId: String) {
        // The account's own ID is filtered out of the stored user IDs before querying presences.
        updatePresences(
            dao
                .usersIds()
                .filter { it != accountId },
        )
    }

    override suspend fun totalFriends(userId: String): Int {
        return dao.userCount(userId)
    }

    override suspend fun cachedFriends(): List<PSNFriend> {
        return dao
            .users()
            .map { it.toFriend() }
    }

    /**
     * Loads every stored user, then filters in memory by the given IDs.
     */
    override suspend fun cachedFriends(ids: List<String>): List<PSNFriend> {
        return dao
            .users()
            .filter { ids.contains(it.data.id) }
            .map { it.toFriend() }
    }

    private suspend fun updatePresences(userIds: List<String>) {
        // An empty list returns early and keeps the previous presence map.
        if (userIds.isEmpty()) return

        val presenceMap = mutableMapOf<String, PSNPresence>()

        try {
            userIds.chunked(pageSize).forEach { chunk ->
                val response = api.friendsPresence(
                    userIdsCsv = chunk.csv()
                )

                // A failed chunk is skipped silently, so the other chunks still contribute.
                if (response.isSuccessful) {
                    val presences = response.body()
                        ?.presences
                        .orEmpty()
                        .mapNotNull { it.toPresence() }

                    presences.forEach {
                        presenceMap[it.accountId] = it
                    }
                }
            }

            // The new map replaces the old one whole, so users absent from this refresh lose their
            // presence; an empty result keeps the old map.
            if (presenceMap.isNotEmpty()) {
                _presences.value = presenceMap
            }
        } catch (e: Exception) {
            // presence failures should not break friends list
        }
    }

    private suspend fun fetchProfiles(friendIds: List<String>, cacheResults: Boolean, dataComplete: Boolean, accountId: String, onlineId: String): Result<List<PSNFriend>> {

        return try {
            val friendProfiles = mutableListOf<PSNFriend>()
            // Starts from the ID paging outcome and is cleared by any failed profile chunk.
            var dataExhaustive = dataComplete
            friendIds.chunked(pageSize).forEach { chunk ->
                val response = api.friendsProfiles(chunk.csv())

                if (response.isSuccessful) {
                    // Profiles are matched to IDs by position within the chunk; surplus profiles
                    // are ignored and a null toFriend result drops that friend.
                    response.body()?.profiles?.forEachIndexed { index, response ->
                        if (chunk.size > index) {
                            response.toFriend(chunk[index])?.let { friend ->
                                friendProfiles.add(friend)
                            }
                        }
                    }
                } else {
                    dataExhaustive = false
                }
            }

            if (cacheResults) {

                val friendEntities = friendProfiles.map { it.toEntity() }
                val avatarEntities = friendProfiles.flatMap { it.avatars.map { it.toAvatarEntity() } }

                // Only exhaustive data uses the calls that also delete missing rows; partial data
                // is inserted without deleting anything.
                if (dataExhaustive) {
                    dao.insertFriendsAndDeleteMissing(friendEntities, accountId)
                    avatarDao.insertAvatarsAndDeleteMissing(avatarEntities, onlineId)
                } else {
                    dao.insertUsers(friendEntities)
                    avatarDao.insertAvatars(avatarEntities)
                }
            }

            // An empty profile list is reported as failure even when the cache write above already
            // ran.
            if (friendProfiles.isNotEmpty()) {
                Result.success(friendProfiles)
            } else {
                Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
