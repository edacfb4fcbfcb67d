/*
 * Stores and reads Steam users, by id list or all at once, plus a total count, with results
 * through callbacks; extends ImageCache.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.steam

import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.ImageCache
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser

interface SteamUserCache: ImageCache {

    fun savedUsersWithIds(userIds: List<String>, completion: (List<SteamUser>) -> Unit)
    fun savedUsers(completion: (List<SteamUser>) -> Unit)
    fun userTotal(completion: (Int) -> Unit)

    fun saveUsers(users: List<SteamUser>, completion: () -> Unit)
    /**
     * Unlike saveUsers, also takes an optional user id alongside the list.
     */
    fun overrideUsers(users: List<SteamUser>, userId:String?, completion: () -> Unit)

}
