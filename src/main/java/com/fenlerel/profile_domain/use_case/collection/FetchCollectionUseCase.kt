/*
 * Loads a user's collection for a platform. It prefers items the user repository already holds,
 * and otherwise fetches them from the collection repository and caches the result back into the
 * user repository.
 */
package com.fenlerel.profile_domain.use_case.collection

import com.fenlerel.areax_user_domain.model.collection.CollectedGameItem
import com.fenlerel.areax_user_domain.repository.CollectionRepository
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.game_domain.model.game.Platform

class FetchCollectionUseCase(private val repository: CollectionRepository) {
    suspend operator fun invoke(userRepository: ExternalUserRepository, platform: Platform): Result<List<CollectedGameItem>> {
        // Items already held by the user repository are returned without fetching
        if (userRepository.collectedGameItems(platform).isNotEmpty()) {
            return Result.success(userRepository.collectedGameItems(platform))
        }
        // A failure passes through unchanged and caches nothing; a successful list is cached in
        // the user repository and then returned as is.
        return repository.fetchCollectionItems(
            userId = userRepository.userId(),
            platform = platform
        ).map {
            userRepository.cacheCollection(it, platform)
            it
        }
    }
}
