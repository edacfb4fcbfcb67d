/*
 * Converts external game records between the network response, the domain model and the database
 * entity. Null response fields become empty strings or zero. The service is stored as its
 * GameService ordinal and is turned back into a GameService through GameService.service on both
 * the response and entity paths.
 */
package com.fenlerel.game_data.mapper

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.areax.game.RspExternalGame
import com.fenlerel.core_storage.entity.game.ExternalGameEntity
import com.fenlerel.game_domain.model.game.ExternalGame
import com.fenlerel.game_domain.model.game.GameService

fun RspExternalGame.toExternalGame(): ExternalGame {
    return ExternalGame(
        id = this.id ?: "",
        areaxId = this.gameId ?: "",
        serviceId = this.serviceId ?: "",
        service = GameService.service(this.serviceInt),
        url = this.url ?: "",
        alternateId = this.alternateId.orZero()
    )
}

/**
 * Saved rows hold the enum ordinal, so reordering the GameService constants changes how existing
 * rows read back.
 */
fun ExternalGame.toEntity(): ExternalGameEntity {
    return ExternalGameEntity(
        id = this.id,
        areaxId = this.areaxId,
        serviceId = this.serviceId,
        service = this.service.ordinal,
        url = this.url,
        alternateId = this.alternateId.orZero()
    )
}

fun ExternalGameEntity.toExternalGame(): ExternalGame {
    return ExternalGame(
        id = this.id,
        areaxId = this.areaxId,
        serviceId = this.serviceId,
        service = GameService.service(this.service),
        url = this.url,
        alternateId = this.alternateId.orZero()
    )
}
