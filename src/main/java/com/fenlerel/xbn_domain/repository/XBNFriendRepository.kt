/*
 * Declares friend access: a suspending fetch that also caches, LiveData streams of friends and of
 * presences keyed by string, and suspending cached queries, id lookups and a total count.
 */
package com.fenlerel.xbn_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.xbn_domain.model.user.XBNPresence
import com.fenlerel.xbn_domain.model.user.XBNUser

interface XBNFriendRepository {
    suspend fun fetchAndCacheFriends(xuid: String): Result<List<XBNUser>>
    fun friendsLive(): LiveData<List<XBNUser>>
    fun presencesLive(): LiveData<Map<String, XBNPresence>>
    suspend fun friendIds(xuid: String): List<String>
    suspend fun cachedFriends(): List<XBNUser>
    suspend fun cachedFriends(ids: List<String>): List<XBNUser>
    suspend fun totalFriends(): Int
}
