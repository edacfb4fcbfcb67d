/*
 * Declares asynchronous game lookup by a list of ids, where each completion may receive null in
 * place of a list.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval

import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

interface GameRetriever {
    fun gamesWithIds(ids: List<String>, cacheMissing: Boolean, completion: (List<Game>?) -> Unit)
    fun fetchAndCacheGames(ids: List<String>, completion: (List<Game>?) -> Unit)
}
