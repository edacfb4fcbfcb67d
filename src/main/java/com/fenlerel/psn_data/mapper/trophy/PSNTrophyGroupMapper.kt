/*
 * Maps trophy group data from network responses into storage entities, and from entities into the
 * domain model. Game-level group info and each group's own row are separate entities, both keyed
 * by the gameId the caller passes in. Nested totals are flattened into four count columns on write
 * and rebuilt as PSNTrophyTotals on read, so the two directions must stay in step.
 */
package com.fenlerel.psn_data.mapper.trophy

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.psn.trophy.RspPsnTrophyGroup
import com.fenlerel.core_networking.dto.response.psn.trophy.RspPsnTrophyGroups
import com.fenlerel.core_storage.entity.psn.game.PSNGameGroupsEntity
import com.fenlerel.core_storage.entity.psn.game.PSNTrophyGroupEntity
import com.fenlerel.psn_domain.model.game.PSNTrophyTotals
import com.fenlerel.psn_domain.model.trophy.PSNTrophyGroup

fun RspPsnTrophyGroups.toEntity(gameId: String) = PSNGameGroupsEntity(
    gameId = gameId,
    name = name.orEmpty(),
    detail = detail.orEmpty(),
    iconUrl = iconUrl.orEmpty(),
    platform = platform.orEmpty()
)

/**
 * A missing totals object gives every count the orZero default, the same as a single missing
 * count.
 */
fun RspPsnTrophyGroup.toEntity(gameId: String) = PSNTrophyGroupEntity(
    groupId = groupId.orEmpty(),
    gameId = gameId,
    groupName = groupName.orEmpty(),
    groupIconUrl = groupIconUrl.orEmpty(),
    groupDetail = groupDetail.orEmpty(),
    bronze = totals?.bronze.orZero(),
    silver = totals?.silver.orZero(),
    gold = totals?.gold.orZero(),
    platinum = totals?.platinum.orZero()
)

fun PSNTrophyGroupEntity.toTrophyGroup() = PSNTrophyGroup(
    groupId = groupId,
    gameId = gameId,
    groupName = groupName,
    groupIconUrl = groupIconUrl,
    groupDetail = groupDetail,
    totals = PSNTrophyTotals(
        bronze = bronze,
        silver = silver,
        gold = gold,
        platinum = platinum
    )
)
