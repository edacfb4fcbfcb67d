/*
 * Converts backlog entries between the network response, the stored data entity and the domain
 * models. Platforms are carried as a CSV string in storage and as a parsed list in the domain.
 * Stored items pair the entry with an optional joined game.
 */
package com.fenlerel.areax_user_data.mapper

import com.fenlerel.areax_user_domain.model.backlog.BacklogGame
import com.fenlerel.areax_user_domain.model.backlog.BacklogGameItem
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.areax.user.RspBacklogGame
import com.fenlerel.core_storage.entity.user.backlog.BacklogGameDataEntity
import com.fenlerel.core_storage.entity.user.backlog.BacklogGameEntity
import com.fenlerel.game_data.mapper.toGame
import com.fenlerel.game_domain.extensions.csv
import com.fenlerel.game_domain.extensions.csvToPlatforms
import com.fenlerel.game_domain.model.game.Game

/**
 * Only gameId is required here. A null platforms string becomes an empty list, unlike in the
 * entity mapper below.
 */
internal fun RspBacklogGame.toBacklogGame(): BacklogGame? {
    return BacklogGame(
        gameId = gameId ?: return null,
        id = id.orEmpty(),
        platforms = platforms?.csvToPlatforms().orEmpty(),
        position = position.orZero(),
        userId = userId.orEmpty()
    )
}

/**
 * This is stricter than toBacklogGame: a missing platforms CSV also yields null. Such a response
 * can still become a domain BacklogGame, but it is skipped by this storage path.
 */
internal fun RspBacklogGame.toEntity(): BacklogGameDataEntity? {
    return BacklogGameDataEntity(
        gameId = gameId ?: return null,
        id = id.orEmpty(),
        platformsCsv = platforms ?: return null,
        position = position.orZero(),
        userId = userId.orEmpty()
    )
}

/**
 * Platforms are written with csv() and read back with csvToPlatforms(), so the two formats must
 * stay in agreement.
 */
internal fun BacklogGame.toEntity(): BacklogGameDataEntity {
    return BacklogGameDataEntity(
        gameId = gameId,
        id = id,
        platformsCsv = platforms.csv(),
        position = position,
        userId = userId
    )
}

internal fun BacklogGameDataEntity.toBacklogGame(): BacklogGame {
    return BacklogGame(
        gameId = gameId,
        id = id,
        platforms = platformsCsv.csvToPlatforms(),
        position = position,
        userId = userId
    )
}

/**
 * The data row's gameId is not copied into the item. A missing joined game is replaced by a
 * default Game(), so the game field is never null.
 */
internal fun BacklogGameEntity.toBacklogGameItem(): BacklogGameItem {
    return BacklogGameItem(
        id = data.id,
        platforms = data.platformsCsv.csvToPlatforms(),
        position = data.position,
        userId = data.userId,
        game = game?.toGame() ?: Game()
    )
}
