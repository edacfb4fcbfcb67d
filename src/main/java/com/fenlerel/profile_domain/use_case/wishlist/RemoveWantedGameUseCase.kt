/*
 * Removes one game from a user's wishlist and returns the repository's result unchanged.
 */
package com.fenlerel.profile_domain.use_case.wishlist

import com.fenlerel.areax_user_domain.repository.WantedGameRepository

class RemoveWantedGameUseCase(
    private val wantedGameRepository: WantedGameRepository
) {

    suspend operator fun invoke(userId: String, gameId: String) : Result<Any> {
        // The repository takes the game id before the user id.
        return wantedGameRepository.removeGame(gameId, userId)
    }
}
