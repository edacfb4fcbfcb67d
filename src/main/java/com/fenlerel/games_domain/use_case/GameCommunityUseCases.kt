/*
 * Bundles five community use cases into one data class, which gives equality and copy over those
 * five references.
 */
package com.fenlerel.games_domain.use_case

data class GameCommunityUseCases(
    val lists: GameCommunityListsUseCase,
    val similarRatings: GameCommunitySimilarRatingsUseCase,
    val reviews: GameCommunityReviewsUseCase,
    val gameOfTheYears: GameCommunityGameOfTheYearsUseCase,
    val fetchUser: FetchUserUseCase,
)
