/*
 * Bundles the seven favourites use cases into one value, so a caller can receive them as a single
 * dependency; it adds no logic.
 */
package com.fenlerel.profile_domain.use_case.favourites

data class FavouriteGameUseCases(
    val favouriteGames: FavouriteGamesUseCase,
    val favouriteGamesLive: ObserveFavouriteGamesUseCase,
    val sortFilter: FavouritesSortFilterUseCase,
    val cacheSortFilter: CacheFavouritesSortFilterUseCase,
    val removeFavouriteGame: RemoveFavouriteGameUseCase,
    val fetchFavouriteGames: FetchFavouriteGamesUseCase,
    val trackScreenViewed: TrackFavouritesViewedUseCase
)
