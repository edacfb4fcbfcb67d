/*
 * Saves a new game order for one of the logged-in user's lists by choosing a repository from the
 * list type. Custom lists are saved whole with the new id list, while wishlist, backlog and
 * favourites pass the ids to their own reorder calls.
 */
package com.fenlerel.profile_domain.use_case.reorder

import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.repository.BacklogRepository
import com.fenlerel.areax_user_domain.repository.CustomListRepository
import com.fenlerel.areax_user_domain.repository.FavouritesRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.WantedGameRepository
import com.fenlerel.game_domain.model.game.Platform

class ReorderListUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val customListRepository: CustomListRepository,
    private val wantedGameRepository: WantedGameRepository,
    private val backlogRepository: BacklogRepository,
    private val favouritesRepository: FavouritesRepository
) {
    suspend operator fun invoke(listId: String, listType: UserListType, gameIds: List<String>, platform: Platform): Result<Any> {
        when (listType) {
            UserListType.CUSTOM -> {
                val list = loggedInUserRepository.user()
                    ?.lists
                    ?.firstOrNull { it.id == listId }

                if (list != null) {
                    // Replaces the list's game ids before the whole list is sent to the repository
                    // under the current user id.
                    list.gameIds = gameIds
                    return customListRepository.updateList(list, loggedInUserRepository.userId())
                }
                // An unknown custom list id fails with an exception that has no message.
                return Result.failure(Exception())
            }
            UserListType.WISHLIST -> {
                return wantedGameRepository.reorderGames(gameIds, loggedInUserRepository.userId())
            }
            UserListType.BACKLOG -> {
                return backlogRepository.reorderGames(gameIds, loggedInUserRepository.userId())
            }
            UserListType.FAVOURITES -> {
                // Favourites is the only branch that passes the platform.
                return favouritesRepository.reorderGames(gameIds, loggedInUserRepository.userId(), platform)
            }
            else -> {
                // Any other list type counts as having nothing to reorder and reports success.
                return Result.success("")
            }
        }
    }
}
