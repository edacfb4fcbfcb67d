/*
 * Loads a user's completed games for one platform. It returns the items the user repository
 * already holds, or else fetches them from the completed-games repository and caches them in the
 * user repository.
 */
package com.fenlerel.profile_domain.use_case.completed

import com.fenlerel.areax_user_domain.model.completed.CompletedGameItem
import com.fenlerel.areax_user_domain.repository.CompletedGamesRepository
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.game_domain.model.game.Platform

class FetchCompletedGamesUseCase(
    private val repository: CompletedGamesRepository
) {
    suspend operator fun invoke(userRepository: ExternalUserRepository, platform: Platform) : Result<List<CompletedGameItem>> {
        // Prefer the items already held by the user repository, otherwise fetch and cache them
        if (userRepository.completedGameItems(platform).isNotEmpty()) {
            return Result.success(userRepository.completedGameItems(platform))
        } else {
            val userId = userRepository.userId()
            val completedGames = repository.fetchCompletedGameItems(userId, platform)
            val exception = completedGames.exceptionOrNull()
            // A failed fetch is passed on with its exception and nothing is cached, so the next
            // call tries again.
            return if (exception != null) {
                Result.failure(exception)
            } else {
                val games = completedGames.getOrThrow()
                userRepository.cacheCompletedGames(games, platform)
                Result.success(games)
            }
        }
    }
}
