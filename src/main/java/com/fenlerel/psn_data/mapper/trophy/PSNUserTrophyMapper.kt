/*
 * Maps a user's earned-trophy data for one game into storage rows, and back into domain progress
 * objects. Trophies without an id get no row, because toEntity returns null for them. Each stored
 * row uses the same gameId_trophyId id form as the trophy definitions. hasProgressStats is worked
 * out once on write and copied unchanged on read.
 */
package com.fenlerel.psn_data.mapper.trophy

import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.psn.trophy.RspPsnUserTrophies
import com.fenlerel.core_networking.dto.response.psn.trophy.RspPsnUserTrophy
import com.fenlerel.core_storage.entity.psn.game.PSNGameUserTrophyGroupsEntity
import com.fenlerel.core_storage.entity.psn.trophy.PSNGameUserTrophyEntity
import com.fenlerel.psn_domain.model.trophy.PSNTrophyProgress
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType

fun RspPsnUserTrophies.toEntity(gameId: String) = PSNGameUserTrophyGroupsEntity(
    gameId = gameId,
    hasTrophyGroups = hasTrophyGroups.orFalse()
)

/**
 * hasProgressStats is true only when at least one progress value is present and one is above zero.
 * Raw 5.0 with no percentage gives true, raw 0.0 with percentage 0.0 gives false, and both null
 * gives false.
 */
fun RspPsnUserTrophy.toEntity(gameId: String) = trophyId?.let { id ->
    PSNGameUserTrophyEntity(
        id = gameId + "_" + id,
        trophyId = id,
        gameId = gameId,
        hidden = hidden.orFalse(),
        earnedRate = earnedRate.orZero(),
        trophyType = trophyType.orEmpty(),
        trophyEarned = trophyEarned.orFalse(),
        dateEarned = earnedDate,
        progressRawValue = progressRawValue,
        progressPercentage = progressPercentage,
        progressedAt = progressedAt,
        hasProgressStats = ((progressRawValue != null || progressPercentage != null) &&
                (progressRawValue.orZero() > 0.0 || progressPercentage.orZero() > 0.0))
    )
}

/**
 * The stored type string is turned back into a PSNTrophyType here, while dates and progress values
 * pass through as they were stored.
 */
fun PSNGameUserTrophyEntity.toProgress() = PSNTrophyProgress(
    id = id,
    trophyId = trophyId,
    gameId = gameId,
    hidden = hidden,
    earnedRate = earnedRate,
    trophyType = PSNTrophyType.value(trophyType),
    trophyEarned = trophyEarned,
    dateEarned = dateEarned,
    progressRawValue = progressRawValue,
    progressPercentage = progressPercentage,
    progressedAt = progressedAt,
    hasProgressStats = hasProgressStats
)
