/*
 * Declares a suspending call that matches a list of games against one GameService, wrapping the
 * outcome in a Result so that failures come back as values.
 */
package com.fenlerel.game_domain.repository

import com.fenlerel.game_domain.model.game.GameService
import com.fenlerel.game_domain.model.game.GameToMatch
import com.fenlerel.game_domain.model.game.MatchGamesResult

interface GameMatchRepository {
    suspend fun matchGames(
        games: List<GameToMatch>,
        service: GameService
    ): Result<MatchGamesResult>
}
