/*
 * Finds the URLs for a user's custom cover and artwork images of a game. If the user has no custom
 * entry for the game, both URLs are empty strings. Otherwise each URL is fetched only when its
 * flag is set or force is true, and a null result from the repository becomes an empty string.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.model.user.UserGameImageType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.games_domain.model.CustomGameImageData

class CustomGameImageUrlsUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val userImageRepository: UserImageRepository
) {

    operator fun invoke(
        gameId: String,
        force: Boolean
    ): CustomGameImageData {
        val userGame = loggedInUserRepository.user()?.customGames?.firstOrNull { it.gameId == gameId }
        return if (userGame != null) {
            // The cover and artwork URLs are decided independently. For example, if only the cover
            // flag is set and force is false, artworkUrl is empty.
            CustomGameImageData(
                coverUrl = if (userGame.cover || force) {
                    userImageRepository.imageUrl(
                        imageId = UserGameImageType.COVER.url(gameId),
                        userId = loggedInUserRepository.userId()
                    ).orEmpty()
                } else {
                    ""
                },
                artworkUrl = if (userGame.artwork || force) {
                    userImageRepository.imageUrl(
                        imageId = UserGameImageType.ARTWORK.url(gameId),
                        userId = loggedInUserRepository.userId()
                    ).orEmpty()
                } else {
                    ""
                }
            )
        } else {
            // This branch also covers the case where no user is logged in, because user() then
            // returns null.
            CustomGameImageData(coverUrl = "", artworkUrl = "")
        }
    }
}
