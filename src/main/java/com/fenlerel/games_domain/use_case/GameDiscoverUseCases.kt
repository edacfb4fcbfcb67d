package com.fenlerel.games_domain.use_case

/**
 * Container for discover use cases
 *
 * @property trackScreenViewed Use case for tracking discover screen views
 */
data class GameDiscoverUseCases(
    val trackScreenViewed: TrackGameDiscoverScreenViewedUseCase,
)
