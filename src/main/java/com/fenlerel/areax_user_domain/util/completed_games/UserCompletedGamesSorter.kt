/*
 * Produces the ordered list of platforms to show for a user's completed games. sortCompleted reads
 * the user, settings and platforms from the repository and delegates to sortCompletedPlatforms,
 * which removes hidden platforms on request and then orders the rest by the chosen sort type.
 */
package com.fenlerel.areax_user_domain.util.completed_games

import com.fenlerel.areax_user_domain.model.collection.CollectionSortType
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.areax_user_domain.repository.UserRepository
import com.fenlerel.game_domain.model.game.Platform

object UserCompletedGamesSorter {
    fun sortCompleted(sortType: CollectionSortType, userRepository: UserRepository, removeHidden: Boolean, includeAll: Boolean): List<Platform> {
        val user = userRepository.user()
        // With no user available there is nothing to sort, so the result is empty.
        if (user == null) {
            return listOf()
        }

        return sortCompletedPlatforms(sortType, user, removeHidden, includeAll, userRepository.settings(), userRepository.completedPlatforms(includeAll))
    }

    // The platforms are read through the repository, which holds the fetched platforms of another user's profile.
    fun sortCompletedPlatforms(sortType: CollectionSortType, user: User, removeHidden: Boolean, includeAll: Boolean, settings: UserSettings,
                               platforms: List<Platform> = user.completedPlatforms(includeAll)): List<Platform> {
        var completedPlatforms = platforms
        // When removeHidden is false the hidden list is empty, so the filter keeps every platform.
        val hiddenPlatforms = if (removeHidden) settings.displaySettings.completedHiddenPlatforms else listOf()
        completedPlatforms = completedPlatforms.filterNot { hiddenPlatforms.contains(it) }

        when (sortType) {
            CollectionSortType.TOTAL_GAMES -> {
                val collection = user.collection ?: listOf()
                // ALL is left out of the count; each platform's count is the number of distinct
                // game ids in user.collection, so two entries for one game on a platform count as
                // 1.
                var collectionPlatforms = completedPlatforms.filterNot { it == Platform.ALL }.map {
                    val collectionCount = collection.filter { game -> game.platform == it }.distinctBy { it.gameId }.size
                    return@map Pair(it, collectionCount)
                }
                // The descending sort is stable, so platforms with equal counts keep their input
                // order.
                collectionPlatforms = collectionPlatforms.sortedByDescending { it.second }
                val result = collectionPlatforms.map { it.first }.toMutableList()

                // ALL is put first only when it is requested and not hidden.
                if (includeAll && !hiddenPlatforms.contains(Platform.ALL)) {
                    result.add(0, Platform.ALL)
                }

                return result
            }

            CollectionSortType.CUSTOM -> {
                val order = settings.displaySettings.completedPlatformOrder
                // The saved order comes first, limited to present and unhidden platforms, and the
                // rest follow in input order; for example, order [B, A] with platforms [A, B, C]
                // gives [B, A, C].
                val result = order.filterNot { hiddenPlatforms.contains(it) || !completedPlatforms.contains(it) }.toMutableList()

                completedPlatforms.forEach { platform ->
                    if (!result.contains(platform)) {
                        result.add(platform)
                    }
                }

                return result
            }

            CollectionSortType.ALPHABETICAL -> {
                return completedPlatforms.sortedBy { it.platformName }
            }
            CollectionSortType.RELEASE_EARLIEST -> {
                // Ascending releaseOrder, while RELEASE_LATEST below reverses it.
                return completedPlatforms.sortedBy{ it.releaseOrder }
            }
            CollectionSortType.RELEASE_LATEST -> {
                return completedPlatforms.sortedByDescending { it.releaseOrder }
            }
        }
    }
}
