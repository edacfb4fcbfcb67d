package com.fenlerel.psn_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.psn_domain.model.friend.PSNFriend
import com.fenlerel.psn_domain.model.friend.PSNPresence

interface PSNFriendRepository {
    // ONLINE DATA
    suspend fun fetchFriends(
        accountId: String,
        onlineId: String,
        cacheResults: Boolean = true
    ): Result<List<PSNFriend>>

    // ROOM DATA
    suspend fun cachedFriends(): List<PSNFriend>
    suspend fun cachedFriends(ids: List<String>): List<PSNFriend>
    /**
     * Emits an empty list when no friends are stored.
     */
    fun friendsLive(): LiveData<List<PSNFriend>>

    // PRESENCE DATA
    suspend fun updatePresences(accountId: String)
    fun presencesLive(): LiveData<Map<String, PSNPresence>>

    /**
     * Takes userId, unlike fetchFriends, which takes accountId.
     */
    suspend fun totalFriends(userId: String): Int
}
