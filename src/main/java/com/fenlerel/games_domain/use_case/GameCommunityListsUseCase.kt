package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.model.list.CommunityList
import com.fenlerel.areax_user_domain.repository.GameCommunityRepository

class GameCommunityListsUseCase(
    private val repository: GameCommunityRepository
) {
    suspend operator fun invoke(
        gameId: String,
        page: Int,
        pageSize: Int
    ): Result<List<CommunityList>> {
        // Paging and errors are left entirely to the repository; a success with no list is empty.
        return repository.communityLists(gameId, page, pageSize).map { it.orEmpty() }
    }
}
