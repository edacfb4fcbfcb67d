/*
 * Fetches a game by id from the game repository for a news article; the result may be null.
 */
package com.fenlerel.news_feed_domain.use_case

import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.repository.GameRepository

class FetchNewsArticleGameUseCase(private val gameRepository: GameRepository) {

    suspend operator fun invoke(gameId: String): Game? {
        return gameRepository.fetchGame(gameId)
    }
}
