/*
 * Converts completed-game records between the network response, the stored row and the domain
 * models. A response becomes a CompletedGame, and toEntity turns that into a storable row. The row
 * keeps the platform as platform.value, and Platform.platform rebuilds it on the way back. The
 * joined CompletedGameEntity yields the list item, which carries the resolved Game instead of the
 * game id.
 */
package com.fenlerel.areax_user_data.mapper

import com.fenlerel.areax_user_domain.model.completed.CompletedGame
import com.fenlerel.areax_user_domain.model.completed.CompletedGameItem
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.areax.user.RspCompletedGame
import com.fenlerel.core_storage.entity.user.completed.CompletedGameDataEntity
import com.fenlerel.core_storage.entity.user.completed.CompletedGameEntity
import com.fenlerel.game_data.mapper.toGame
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform

fun RspCompletedGame.toCompletedGame(): CompletedGame? {
    // A response without a game id cannot be keyed, so the whole record is dropped and the caller
    // gets null.
    val gameId = gameId ?: return null

    return CompletedGame(
        gameId = gameId,
        userId = userId.orEmpty(),
        platform = Platform.platform(platform),
        id = id.orEmpty(),
        completedAt = completedAt,
        duration = duration.orZero()
    )
}

fun CompletedGame.toEntity(): CompletedGameDataEntity {
    return CompletedGameDataEntity(
        gameId = gameId,
        userId = userId,
        platform = platform.value,
        id = id,
        completedAt = completedAt,
        duration = duration
    )
}

fun CompletedGameDataEntity.toCompletedGame(): CompletedGame {
    return CompletedGame(
        gameId = gameId,
        userId = userId,
        platform = Platform.platform(platform),
        id = id,
        completedAt = completedAt,
        duration = duration
    )
}

/**
 * When no game row was joined, the item is still built, with an empty Game() in place of the
 * details.
 */
fun CompletedGameEntity.toCompletedGameItem(): CompletedGameItem {
    return CompletedGameItem(
        userId = this.data.userId,
        platform = Platform.platform(this.data.platform),
        id = this.data.id,
        completedAt = this.data.completedAt,
        duration = this.data.duration,
        game = this.game?.toGame() ?: Game()
    )
}
