/*
 * Bundles the four game-of-the-year use cases so callers can receive them as one injected value.
 */
package com.fenlerel.profile_domain.use_case.goty

data class GameOfTheYearUseCases(
    val gameOfTheYears: GameOfTheYearsUseCase,
    val gameOfTheYearsLive: ObserveGameOfTheYearsUseCase,
    val fetchGameOfTheYears: FetchGameOfTheYearsUseCase,
    val trackScreenViewed: TrackGotyTimelineViewedUseCase
)
