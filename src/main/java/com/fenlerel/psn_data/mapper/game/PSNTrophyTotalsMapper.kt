/*
 * Converts bronze, silver, gold and platinum counts between the network response, the stored
 * entity and the domain model; only the response side is nullable, so its counts pass through
 * orZero.
 */
package com.fenlerel.psn_data.mapper.game

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.psn.game.RspPsnTrophyTotals
import com.fenlerel.core_storage.entity.psn.game.PSNTrophyTotalsEntity
import com.fenlerel.psn_domain.model.game.PSNTrophyTotals

fun PSNTrophyTotalsEntity.toTotals() = PSNTrophyTotals(
    bronze = bronze,
    silver = silver,
    gold = gold,
    platinum = platinum
)

fun RspPsnTrophyTotals.toTotals() = PSNTrophyTotals(
    bronze = bronze.orZero(),
    silver = silver.orZero(),
    gold = gold.orZero(),
    platinum = platinum.orZero()
)

/**
 * gameId is not part of PSNTrophyTotals, so the caller must supply the key this row is stored
 * under.
 */
fun PSNTrophyTotals.toEntity(gameId: String) = PSNTrophyTotalsEntity(
    gameId = gameId,
    bronze = bronze,
    silver = silver,
    gold = gold,
    platinum = platinum
)
