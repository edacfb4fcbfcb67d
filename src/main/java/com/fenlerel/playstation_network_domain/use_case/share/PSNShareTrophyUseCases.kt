/*
 * Groups the trophy-share use cases into one holder, so a caller reaches config loading and
 * saving, text and image helpers, platinum lookup and both analytics events through one object.
 */
package com.fenlerel.playstation_network_domain.use_case.share

data class PSNShareTrophyUseCases(
    val config: PSNShareTrophyConfigUseCase,
    val saveConfig: CachePsnShareTrophyConfigUseCase,
    val logoUrl: PSNShareTrophyLogoUrlUseCase,
    val earnedDate: PSNShareTrophyEarnedDateUseCase,
    val rarityText: PSNShareTrophyRarityUseCase,
    val sessions: PSNShareSessionsUseCase,
    val platinumNumber: PSNSharePlatinumNumberUseCase,
    val trackViewed: TrackPsnTrophyShareViewedUseCase,
    val trackTrophyShared: TrackPsnTrophySharedUseCase
)
