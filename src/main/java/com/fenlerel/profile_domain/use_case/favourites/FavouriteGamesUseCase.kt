/*
 * Returns a user's favourite games by passing the user id and cache flag straight to the
 * favourites repository's cached lookup, with no logic of its own.
 */
package com.fenlerel.profile_domain.use_case.favourites

import com.fenlerel.areax_user_domain.model.favourite.FavouriteGameItem
import com.fenlerel.areax_user_domain.repository.FavouritesRepository

class FavouriteGamesUseCase(
    private val favouritesRepository: FavouritesRepository,
) {
    suspend operator fun invoke(userId: String, cache: Boolean): List<FavouriteGameItem> {
        return favouritesRepository.cachedFavourites(userId, cache)
    }
}
