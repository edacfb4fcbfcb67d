/*
 * Caches PlayStation Network friend lists under a main user id and looks users up by id, on top of
 * ImageCache.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.psn

import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.ImageCache
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNFriend
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNFriendsFetchResult
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser

interface PSNUserCache: ImageCache {

    fun saveFriends(result: PSNFriendsFetchResult, mainUserId: String, completion: () -> Unit)

    /**
     * Returns its count directly, unlike the callback-based reads around it.
     */
    fun friendsCount(mainUserId: String): Int

    fun savedFriends(userId: String, completion: (List<PSNFriend>) -> Unit)
    fun savedUsersWithIds(gameIds: List<String>, completion: (List<PSNUser>) -> Unit)

}
