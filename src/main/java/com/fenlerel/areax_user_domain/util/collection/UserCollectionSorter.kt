/*
 * Produces the ordered list of platforms shown for a user's collection, optionally dropping the
 * ones listed as hidden in display settings. sortCollection pulls the user, settings and platform
 * list from UserRepository and yields an empty list when no user is loaded.
 * sortCollectionPlatforms does the filtering and ordering for any given user and settings.
 */
package com.fenlerel.areax_user_domain.util.collection

import com.fenlerel.areax_user_domain.model.collection.CollectionSortType
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.areax_user_domain.repository.UserRepository
import com.fenlerel.game_domain.model.game.Platform

object UserCollectionSorter {

    fun sortCollection(
        sortType: CollectionSortType,
        userRepository: UserRepository,
        removeHidden: Boolean,
        includeAll: Boolean
    ): List<Platform> {
        return userRepository.user()?.let {
            sortCollectionPlatforms(sortType, it, removeHidden, includeAll, userRepository.settings(), userRepository.collectionPlatforms(includeAll))
        } ?: listOf()
    }

    fun sortCollectionPlatforms(
        sortType: CollectionSortType,
        user: User,
        removeHidden: Boolean,
        includeAll: Boolean,
        settings: UserSettings,
        // Read through the repository, which holds the fetched platforms of another user's profile.
        collectionPlatforms: List<Platform> = user.collectionPlatforms(includeAll)
    ): List<Platform> {
        val hiddenPlatforms = if (removeHidden) settings.displaySettings.collectionHiddenPlatforms else listOf()
        val visiblePlatforms = collectionPlatforms.filter { !hiddenPlatforms.contains(it) }
        // sortedBy and sortedByDescending are stable, so platforms with equal keys keep their
        // input order.
        return when (sortType) {
            CollectionSortType.ALPHABETICAL -> visiblePlatforms.sortedBy { it.platformName }
            CollectionSortType.RELEASE_EARLIEST -> visiblePlatforms.sortedBy { it.releaseOrder }
            CollectionSortType.RELEASE_LATEST -> visiblePlatforms.sortedByDescending { it.releaseOrder }
            CollectionSortType.TOTAL_GAMES -> {
                val collection = user.collection ?: listOf()
                val platforms = mutableListOf<Platform>()
                // Ranks platforms other than ALL by the number of distinct game ids stored on
                // each; a game stored twice on one platform counts once.
                platforms.addAll(visiblePlatforms.filter { it != Platform.ALL }.map { Pair(it, collection.filter { cg -> cg.platform == it }.distinctBy { cg -> cg.gameId }.size) }.sortedByDescending { it.second }.map { it.first })
                // ALL is then placed first whenever includeAll holds and it is not hidden, whether
                // or not collectionPlatforms contained it.
                if (includeAll && !hiddenPlatforms.contains(Platform.ALL)) platforms.add(0, Platform.ALL)
                platforms
            }
            CollectionSortType.CUSTOM -> {
                val sortedPlatforms = mutableListOf<Platform>()
                val customSort = settings.displaySettings.collectionPlatformOrder
                // The saved custom order comes first, limited to visible platforms, and the
                // remaining visible ones follow in input order. E.g. visible [X, Y, Z] with custom
                // order [Y, W] gives [Y, X, Z].
                sortedPlatforms.addAll(customSort.filter { !hiddenPlatforms.contains(it) && visiblePlatforms.contains(it) })
                visiblePlatforms.forEach {
                    if (!sortedPlatforms.contains(it)) sortedPlatforms.add(it)
                }
                return sortedPlatforms
            }
        }
    }
}
