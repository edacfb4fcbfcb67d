package com.fenlerel.areax_user_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.user.ConnectionType
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.areax_user_domain.model.user.UserSearchResult

/**
 * Retrieval of user connections.
 */
interface ConnectionsRepository {

    /**
     * Fetches all connections to the provided [userId] of [type] and returns an observable.
     */
    suspend fun connectionsLive(userId: String, type: ConnectionType): LiveData<List<UserSearchResult>>

    /**
     * Takes the provided [query] and searches for any Areax user ids that are similar using pagination.
     */
    suspend fun search(query: String, offset: Int, pageSize: Int): Result<List<UserSearchResult>>

    /**
     * Determines whether the user ([ownerId]) is followed by the user with the provided [userId].
     */
    suspend fun isUserFollowed(userId: String, ownerId: String): Boolean

    /**
     * Follows the user and updates the current users following user ids.
     */
    suspend fun followUser(userId: String, userToFollow: User, followerUsername: String): Result<Any>

    /**
     * Unfollows the user and updates the current users following user ids.
     */
    suspend fun unfollowUser(userId: String, userToUnfollowId: String): Result<Any>

    /**
     * Updates the following user ids for the provided [userId].
     */
    suspend fun updateFollowing(userId: String): Result<List<UserSearchResult>>

    /**
     * Fetches the user ids of the users following the provided [userId].
     */
    suspend fun fetchFollowers(userId: String, offset: Int, pageSize: Int): Result<List<UserSearchResult>>

    /**
     * Takes the provided [ids] and converts them to areax connections for the provided [userId].
     */
    fun createConnectionsWithPsnFriendIds(ids: List<String>, userId: String)

    /**
     * Takes the provided [ids] and converts them to areax connections for the provided [userId].
     */
    fun createConnectionsWithXbnFriendIds(ids: List<String>, userId: String)

    /**
     * Takes the provided [ids] and converts them to areax connections for the provided [userId].
     */
    fun createConnectionsWithSteamFriendIds(ids: List<String>, userId: String)
}
