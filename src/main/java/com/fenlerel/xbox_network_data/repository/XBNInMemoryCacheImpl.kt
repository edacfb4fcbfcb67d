/*
 * Keeps games and achievements in two maps keyed by game id and achievement customId, and falls
 * back to the repositories' synchronous lookups on a miss. Results fetched from a repository are
 * returned but never written into the maps, so each later miss for that key calls the repository
 * again. Storing an achievement also stores its game.
 */
package com.fenlerel.xbox_network_data.repository

import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository
import com.fenlerel.xbn_domain.repository.XBNGameRepository
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache

class XBNInMemoryCacheImpl(
    private val gameRepository: XBNGameRepository,
    private val achievementRepository: XBNAchievementRepository
) : XBNInMemoryCache {
    private val games = mutableMapOf<String, XBNGame>()
    private val achievements = mutableMapOf<String, XBNAchievement>()

    override fun setGame(game: XBNGame) {
        games[game.id] = game
    }
    override fun getGame(gameId: String): XBNGame? {
        return games[gameId] ?: gameRepository.gameSync(gameId)
    }
    override fun setAchievement(achievement: XBNAchievement, game: XBNGame) {
        achievements[achievement.customId] = achievement
        // Storing the game here lets a later getGame for this game's id be answered from the map
        // without calling gameRepository.
        games[game.id] = game
    }
    override fun getAchievement(customId: String): XBNAchievement? {
        return achievements[customId] ?: achievementRepository.achievementSync(customId)
    }
}
