/*
 * Updates the platforms recorded for a game in the user's wishlist, backlog or favourites list.
 * The repository is given the matching list from the logged-in user so it can apply the change.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserGamesRepository
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform

class SaveUpdatedSelectionsUseCase(
    private val userGamesRepository: UserGamesRepository,
    private val userRepository: LoggedInUserRepository
) {

    suspend operator fun invoke(
        listType: UserListType,
        game: Game,
        platforms: List<Platform>,
    ): Result<Any> {
        // Unlike the other save use cases, a missing user yields success here, so callers see no
        // error.
        val user = userRepository.user() ?: return Result.success("")
        return when(listType) {
            UserListType.WISHLIST -> {
                // The wishlist stores a single platform: the first in the list, or Platform.NONE
                // when the list is empty.
                userGamesRepository.updateWishlistPlatform(
                    game,
                    platform = platforms.firstOrNull() ?: Platform.NONE,
                    wishlist = user.wishlist,
                    userId = user.id
                )
            }
            UserListType.BACKLOG -> {
                userGamesRepository.updateBacklogPlatforms(
                    game,
                    platforms = platforms,
                    backlog = user.backlog,
                    userId = user.id
                )
            }
            UserListType.FAVOURITES -> {
                userGamesRepository.updateFavouritesPlatforms(
                    game,
                    platforms = platforms,
                    favourites = user.favourites,
                    userId = user.id
                )
            }
            else -> {
                // Any other list type has no platform data to update, so it reports success.
                Result.success("")
            }
        }
    }
}
