/*
 * Returns a user's completed games for a platform from the repository's cached lookup, passing the
 * cacheGames flag through unchanged.
 */
package com.fenlerel.profile_domain.use_case.completed

import com.fenlerel.areax_user_domain.model.completed.CompletedGameItem
import com.fenlerel.areax_user_domain.repository.CompletedGamesRepository
import com.fenlerel.game_domain.model.game.Platform

class UserCompletedGamesUseCase(
    private val repository: CompletedGamesRepository
) {
    /**
     * Suspends, so callers must invoke it from a coroutine.
     */
    suspend operator fun invoke(
        userId: String,
        platform: Platform,
        cacheGames: Boolean
    ): List<CompletedGameItem> {
        return repository.cachedCompletedGames(
            userId = userId,
            platform = platform,
            cacheGames = cacheGames
        )
    }
}
