/*
 * Fetches the platforms of a user's completed games, turning a failed Result into an empty list so
 * callers never see the error.
 */
package com.fenlerel.profile_domain.use_case.user

import com.fenlerel.areax_user_domain.repository.CompletedGamesRepository
import com.fenlerel.game_domain.model.game.Platform

class FetchCompletedGamePlatformsUseCase(
    private val repository: CompletedGamesRepository
) {
    suspend operator fun invoke(userId: String): List<Platform> {

        val result = repository.completedGamesPlatforms(
            userId = userId
        )

        // getOrThrow is only reached once the Result has no exception, so it cannot throw.
        return if (result.exceptionOrNull() == null)
            result.getOrThrow()
        else
            listOf()
    }
}
