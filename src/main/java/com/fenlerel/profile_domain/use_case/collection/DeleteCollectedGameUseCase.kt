/*
 * Removes one game from a user's collection for a given platform and returns the repository's
 * Result.
 */
package com.fenlerel.profile_domain.use_case.collection

import com.fenlerel.areax_user_domain.repository.CollectionRepository
import com.fenlerel.game_domain.model.game.Platform

class DeleteCollectedGameUseCase(private val repository: CollectionRepository) {
    suspend operator fun invoke(
        userId: String,
        gameId: String,
        platform: Platform
    ): Result<Any> {
        // Argument order differs here: the repository takes gameId before userId.
        return repository.removeGame(gameId, userId, platform)
    }
}
