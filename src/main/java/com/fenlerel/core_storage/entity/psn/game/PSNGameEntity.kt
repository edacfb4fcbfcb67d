package com.fenlerel.core_storage.entity.psn.game

/**
 * Only data is required; totals, progress and details may be null, and images may be empty.
 */
data class PSNGameEntity(
    val data: PSNGameDataEntity,
    val totals: PSNTrophyTotalsEntity?,
    val userProgress: PSNGameUserProgressEntity?,
    var details: PSNGameUserDetailsEntity?,
    var images: List<PSNGameImageEntity>
)
