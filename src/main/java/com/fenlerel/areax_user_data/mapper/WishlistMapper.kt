/*
 * Converts wishlist entries between network responses, stored entities and domain models. Storage
 * keeps the platform as its raw value, and reads turn it into a Platform through
 * Platform.platform. The response field position becomes order. Joined entities that carry game
 * details become WantedGameItem values for display.
 */
package com.fenlerel.areax_user_data.mapper

import com.fenlerel.areax_user_domain.model.wishlist.WantedGame
import com.fenlerel.areax_user_domain.model.wishlist.WantedGameItem
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.areax.user.RspWishlistGame
import com.fenlerel.core_storage.entity.user.wishlist.WantedGameDataEntity
import com.fenlerel.core_storage.entity.user.wishlist.WantedGameEntity
import com.fenlerel.game_data.mapper.toGame
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform

/**
 * Converts a network response into a [WantedGame] model.
 */
fun RspWishlistGame.toWantedGame() : WantedGame? {
    // Only a missing id or gameId yields null. A missing userId becomes an empty string, and
    // position goes through orZero.
    return WantedGame(
        id = id ?: return null,
        gameId = gameId ?: return null,
        userId = userId.orEmpty(),
        platform = Platform.platform(platform),
        order = position.orZero()
    )
}

/**
 * Converts a network response into a [WantedGameDataEntity] entity.
 */
fun RspWishlistGame.toEntity() : WantedGameDataEntity? {
    // Stricter than toWantedGame: userId and the raw platform must also be present, because the
    // entity stores them as given.
    return WantedGameDataEntity(
        id = id ?: return null,
        gameId = gameId ?: return null,
        userId = userId ?: return null,
        platform = platform ?: return null,
        order = position.orZero()
    )
}

/**
 * Converts a [WantedGame] model into a [WantedGameDataEntity] entity.
 */
fun WantedGame.toEntity() : WantedGameDataEntity {
    return WantedGameDataEntity(
        id = id,
        gameId = gameId,
        userId = userId,
        platform = platform.value,
        order = order
    )
}

/**
 * Converts a [WantedGameDataEntity] entity into a [WantedGame] model.
 */
fun WantedGameDataEntity.toWantedGame() : WantedGame {
    return WantedGame(
        id = id,
        gameId = gameId,
        userId = userId,
        platform = Platform.platform(platform),
        order = order
    )
}

/**
 * Converts a [WantedGameEntity] entity into a [WantedGameItem] model.
 */
fun WantedGameEntity.toWishlistItem() : WantedGameItem {
    // The entry id and gameId are not copied. The game comes from the join and falls back to a
    // default Game() when it is absent.
    return WantedGameItem(
        userId = data.userId,
        platform = Platform.platform(data.platform),
        order = data.order,
        game = game?.toGame() ?: Game()
    )
}
