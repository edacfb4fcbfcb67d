/*
 * Declares an in-memory store that keeps games and achievements for lookup by id.
 */
package com.fenlerel.xbox_network_domain.repository

import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.game.XBNGame

interface XBNInMemoryCache {
    fun setGame(game: XBNGame)
    fun getGame(gameId: String): XBNGame?
    fun setAchievement(achievement: XBNAchievement, game: XBNGame)
    fun getAchievement(customId: String): XBNAchievement?
}
