/*
 * Copies a user's progress on a game, meaning the progress value and the bronze, silver, gold and
 * platinum counts keyed by game id and user id, between the storage entity and the domain model in
 * both directions, with no defaults.
 */
package com.fenlerel.psn_data.mapper.game

import com.fenlerel.core_storage.entity.psn.game.PSNGameUserProgressEntity
import com.fenlerel.psn_domain.model.game.PSNGameUserProgress

fun PSNGameUserProgressEntity.toUserProgress(): PSNGameUserProgress  =
    PSNGameUserProgress(
        gameId = gameId,
        userId = userId,
        progress = progress,
        bronze = bronze,
        silver = silver,
        gold = gold,
        platinum = platinum
    )

fun PSNGameUserProgress.toEntity(): PSNGameUserProgressEntity  =
    PSNGameUserProgressEntity(
        gameId = gameId,
        userId = userId,
        progress = progress,
        bronze = bronze,
        silver = silver,
        gold = gold,
        platinum = platinum
    )
