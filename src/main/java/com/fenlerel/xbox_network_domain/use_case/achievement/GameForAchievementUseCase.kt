/*
 * Returns the game for the given id from the repository's cached lookup; the result is nullable,
 * and no other source is tried.
 */
package com.fenlerel.xbox_network_domain.use_case.achievement

import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.repository.XBNGameRepository

class GameForAchievementUseCase(
    private val gameRepository: XBNGameRepository
) {
    suspend operator fun invoke(
        gameId: String
    ): XBNGame? {
        return gameRepository.cachedGame(gameId)
    }
}
