/*
 * Converts favourite-game records from the network response to the domain model, then to a
 * storable row and back, and turns the joined entity into a display item. The response's position
 * becomes the order field. The platform is stored as platform.value and rebuilt through
 * Platform.platform.
 */
package com.fenlerel.areax_user_data.mapper

import com.fenlerel.areax_user_domain.model.favourite.FavouriteGame
import com.fenlerel.areax_user_domain.model.favourite.FavouriteGameItem
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.areax.user.RspFavouriteGame
import com.fenlerel.core_storage.entity.user.favourite.FavouriteGameDataEntity
import com.fenlerel.core_storage.entity.user.favourite.FavouriteGameEntity
import com.fenlerel.game_data.mapper.toGame
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform

fun RspFavouriteGame.toFavouriteGame(): FavouriteGame? {
    // Both id and gameId are required; if either is null, the elvis return makes the function give
    // null instead of a partial favourite.
    return FavouriteGame(
        id = id ?: return null,
        gameId = this.gameId ?: return null,
        userId = this.userId.orEmpty(),
        platform = Platform.platform(this.platform),
        order = position.orZero()
    )
}

fun FavouriteGame.toEntity(): FavouriteGameDataEntity {
    return FavouriteGameDataEntity(
        gameId = gameId,
        userId = userId,
        platform = platform.value,
        order = order,
        id = id
    )
}

fun FavouriteGameDataEntity.toFavouriteGame(): FavouriteGame {
    return FavouriteGame(
        id = id,
        gameId = gameId,
        userId = userId,
        platform = Platform.platform(this.platform),
        order = order
    )
}

/**
 * The item keeps order and drops both ids, using an empty Game() when no game row was joined.
 */
fun FavouriteGameEntity.toFavouriteGameItem(): FavouriteGameItem {
    return FavouriteGameItem(
        userId = this.data.userId,
        platform = Platform.platform(this.data.platform),
        order = this.data.order,
        game = this.game?.toGame() ?: Game()
    )
}
