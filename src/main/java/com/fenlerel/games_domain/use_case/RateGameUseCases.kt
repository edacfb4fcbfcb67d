/*
 * Bundles the five game-rating use cases into one value so they can be passed together.
 */
package com.fenlerel.games_domain.use_case

data class RateGameUseCases(
    val ratings: GameRatingsUseCase,
    val save: SaveGameRatingsUseCase,
    val mainRating: MainRatingUseCase,
    val trackScreenViewed: TrackRateGameViewedUseCase,
    val trackGameRated: TrackGameRatedUseCase
)
