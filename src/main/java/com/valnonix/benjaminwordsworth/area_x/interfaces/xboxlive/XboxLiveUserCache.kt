/*
 * User cache contract that also serves images through ImageCache, and saves, replaces and reads
 * XBLUser lists.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive

import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.ImageCache
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser

interface XboxLiveUserCache : ImageCache {
    fun saveUsers(users: List<XBLUser>, completion: () -> Unit)
    fun overrideUsers(
        users: List<XBLUser>,
        currentUserId: String,
        completion: () -> Unit,
    )
    fun savedUsers(completion: (List<XBLUser>) -> Unit)
    fun savedUsersWithIds(userIds: List<String>, completion: (List<XBLUser>) -> Unit)
    /**
     * This is the only member here that returns its answer directly instead of through a
     * completion.
     */
    fun userTotal(): Int
}
