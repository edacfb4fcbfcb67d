/*
 * Removes one game from a custom list through UserGamesRepository. Unlike deletion, the caller
 * supplies the user id instead of reading the logged-in user.
 */
package com.fenlerel.profile_domain.use_case.custom_list

import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.repository.UserGamesRepository

class RemoveGameFromListUseCase(
    private val repository: UserGamesRepository
) {

    suspend operator fun invoke(gameId: String, list: CustomList, userId: String): Result<Any> {
        return repository.removeGameFromCustomList(gameId, list, userId)
    }
}
