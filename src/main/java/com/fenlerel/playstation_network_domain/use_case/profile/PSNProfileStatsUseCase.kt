/*
 * Builds PSN profile statistics through PSNProfileStatProvider, with separate paths for an
 * external user and the device user. A missing PSN user returns an empty stats object. An external
 * user's figures come only from that user's games, taken from its repository cache or fetched once
 * and cached. The device user's figures combine cached games, trophy stats, friend count, rarity
 * type and next division.
 */
package com.fenlerel.playstation_network_domain.use_case.profile

import android.content.Context
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepository
import com.fenlerel.playstation_network_domain.model.PSNProfileStats
import com.fenlerel.playstation_network_domain.util.PSNProfileStatProvider
import com.fenlerel.psn_domain.model.sort_filter.PSNProfileTrophyDurationSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyTypeFilter
import com.fenlerel.psn_domain.model.user.PSNTrophyDivision
import com.fenlerel.psn_domain.repository.PSNFriendRepository
import com.fenlerel.psn_domain.repository.PSNGameRepository
import com.fenlerel.psn_domain.repository.PSNTrophyRepository

class PSNProfileStatsUseCase(
    private val gameRepository: PSNGameRepository,
    private val trophyRepository: PSNTrophyRepository,
    private val friendsRepository: PSNFriendRepository,
    private val context: Context,
) {
    suspend operator fun invoke(
        userRepository: UserRepository,
        nextDivision: PSNTrophyDivision,
        rarityTrophyType: PSNTrophyTypeFilter,
        trophyDurationSortFilter: PSNProfileTrophyDurationSortFilterData,
    ): PSNProfileStats {
        // Without a PSN user there is nothing to compute, so a default PSNProfileStats() returns
        // before any repository is queried.
        val psnUser = userRepository.psnUser() ?: return PSNProfileStats()
        val hideZero = userRepository.settings().displaySettings.hideZeroTrophies
        // In this branch nextDivision, rarityTrophyType and trophyDurationSortFilter are not used,
        // and trophy and friend repositories are never called.
        if(userRepository is ExternalUserRepository) {
            var games = userRepository.cachedPsnGames()

            // A non-empty cache means no network call is made.
            if(games.isNotEmpty()) {
                return PSNProfileStatProvider.externalUserProfileStats(
                    games = games,
                    user = psnUser,
                    ignoreZeroTrophyGames = userRepository.settings().displaySettings.hideZeroTrophies
                )
            }

            // No cached games for this external user: fetch them and cache on success
            gameRepository.fetchGames(psnUser.id, false, userRepository.userId(), context).onSuccess {
                // games is only reassigned on success; on failure it stays the empty cached list,
                // and stats are built from that.
                games = it
                userRepository.cachePsnGames(it)
            }

            return PSNProfileStatProvider.externalUserProfileStats(
                games = games,
                user = psnUser,
                ignoreZeroTrophyGames = userRepository.settings().displaySettings.hideZeroTrophies
            )
        }


        // hideZero filters both the trophy stats query and the provider's own game handling, so
        // both use the same rule.
        return PSNProfileStatProvider.profileStats(
            games = gameRepository.cachedGames(),
            trophyStats = trophyRepository.trophyStats(
                ignoreZeroTrophyGames = hideZero,
                sortFilter = trophyDurationSortFilter,
            ),
            user = psnUser,
            ignoreZeroTrophyGames = hideZero,
            totalFriends = friendsRepository.totalFriends(psnUser.id),
            rarityTrophyType = rarityTrophyType,
            nextTrophyDivision = nextDivision,
        )
    }
}
