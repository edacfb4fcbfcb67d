/*
 * Builds profile statistics for either the device user or an external user. It gathers games,
 * achievements and a friend count, then passes them with the two sort filters and the
 * hide-zero-achievements setting to XBNProfileStatsUtil.profileStats. The repository passed on
 * each call decides the path: an external repository supplies its own cached games, and any other
 * reads the shared game, achievement and friend repositories.
 */
package com.fenlerel.xbox_network_domain.use_case.profile

import android.content.Context
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepository
import com.fenlerel.xbn_domain.model.sort_filter.XBNDurationGraphSortFilterData
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository
import com.fenlerel.xbn_domain.repository.XBNFriendRepository
import com.fenlerel.xbn_domain.repository.XBNGameRepository
import com.fenlerel.xbox_network_domain.model.XBNProfileStats
import com.fenlerel.xbox_network_domain.util.XBNProfileStatsUtil

class XBNProfileStatsUseCase(
    private val gameRepository: XBNGameRepository,
    private val achievementRepository: XBNAchievementRepository,
    private val friendRepository: XBNFriendRepository,
    private val context: Context,
) {
    suspend operator fun invoke(
        userRepository: UserRepository,
        gamerscoreSortFilter: XBNDurationGraphSortFilterData,
        achievementsSortFilter: XBNDurationGraphSortFilterData,
    ): XBNProfileStats {
        // Without an Xbox network user, returns a default XBNProfileStats and computes nothing.
        val user = userRepository.xbnUser() ?: return XBNProfileStats()
        val settings = userRepository.settings().displaySettings
        val hideZeroAchievements = settings.hideZeroAchievements
        // External users are detected by repository type and get games only, with empty
        // achievements and zero friends.
        if (userRepository is ExternalUserRepository) {
            var games = userRepository.cachedXbnGames()
            // Games are fetched only when the external cache is empty; a failed fetch leaves the
            // list empty, and stats are still built from it.
            if (games.isEmpty()) {
                gameRepository.fetchGames(
                    user.xuid,
                    userRepository.userId(),
                    user.gamerTag,
                    false,
                    context,
                ).onSuccess {
                    games = it
                }
            }
            // External users have no cached achievements or friends here
            return XBNProfileStatsUtil.profileStats(
                games,
                listOf(),
                0,
                hideZeroAchievements,
                gamerscoreSortFilter,
                achievementsSortFilter,
            )
        } else {
            // This path reads only cached data and attempts no fetch, so the stats reflect
            // whatever was last stored.
            val games = gameRepository.cachedGames()
            val achievements = achievementRepository.allCachedAchievements()
            val totalFriends = friendRepository.totalFriends()
            return XBNProfileStatsUtil.profileStats(
                games,
                achievements,
                totalFriends,
                hideZeroAchievements,
                gamerscoreSortFilter,
                achievementsSortFilter,
            )
        }
    }
}
