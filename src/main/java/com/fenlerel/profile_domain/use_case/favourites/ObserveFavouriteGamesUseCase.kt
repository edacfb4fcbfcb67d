/*
 * Exposes a user's favourite games as LiveData taken directly from the favourites repository, so
 * observers receive whatever updates that repository publishes.
 */
package com.fenlerel.profile_domain.use_case.favourites

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.favourite.FavouriteGameItem
import com.fenlerel.areax_user_domain.repository.FavouritesRepository

class ObserveFavouriteGamesUseCase(
    private val favouritesRepository: FavouritesRepository,
) {
    operator fun invoke(userId: String): LiveData<List<FavouriteGameItem>> {
        return favouritesRepository.favouritesLive(userId)
    }
}
