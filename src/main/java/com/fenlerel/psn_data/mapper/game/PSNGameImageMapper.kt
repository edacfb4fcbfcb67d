/*
 * Converts game images between the stored entity and the domain model in both directions, copying
 * game id, title id, type and url one to one with no defaults or checks.
 */
package com.fenlerel.psn_data.mapper.game

import com.fenlerel.core_storage.entity.psn.game.PSNGameImageEntity
import com.fenlerel.psn_domain.model.game.PSNGameImage

fun PSNGameImageEntity.toImage(): PSNGameImage =
    this.let {
        PSNGameImage(
            gameId = this.gameId,
            titleId = this.titleId,
            type = this.type,
            url = this.url
        )
    }

fun PSNGameImage.toEntity(): PSNGameImageEntity =
    this.let {
        PSNGameImageEntity(
            gameId = this.gameId,
            titleId = this.titleId,
            type = this.type,
            url = this.url
        )
    }
