/*
 * Returns a user's platinums: the platinum repository serves the own user's, while an external
 * user's are derived from their games, fetched and cached when none are cached.
 */
package com.fenlerel.playstation_network_domain.use_case.platinum

import android.content.Context
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepository
import com.fenlerel.psn_domain.model.platinum.PSNPlatinum
import com.fenlerel.psn_domain.repository.PSNGameRepository
import com.fenlerel.psn_domain.repository.PSNPlatinumRepository

class PSNPlatinumsUseCase (
    private val platinumRepository: PSNPlatinumRepository,
    private val gameRepository: PSNGameRepository,
    private val context: Context
) {
    suspend operator fun invoke(userRepository: UserRepository): List<PSNPlatinum> {
        //If this is the user's own platinums
        if (userRepository !is ExternalUserRepository) {
            return platinumRepository.platinums()
        }

        // With no PSN user there is no account to look up, so the result is an empty list.
        val psnUser = userRepository.psnUser() ?: return listOf()
        val pfAccountId = psnUser.id

        var games = userRepository.cachedPsnGames()
        // Only an empty cache triggers a fetch; if it fails, games stays empty and so does the
        // result.
        if (games.isEmpty()) {
            val gameResult = gameRepository.fetchGames(pfAccountId, cacheResults = false, areaXUserId = userRepository.userId(), context)
            if (gameResult.isSuccess) {
                games = gameResult.getOrThrow()
                userRepository.cachePsnGames(games)
            }
        }

        // Keeps games whose platinum progress is above zero, each mapped to a platinum tagged with
        // this account id.
        return games
            .filter { g -> g.userProgress.platinum > 0 }
            .map { g -> g.toPlatinum(pfAccountId) }
    }
}
