/*
 * Builds the domain release-date model from either a network response or a storage entity, and
 * converts it back to an entity. Platform, territory and early-access program are carried as raw
 * values and turned into domain types through their lookup functions. In both sources the region
 * field feeds the territory.
 */
package com.fenlerel.game_data.mapper

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.areax.game.RspGameReleaseDate
import com.fenlerel.core_storage.entity.game.GameReleaseDateEntity
import com.fenlerel.game_domain.model.game.EarlyAccessProgram
import com.fenlerel.game_domain.model.game.GameReleaseDate
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.model.game.Territory

/**
 * Missing network strings fall back through orEmpty and a missing timestamp through orZero, so a
 * partial response still yields a complete domain object.
 */
fun RspGameReleaseDate.toReleaseDate() = GameReleaseDate(
    id = id.orEmpty(),
    gameId = gameId.orEmpty(),
    platform = Platform.platform(platform),
    date = dateStr.orEmpty(),
    territory = Territory.territory(region),
    timestamp = timestamp.orZero(),
    earlyAccessProgram = EarlyAccessProgram.program(earlyAccessProgram)
)

fun GameReleaseDateEntity.toReleaseDate() = GameReleaseDate(
    id = id,
    gameId = gameId,
    platform = Platform.platform(platform),
    date = date,
    territory = Territory.territory(region),
    timestamp = timestamp.orZero(),
    earlyAccessProgram = EarlyAccessProgram.program(earlyAccessProgram)
)

/**
 * The territory is written to the region column and each enum is written as its value, matching
 * the lookups used by the entity reader above.
 */
fun GameReleaseDate.toEntity() = GameReleaseDateEntity(
    id = id,
    gameId = gameId,
    platform = platform.value,
    date = date,
    region = territory.value,
    timestamp = timestamp.orZero(),
    earlyAccessProgram = earlyAccessProgram.value
)
