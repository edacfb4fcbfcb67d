/*
 * Keeps the user's connections in step between a remote friends API and a local connection table,
 * and builds display rows with avatar URLs. Display reads come from the DAO as LiveData, while
 * updateFollowing pages the whole followed list from the server and replaces the stored set.
 * Follow and unfollow call the server first and change the local table only after a successful
 * response, which is the table isUserFollowed reads. Linking by platform friend ids runs in the
 * background, sends ids in batches of 100 and saves linked ids in preferences so later calls skip
 * them.
 */
package com.fenlerel.areax_user_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.areax_user_data.mapper.community.toEntity
import com.fenlerel.areax_user_data.mapper.community.toFollower
import com.fenlerel.areax_user_data.mapper.community.toFollowing
import com.fenlerel.areax_user_data.mapper.community.toUser
import com.fenlerel.areax_user_data.mapper.toFollowingEntity
import com.fenlerel.areax_user_domain.model.user.ConnectionType
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.areax_user_domain.model.user.UserSearchResult
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_networking.dto.request.areax.connection.ReqFollowUser
import com.fenlerel.core_networking.dto.request.areax.connection.ReqLinkConnections
import com.fenlerel.core_networking.dto.request.areax.connection.ReqUnfollowUser
import com.fenlerel.core_networking.endpoints.areax.FriendsApi
import com.fenlerel.core_storage.dao.community.UserConnectionDao
import com.fenlerel.core_storage.entity.community.UserConnectionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConnectionsRepositoryImpl(
    private val api: FriendsApi,
    private val dao: UserConnectionDao,
    private val userImageRepository: UserImageRepository,
    val userPreferences: UserPreferences
) : ConnectionsRepository {
    /**
     * Each database emission is remapped, resolving an avatar URL per row through
     * userImageRepository; no network request is made here.
     */
    override suspend fun connectionsLive(userId: String, type: ConnectionType): LiveData<List<UserSearchResult>> = dao.connectionsLive(userId, type.value).map { connections ->
        connections.map { connection ->
            connection.toUser(userImageRepository.imageUrl(UserImageType.AVATAR, connection.userId))
        }
    }

    /**
     * Collects every followed user by requesting pages of 25 until a page comes back shorter than
     * 25 or a request fails. With 60 followed users, pages of 25, 25 and 10 arrive and the loop
     * ends after the third. Stored rows are replaced only when every page succeeded; if a later
     * page fails after earlier ones returned data, the partial list is still returned as a success
     * and the table is left as it was.
     */
    override suspend fun updateFollowing(userId: String): Result<List<UserSearchResult>> {
        return try {
            val followers = mutableListOf<UserSearchResult>()

            var refresh = true
            var error = false
            var offset = 0
            val limit = 25
            // Page through the followed users until a short page or a failed request
            while (refresh) {
                val apiResponse = api.following(offset, limit, userId)
                if (!apiResponse.isSuccessful) {
                    refresh = false
                    error = true
                } else {
                    val data = apiResponse.body() ?: emptyList()
                    followers.addAll(data.mapNotNull {
                        it.toFollowing(userImageRepository.imageUrl(UserImageType.AVATAR, it.userId ?: ""))
                    })
                    // The offset goes up by one per page, not by limit.
                    offset++
                    refresh = data.size >= limit
                }
            }

            // Failure is returned only when nothing at all was collected, and the bare Exception
            // carries no message.
            if (error && followers.isEmpty()) {
                return Result.failure(Exception())
            }

            if (!error) {
                // The same type code 1 goes to the mapper and to insertAndDeleteMissing, so the
                // rows built here and the scope handed to the DAO match.
                val followerEntities: List<UserConnectionEntity> = followers.map { it.toEntity(userId, 1) }
                dao.insertAndDeleteMissing(followerEntities, userId, 1)
            }

            Result.success(followers)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Loads one page of followers straight from the server without storing it. A null body gives
     * an empty success list, and a non-success status gives a failure with a bare Exception.
     * mapNotNull drops entries whose mapping returns null, and a missing userId reaches imageUrl
     * as an empty string.
     */
    override suspend fun fetchFollowers(userId: String, offset: Int, pageSize: Int): Result<List<UserSearchResult>> {
        return try {
            val apiResponse = api.followers(offset, pageSize, userId)
            if (apiResponse.isSuccessful) {
                val data = apiResponse.body()
                val results = data?.mapNotNull {
                    it.toFollower(userImageRepository.imageUrl(UserImageType.AVATAR, it.userId ?: ""))
                } ?: emptyList()
                Result.success(results)
            } else {
                Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Same flow as fetchFollowers, using searchUsers; results are mapped with toFollower and are
     * not stored.
     */
    override suspend fun search(
        query: String,
        offset: Int,
        pageSize: Int
    ): Result<List<UserSearchResult>> {
        return try {
            val apiResponse = api.searchUsers(offset, pageSize, query)
            if (apiResponse.isSuccessful) {
                val data = apiResponse.body()
                val results = data?.mapNotNull {
                    it.toFollower(userImageRepository.imageUrl(UserImageType.AVATAR, it.userId ?: ""))
                } ?: emptyList()
                Result.success(results)
            } else {
                Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Answers from the local table only, so it sees follows recorded by followUser or
     * updateFollowing but no server-side changes since the last sync.
     */
    override suspend fun isUserFollowed(
        userId: String,
        ownerId: String
    ): Boolean {
        return dao.connection(userId, ownerId = ownerId, type = ConnectionType.FOLLOWING.value) != null
    }

    /**
     * The local row is inserted only after the server accepts the follow, so a failed request
     * leaves the table unchanged. A success carries an empty string as its value.
     */
    override suspend fun followUser(userId: String, userToFollow: User, followerUsername: String): Result<Any> {
        return try {
            val apiResponse = api.followUser(
                request = ReqFollowUser(
                    userToFollowId = userToFollow.id,
                    deviceUserId = userId,
                    followerUsername = followerUsername
                )
            )
            if (apiResponse.isSuccessful) {
                dao.insert(userToFollow.toFollowingEntity(userId))
                Result.success("")
            } else {
                Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Mirrors followUser: the FOLLOWING row owned by userId is deleted only after a successful
     * response.
     */
    override suspend fun unfollowUser(userId: String, userToUnfollowId: String): Result<Any> {
        return try {
            val apiResponse = api.unfollowUser(
                req = ReqUnfollowUser(
                    userToFollowId = userToUnfollowId,
                    deviceUserId = userId,
                )
            )
            if (apiResponse.isSuccessful) {
                dao.deleteConnection(userToUnfollowId, ownerId = userId, type = ConnectionType.FOLLOWING.value)
                Result.success("")
            } else {
                Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Returns at once and does the linking in GlobalScope on Dispatchers.Default, so the caller
     * cannot await or cancel it. Blank ids and ids already in the saved list are filtered out, but
     * repeats within ids itself are kept. With 250 new ids, requests of 100, 100 and 50 are sent,
     * and only chunks whose request stored users join completedIds, so other chunks are sent again
     * on a later call. Preferences are written once, after every chunk has run.
     */
    override fun createConnectionsWithPsnFriendIds(ids: List<String>, userId: String) {
        val completedIds = userPreferences.getPsnFriendIdConnections().orEmpty().toMutableList()
        val uniquePsnFriendIds = ids.filter { !it.isBlank() && !completedIds.contains(it) }

        if (uniquePsnFriendIds.isEmpty()) return

        GlobalScope.launch(Dispatchers.Default) {
            // Link in batches of 100 ids
            uniquePsnFriendIds.chunked(100).forEach { chunk ->
                val update = createConnections(
                    request = ReqLinkConnections(
                        userId = userId,
                        psnIds = chunk
                    ),
                    userId = userId
                )

                if (update) {
                    completedIds.addAll(chunk)
                }
            }
            userPreferences.setPsnFriendIdConnections(completedIds)
        }
    }

    /**
     * Same flow as the PSN method, using the xbn id list in preferences and the xbnIds request
     * field.
     */
    override fun createConnectionsWithXbnFriendIds(ids: List<String>, userId: String) {
        val completedIds = userPreferences.getXbnFriendIdConnections().orEmpty().toMutableList()
        val uniqueXuids = ids.filter { !it.isBlank() && !completedIds.contains(it) }

        if (uniqueXuids.isEmpty()) return

        GlobalScope.launch(Dispatchers.Default) {
            // Link in batches of 100 ids
            uniqueXuids.chunked(100).forEach { chunk ->
                val update = createConnections(
                    request = ReqLinkConnections(
                        userId = userId,
                        xbnIds = chunk
                    ),
                    userId = userId
                )

                if (update) {
                    completedIds.addAll(chunk)
                }
            }
            userPreferences.setXbnFriendIdConnections(completedIds)
        }
    }

    /**
     * Same flow again, with the steam id list in preferences and the steamIds request field.
     */
    override fun createConnectionsWithSteamFriendIds(ids: List<String>, userId: String) {
        val completedIds = userPreferences.getSteamFriendIdConnections().orEmpty().toMutableList()
        val uniqueSteamIds = ids.filter { !it.isBlank() && !completedIds.contains(it) }

        if (uniqueSteamIds.isEmpty()) return

        GlobalScope.launch(Dispatchers.Default) {
            // Link in batches of 100 ids
            uniqueSteamIds.chunked(100).forEach { chunk ->
                val update = createConnections(
                    request = ReqLinkConnections(
                        userId = userId,
                        steamIds = chunk
                    ),
                    userId = userId
                )

                if (update) {
                    completedIds.addAll(chunk)
                }
            }
            userPreferences.setSteamFriendIdConnections(completedIds)
        }
    }

    /**
     * Sends one link request and stores the returned users as connection rows with type code 1. A
     * null body makes the non-null assertion throw, and the catch turns that, like any other
     * exception, into false. An empty returned list also gives false, so the caller does not
     * record that chunk as completed.
     */
    private suspend fun createConnections(request: ReqLinkConnections, userId: String): Boolean {
        return try {
            val response = api.linkConnections(request = request).body()?.mapNotNull {
                it.toFollower(userImageRepository.imageUrl(UserImageType.AVATAR, it.userId ?: ""))
            }?.map { it.toEntity(userId, 1) }!!
            if (response.isNotEmpty()) {
                dao.insert(response)
                true
            } else false
        } catch (e: Exception) {
            false
        }
    }
}
