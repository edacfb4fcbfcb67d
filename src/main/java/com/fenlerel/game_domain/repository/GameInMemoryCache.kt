/*
 * Declares a synchronous in-memory store for games and a selected game with its platform, with the
 * platform lookup defaulting to Platform.NONE.
 */
package com.fenlerel.game_domain.repository

import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform

interface GameInMemoryCache {
    fun getGame(gameId: String): Game?
    fun setSelectedGame(game: Game, platform: Platform)
    fun getPlatform(gameId: String, platform: Platform = Platform.NONE): Platform
}
