/*
 * Returns a user's collected games for one platform by handing the request to the collection
 * repository's cached lookup.
 */
package com.fenlerel.profile_domain.use_case.collection

import com.fenlerel.areax_user_domain.model.collection.CollectedGameItem
import com.fenlerel.areax_user_domain.repository.CollectionRepository
import com.fenlerel.game_domain.model.game.Platform

class CollectedGamesUseCase(private val repository: CollectionRepository) {
    suspend operator fun invoke(
        userId: String,
        platform: Platform,
        cacheGames: Boolean
    ): List<CollectedGameItem> {
        // The cacheGames flag passes through unchanged; what it does is decided by the repository.
        return repository.cachedCollection(userId, platform, cacheGames)
    }
}
