/*
 * Fetches PSN games for a user by delegating to the game repository along with the Context
 * captured at construction. It returns the repository's Result of games unchanged, forwarding the
 * cacheResults flag and both user ids in order.
 */
package com.fenlerel.playstation_network_domain.use_case.game

import android.content.Context
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.repository.PSNGameRepository

class FetchPsnGamesUseCase(
    private val repository: PSNGameRepository,
    private val context: Context
) {
    suspend operator fun invoke(
        userId: String,
        cacheResults: Boolean,
        areaXUserId: String
    ): Result<List<PSNGame>> {
        // Passes the stored Context through with the three arguments as given.
        return repository.fetchGames(
            userId,
            cacheResults,
            areaXUserId,
            context
        )
    }
}
