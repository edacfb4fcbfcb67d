/*
 * Converts collected-game records between the network response, the stored entity and the domain
 * models. The platform is stored as its value and rebuilt with Platform.platform. Stored items
 * pair the row with an optional joined game.
 */
package com.fenlerel.areax_user_data.mapper

import com.fenlerel.areax_user_domain.model.collection.CollectedGame
import com.fenlerel.areax_user_domain.model.collection.CollectedGameItem
import com.fenlerel.core_networking.dto.response.areax.user.RspCollectedGame
import com.fenlerel.core_storage.entity.user.collection.CollectedGameDataEntity
import com.fenlerel.core_storage.entity.user.collection.CollectedGameEntity
import com.fenlerel.game_data.mapper.toGame
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform

/**
 * Only a missing gameId makes the result null. userId and id fall back to empty strings, and
 * collectedAt is passed through unchanged.
 */
internal fun RspCollectedGame.toCollectedGame(): CollectedGame? {
    return CollectedGame(
        gameId = gameId ?: return null,
        userId = userId.orEmpty(),
        platform = Platform.platform(platform),
        id = id.orEmpty(),
        collectedAt = collectedAt
    )
}

internal fun CollectedGame.toEntity(): CollectedGameDataEntity {
    return CollectedGameDataEntity(
        gameId = gameId,
        userId = userId,
        platform = platform.value,
        id = id,
        collectedAt = collectedAt
    )
}

internal fun CollectedGameDataEntity.toCollectedGame(): CollectedGame {
    return CollectedGame(
        gameId = gameId,
        userId = userId,
        platform = Platform.platform(platform),
        id = id,
        collectedAt = collectedAt
    )
}

/**
 * The row's gameId is not copied into the item. A missing joined game becomes a default Game(), so
 * the game field is never null.
 */
internal fun CollectedGameEntity.toCollectedGameItem(): CollectedGameItem {
    return CollectedGameItem(
        userId = data.userId,
        platform = Platform.platform(data.platform),
        id = data.id,
        collectedAt = data.collectedAt,
        game = game?.toGame() ?: Game()
    )
}
