/*
 * Maps franchises between the network response, the domain model and the database entity. The
 * response carries no game link, so the caller supplies gameId.
 */
package com.fenlerel.game_data.mapper

import com.fenlerel.core_networking.dto.response.areax.franchise.RspFranchise
import com.fenlerel.core_storage.entity.franchise.FranchiseEntity
import com.fenlerel.game_domain.model.franchise.Franchise

/**
 * A null id or name becomes an empty string.
 */
fun RspFranchise.toFranchise(
    gameId: String
): Franchise = Franchise(
    id = this.id ?: "",
    name = this.name ?: "",
    gameId = gameId
)

fun FranchiseEntity.toFranchise(): Franchise = Franchise(
    id = this.id,
    name = this.name,
    gameId = this.gameId
)

fun Franchise.toEntity(): FranchiseEntity = FranchiseEntity(
    id = this.id,
    name = this.name,
    gameId = this.gameId
)
