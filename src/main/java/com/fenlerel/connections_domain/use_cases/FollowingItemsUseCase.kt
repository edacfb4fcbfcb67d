/*
 * Builds display rows for followed users by matching each one against the cached PSN, Xbox and
 * Steam friend lists on the platform id the user stores. Rows come out sorted by username,
 * ignoring case. Where a platform has no match, the row keeps the id but leaves that platform's
 * name empty.
 */
package com.fenlerel.connections_domain.use_cases

import com.fenlerel.areax_user_domain.model.user.UserSearchResult
import com.fenlerel.connections_domain.model.ConnectionItem
import com.fenlerel.psn_domain.repository.PSNFriendRepository
import com.fenlerel.steam_domain.repository.SteamFriendRepository
import com.fenlerel.xbn_domain.repository.XBNFriendRepository

class FollowingItemsUseCase(
    private val psnFriendRepository: PSNFriendRepository,
    private val xbnFriendRepository: XBNFriendRepository,
    private val steamFriendRepository: SteamFriendRepository
) {

    suspend operator fun invoke(users: List<UserSearchResult>): List<ConnectionItem> {
        // Empty input returns early and skips all three cache reads.
        if (users.isEmpty()) return emptyList()

        // Each cache is read once up front, so every user is matched by a linear scan of these
        // in-memory lists.
        val psnFriends = psnFriendRepository.cachedFriends()
        val xbnFriends = xbnFriendRepository.cachedFriends()
        val steamFriends = steamFriendRepository.cachedFriends()
        return users
            .sortedBy { it.username.lowercase() }
            .map { user ->
                val psn = psnFriends.firstOrNull { it.accountId == user.psnId && it.accountId.isNotBlank() }
                val xbn = xbnFriends.firstOrNull { it.xuid == user.xbnId && it.xuid.isNotBlank() }
                val steam = steamFriends.firstOrNull { it.steamId == user.steamId && it.steamId.isNotBlank() }
                // Example: a psnId that is missing from the PSN cache gives psnUsername "" while
                // psnId is still copied.
                ConnectionItem(
                    id = user.userId,
                    username = user.username,
                    avatarId = user.avatarId,
                    premiumTier = user.premiumTier,
                    psnId = user.psnId,
                    psnUsername = psn?.onlineId ?: "",
                    xbnId = user.xbnId,
                    xbnUsername = xbn?.gamerTag ?: "",
                    steamId = user.steamId,
                    steamUsername = steam?.personaName ?: ""
                )
            }
    }
}
