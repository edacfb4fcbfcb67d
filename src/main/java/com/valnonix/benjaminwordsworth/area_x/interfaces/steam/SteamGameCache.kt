/*
 * Stores and reads back Steam games, including a total count, with all results delivered through
 * callbacks; extends ImageCache.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.steam

import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.ImageCache
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame

interface SteamGameCache: ImageCache {

    fun saveGames(games: List<SteamGame>, completion: () -> Unit)
    fun savedGames(completion: (List<SteamGame>) -> Unit)
    fun totalGames(completion: (Int) -> Unit)
    /**
     * Hands the resulting list back through the completion.
     */
    fun overrideGames(games: List<SteamGame>, completion: (List<SteamGame>) -> Unit)

}
