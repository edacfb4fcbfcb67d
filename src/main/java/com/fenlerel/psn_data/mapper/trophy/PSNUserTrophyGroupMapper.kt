/*
 * Maps a user's per-game trophy group progress from network responses into storage entities, and
 * from those entities into the domain progress model. The game-level row holds the hidden flag,
 * overall progress and earned counts. Each group row keeps its own progress and counts under
 * gameId and groupId, and toProgress rebuilds those counts as PSNTrophyTotals.
 */
package com.fenlerel.psn_data.mapper.trophy

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_networking.dto.response.psn.trophy.RspPsnUserTrophyGroup
import com.fenlerel.core_networking.dto.response.psn.trophy.RspPsnUserTrophyGroups
import com.fenlerel.core_storage.entity.psn.game.PSNGameUserGroupsEntity
import com.fenlerel.core_storage.entity.psn.game.PSNTrophyUserGroupEntity
import com.fenlerel.psn_domain.model.game.PSNTrophyTotals
import com.fenlerel.psn_domain.model.trophy.PSNTrophyGroupProgress

/**
 * Earned counts come from the earnedTrophies object; if it is absent, all four counts fall back to
 * orZero.
 */
fun RspPsnUserTrophyGroups.toEntity(gameId: String) = PSNGameUserGroupsEntity(
    gameId = gameId,
    hidden = hidden.orFalse(),
    progress = progress.orZero(),
    bronze = earnedTrophies?.bronze.orZero(),
    silver = earnedTrophies?.silver.orZero(),
    gold = earnedTrophies?.gold.orZero(),
    platinum = earnedTrophies?.platinum.orZero()
)

fun RspPsnUserTrophyGroup.toEntity(gameId: String) = PSNTrophyUserGroupEntity(
    gameId = gameId,
    groupId = groupId.orEmpty(),
    progress = progress.orZero(),
    bronze = totals?.bronze.orZero(),
    silver = totals?.silver.orZero(),
    gold = totals?.gold.orZero(),
    platinum = totals?.platinum.orZero()
)

fun PSNTrophyUserGroupEntity.toProgress() = PSNTrophyGroupProgress(
    groupId = groupId,
    gameId = gameId,
    progress = progress,
    totals = PSNTrophyTotals(
        bronze = bronze,
        silver = silver,
        gold = gold,
        platinum = platinum
    )
)
