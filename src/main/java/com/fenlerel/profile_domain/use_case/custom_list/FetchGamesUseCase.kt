/*
 * Fetches the games of a custom list by passing the list and the cache flag straight to
 * CustomListRepository, which decides how the flag is used.
 */
package com.fenlerel.profile_domain.use_case.custom_list

import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.repository.CustomListRepository
import com.fenlerel.game_domain.model.game.Game

class FetchGamesUseCase(
    private val repository: CustomListRepository
) {

    suspend operator fun invoke(list: CustomList, cache: Boolean): List<Game> {
        return repository.games(list, cache)
    }
}
