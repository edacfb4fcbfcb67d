/*
 * Provides a live list of a user's collected games, choosing the repository query by platform.
 */
package com.fenlerel.profile_domain.use_case.collection

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.collection.CollectedGameItem
import com.fenlerel.areax_user_domain.repository.CollectionRepository
import com.fenlerel.game_domain.model.game.Platform

class ObserveCollectedGamesUseCase(private val repository: CollectionRepository) {
    operator fun invoke(
        userId: String,
        platform: Platform
    ): LiveData<List<CollectedGameItem>> {
        // Platform.ALL means no platform filter, so the query without a platform is used; any
        // other platform is passed on to filter by it.
        return when (platform) {
            Platform.ALL -> repository.collectionLive(userId)
            else -> repository.collectionLive(userId, platform)
        }
    }
}
