/*
 * Removes one game from a user's favourites for a single platform, wrapping that platform in a
 * one-item list because the repository call takes a list of platforms.
 */
package com.fenlerel.profile_domain.use_case.favourites

import com.fenlerel.areax_user_domain.repository.FavouritesRepository
import com.fenlerel.game_domain.model.game.Platform

class RemoveFavouriteGameUseCase(
    private val favouritesRepository: FavouritesRepository,
) {
    suspend operator fun invoke(userId: String, gameId: String, platform: Platform): Result<Any> {
        return favouritesRepository.removeGame(
            userId = userId,
            gameId = gameId,
            platforms = listOf(platform)
        )
    }
}
