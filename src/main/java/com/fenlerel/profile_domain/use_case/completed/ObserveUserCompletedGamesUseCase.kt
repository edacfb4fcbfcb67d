/*
 * Gives a live list of a user's completed games, using the repository's stream for every platform
 * when given Platform.ALL and its per-platform stream otherwise.
 */
package com.fenlerel.profile_domain.use_case.completed

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.completed.CompletedGameItem
import com.fenlerel.areax_user_domain.repository.CompletedGamesRepository
import com.fenlerel.game_domain.model.game.Platform

class ObserveUserCompletedGamesUseCase(
    private val repository: CompletedGamesRepository
) {
    operator fun invoke(userId: String, platform: Platform): LiveData<List<CompletedGameItem>> {
        // ALL is never passed down as a platform; it selects the overload without one.
        return if (platform == Platform.ALL) {
            repository.completedGamesLive(userId)
        } else {
            repository.completedGamesLive(userId, platform)
        }
    }
}
