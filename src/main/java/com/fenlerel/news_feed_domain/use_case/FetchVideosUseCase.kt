/*
 * Fetches videos for the given game ids by handing the list straight to the game repository and
 * returning its Result unchanged.
 */
package com.fenlerel.news_feed_domain.use_case

import com.fenlerel.game_domain.model.game.GameVideo
import com.fenlerel.game_domain.repository.GameRepository

class FetchVideosUseCase constructor(
    private val repository: GameRepository
) {
    suspend operator fun invoke(gameIds: List<String>): Result<List<GameVideo>>{
        return repository.videos(gameIds)
    }
}
