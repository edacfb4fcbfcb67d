/*
 * Loads a user's favourite games, returning the given user repository's list when it has items,
 * and otherwise fetching them and caching a successful result there.
 */
package com.fenlerel.profile_domain.use_case.favourites

import com.fenlerel.areax_user_domain.model.favourite.FavouriteGameItem
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.FavouritesRepository

class FetchFavouriteGamesUseCase(
    private val favouritesRepository: FavouritesRepository
) {
    suspend operator fun invoke(
        userRepository: ExternalUserRepository
    ): Result<List<FavouriteGameItem>> {
        // An empty list counts as not yet loaded, so a user with no favourites triggers a fetch on
        // every call.
        if (userRepository.favouriteGameItems().isNotEmpty()) {
            return Result.success(userRepository.favouriteGameItems())
        }

        val result = favouritesRepository.fetchFavouriteItems(
            userId = userRepository.userId()
        )
        return result.fold(
            onSuccess = {
                userRepository.cacheFavourites(it)
                Result.success(it)
            },
            onFailure = { Result.failure(it) }
        )
    }
}
