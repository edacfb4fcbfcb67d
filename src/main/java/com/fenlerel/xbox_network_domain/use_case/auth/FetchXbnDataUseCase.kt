/*
 * Runs the sync after an Xbox network login in a fixed order. It first updates the stored XBN
 * user. Then, only when a logged-in user id is present, it matches games against that user and
 * creates connections from the account's friend ids. The logged-in user id is read again from the
 * repository at each step rather than kept in a local. If a step throws, the later steps do not
 * run.
 */
package com.fenlerel.xbox_network_domain.use_case.auth

import android.content.Context
import com.fenlerel.areax_user_domain.model.matching.GameMatchConfig
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.util.UserGameMatcher
import com.fenlerel.xbn_domain.repository.XBNFriendRepository
import com.fenlerel.xbn_domain.repository.XBNGameRepository
import com.fenlerel.xbn_domain.repository.XBNUserUpdater

class FetchXbnDataUseCase(
    private val updater: XBNUserUpdater,
    private val friendRepository: XBNFriendRepository,
    private val gameRepository: XBNGameRepository,
    private val connectionsRepository: ConnectionsRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val gameMatcher: UserGameMatcher
) {
    suspend operator fun invoke(xuid: String, gamerTag: String, context: Context) {
        // This update runs even when the user id is blank, so a blank id can reach the updater
        // before the early return below.
        updater.updateXbnUserSync(
            xuid = xuid,
            gamerTag = gamerTag,
            areaxUserId = loggedInUserRepository.userId(),
            context = context
        )

        // Without a logged-in user there is nothing to match or connect
        if (loggedInUserRepository.userId().isBlank()) return

        val games = gameRepository.cachedGames()
        gameMatcher.matchXbnGames(
            games = games,
            config = GameMatchConfig.signUpConfig,
            syncUser = loggedInUserRepository.settings().displaySettings.syncXbn,
            userId = loggedInUserRepository.userId()
        )

        // Friend ids are looked up by the XBN xuid, while the connections are created under the
        // logged-in user's id.
        val friendIds = friendRepository.friendIds(xuid)
        connectionsRepository.createConnectionsWithXbnFriendIds(
            ids = friendIds,
            userId = loggedInUserRepository.userId()
        )
    }
}
