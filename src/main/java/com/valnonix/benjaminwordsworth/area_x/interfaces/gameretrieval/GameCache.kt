/*
 * Declares callback-based game storage on top of the cover image cache. It can save games, read
 * back those matching an id list, and drop every game whose id is absent from a given list.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval

import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

interface GameCache: GameImageCache {
    fun saveGames(games: List<Game>, completion: () -> Unit)
    fun deleteGamesNotInIds(gameIds: List<String>, completion: () -> Unit)
    fun savedGamesWithIds(
        gameIds: List<String>,
        completion: (List<Game>) -> Unit
    )
}
