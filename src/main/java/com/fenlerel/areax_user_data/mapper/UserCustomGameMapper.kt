/*
 * Copies a stored custom-game row, holding the per-user cover, artwork variants, logo and name for
 * a game, field by field into the UserCustomGame domain model.
 */
package com.fenlerel.areax_user_data.mapper

import com.fenlerel.areax_user_domain.model.game.UserCustomGame
import com.fenlerel.core_storage.entity.user.game.UserGameCustomDataEntity

internal fun UserGameCustomDataEntity.toCustomGame(): UserCustomGame {
    return UserCustomGame(
        userId = this.userId,
        gameId = this.gameId,
        cover = cover,
        artwork = this.artwork,
        landscapeArtwork = this.landscapeArtwork,
        logo = this.logo,
        reviewArtwork = this.reviewArtwork,
        name = this.name
    )
}
