/*
 * Keeps the most recently selected game and platform for each game id in memory. Selecting the
 * same id again replaces the earlier entry, and getPlatform returns the caller's platform when no
 * entry exists.
 */
package com.fenlerel.game_data.repository

import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.repository.GameInMemoryCache

class GameInMemoryCacheImpl : GameInMemoryCache {
    private val games = mutableMapOf<String, Pair<Game, Platform>>()

    override fun setSelectedGame(game: Game, platform: Platform) {
        games[game.id] = Pair(game, platform)
    }

    override fun getGame(gameId: String): Game? = games[gameId]?.first

    override fun getPlatform(gameId: String, platform: Platform): Platform = games[gameId]?.second ?: platform
}
