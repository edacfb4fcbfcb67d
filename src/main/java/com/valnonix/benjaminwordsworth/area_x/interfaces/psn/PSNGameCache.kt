/*
 * Persists PlayStation Network game trophy records, per-user game details and images, and reads
 * them back, on top of ImageCache. Writes report back through a no-argument completion; reads come
 * as a suspend call or through callbacks.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.psn

import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.ImageCache
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameImage
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameUserDetails

interface PSNGameCache: ImageCache {

    fun saveGames(games: List<PSNGameTrophies>, completion: () -> Unit)
    fun saveGameDetails(games: List<PSNGameUserDetails>, images: List<PSNGameImage>, completion: () -> Unit)

    /**
     * Suspend form for coroutine callers; the overload below returns the same type through a
     * callback.
     */
    suspend fun savedGames(): List<PSNGameTrophies>
    fun savedGames(completion: (List<PSNGameTrophies>) -> Unit)
    fun savedGamesWithIds(onlineId: String?, gameIds: List<String>, completion: (List<PSNGameTrophies>) -> Unit)
    fun overrideGames(games: List<PSNGameTrophies>, completion: (List<PSNGameTrophies>) -> Unit)

}
