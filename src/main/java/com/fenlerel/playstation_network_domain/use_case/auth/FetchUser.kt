/*
 * Refreshes a PSN user profile, then syncs that account's games and friends into the app's own
 * user data as side effects. The profile update must succeed first, because its id and onlineId
 * drive the friend fetch, and its failure is returned at once. The game and friend fetches then
 * run one after the other, and their failures are ignored. The result therefore reports only the
 * profile update.
 */
package com.fenlerel.playstation_network_domain.use_case.auth

import android.content.Context
import com.fenlerel.areax_user_domain.model.matching.GameMatchConfig
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.util.UserGameMatcher
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.psn_domain.repository.PSNFriendRepository
import com.fenlerel.psn_domain.repository.PSNGameRepository
import com.fenlerel.psn_domain.repository.PSNUserRepository

class FetchUser(
    private val repository: PSNUserRepository,
    private val friendRepository: PSNFriendRepository,
    private val gameRepository: PSNGameRepository,
    private val connectionsRepository: ConnectionsRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val gameMatcher: UserGameMatcher,
    private val context: Context
) {
    suspend operator fun invoke(
        accountId: String,
        accountUUID: String,
        areaXUserId: String
    ): Result<PSNUser> {
        val user = repository.updateUser(accountId, accountUUID).getOrElse { e ->
            return Result.failure(e)
        }

        // Both follow-up branches skip their work when the logged-in user id is blank. Game
        // matching uses the sign-up config and the user's PSN sync display setting.
        gameRepository.fetchGames(accountId, true, areaXUserId, context)
            .onSuccess { games ->
                if (loggedInUserRepository.userId().isNotBlank()) {
                    gameMatcher.matchPsnGames(
                        games,
                        GameMatchConfig.signUpConfig,
                        loggedInUserRepository.settings().displaySettings.syncPsn,
                        loggedInUserRepository.userId()
                    )
                }
            }

        friendRepository.fetchFriends(user.id, user.onlineId, true)
            .onSuccess { friends ->
                if (loggedInUserRepository.userId().isNotBlank()) {
                    connectionsRepository.createConnectionsWithPsnFriendIds(
                        friends.map { it.accountId }, loggedInUserRepository.userId()
                    )
                }
            }

        return Result.success(user)
    }
}
