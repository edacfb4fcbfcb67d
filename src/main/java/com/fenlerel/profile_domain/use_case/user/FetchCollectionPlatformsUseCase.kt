/*
 * Fetches the platforms in a user's collection, turning a failed Result into an empty list so
 * callers never see the error.
 */
package com.fenlerel.profile_domain.use_case.user

import com.fenlerel.areax_user_domain.repository.CollectionRepository
import com.fenlerel.game_domain.model.game.Platform

class FetchCollectionPlatformsUseCase(
    private val collectionRepository: CollectionRepository
) {
    suspend operator fun invoke(userId: String): List<Platform> {

        val result = collectionRepository.collectionPlatforms(
            userId = userId
        )

        // getOrThrow cannot throw here, because the failure case was ruled out first.
        return if (result.exceptionOrNull() == null)
            result.getOrThrow()
        else
            listOf()
    }
}
