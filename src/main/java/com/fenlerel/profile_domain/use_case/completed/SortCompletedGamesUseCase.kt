/*
 * Orders a list of completed games by handing it, the sort and filter choice and the list tags to
 * CompletedGamesSorter. The class keeps no state of its own.
 */
package com.fenlerel.profile_domain.use_case.completed

import com.fenlerel.areax_user_domain.model.completed.CompletedGameItem
import com.fenlerel.areax_user_domain.model.completed.CompletedGamesSortFilterData
import com.fenlerel.profile_domain.util.completed.CompletedGamesSorter
import com.fenlerel.tags_domain.model.UserListTag

/**
 * Has no dependencies, so it can be built without arguments and reused freely.
 */
class SortCompletedGamesUseCase {
    operator fun invoke(
        completedGames: List<CompletedGameItem>,
        sortFilter: CompletedGamesSortFilterData,
        tags: List<UserListTag>
    ) : List<CompletedGameItem> {
        return CompletedGamesSorter.sortCompletedGames(
            completedGames = completedGames,
            sortFilterData = sortFilter,
            tags = tags
        )
    }
}
