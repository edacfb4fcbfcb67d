/*
 * Builds cover and artwork URLs for a game. For each image it picks either a user-uploaded custom
 * image or the default game image API. The custom-game record comes from the caller or, when that
 * is null, from the logged-in user's custom games.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.model.feature.PremiumFeature
import com.fenlerel.areax_user_domain.model.game.UserCustomGame
import com.fenlerel.areax_user_domain.model.user.UserGameImageType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.games_domain.model.CustomGameImageData

class GameImageUrlsUseCase(
    private val userRepository: LoggedInUserRepository,
    private val userImageRepository: UserImageRepository,
    private val gameImageApi: GameImageApi,
) {
    operator fun invoke(
        gameId: String,
        customGame: UserCustomGame?,
    ): CustomGameImageData {
        // A customGame passed in by the caller is used even without premium access. The
        // GAME_IMAGES check applies only to the fallback lookup by gameId.
        val custom = customGame ?: run {
            if (userRepository.accessToFeature(PremiumFeature.GAME_IMAGES)) {
                userRepository.user()?.customGames?.firstOrNull { it.gameId == gameId }
            } else {
                null
            }
        }

        // Each flag is checked on its own, so a custom cover with no custom artwork gives a user
        // cover URL and a default artwork URL. A null record or a false flag falls back to the
        // API. A null user image URL becomes an empty string.
        return CustomGameImageData(
            coverUrl = if (custom?.cover == true) {
                userImageRepository.imageUrl(
                    imageId = UserGameImageType.COVER.url(gameId),
                    userId = userRepository.userId(),
                ).orEmpty()
            } else {
                gameImageApi.url(gameId, GameImageType.COVER.key)
            },
            artworkUrl = if (custom?.artwork == true) {
                userImageRepository.imageUrl(
                    imageId = UserGameImageType.ARTWORK.url(gameId),
                    userId = userRepository.userId(),
                ).orEmpty()
            } else {
                gameImageApi.url(gameId, GameImageType.MAIN_ARTWORK.key)
            },
        )
    }
}
