package com.fenlerel.steam_network_domain.use_case.achievement

/**
 * Use case container for Steam Achievements
 */
data class SteamAchievementsUseCases(
    val fetchAchievements: FetchAchievementsUseCase,
    val trackScreenViewed: TrackGameAchievementsViewedUseCase
)
