/*
 * Runs a one-shot background refresh for an account. It updates the stored user, then fetches
 * games and friends, and reports both lists through a callback. The refresh is started without a
 * caller-owned scope.
 */
package com.fenlerel.psn_data.repository

import android.content.Context
import com.fenlerel.psn_domain.model.user.PSNUserUpdateResult
import com.fenlerel.psn_domain.repository.PSNFriendRepository
import com.fenlerel.psn_domain.repository.PSNGameRepository
import com.fenlerel.psn_domain.repository.PSNUserRepository
import com.fenlerel.psn_domain.repository.PSNUserUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PSNUserUpdaterImpl(
    private val userRepository: PSNUserRepository,
    private val gameRepository: PSNGameRepository,
    private val friendRepository: PSNFriendRepository,
) : PSNUserUpdater {
    override fun updatePsnUser(
        accountId: String,
        uuid: String,
        onlineId: String,
        areaXUserId: String,
        context: Context,
        handler: (PSNUserUpdateResult) -> Unit,
    ) {
        // GlobalScope is not cancelled with any caller, and the handler runs on an IO thread
        // rather than the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            // start update of user with trophy summary
            userRepository.updateUser(accountId, uuid)

            // get games and friends
            val games =
                gameRepository.fetchGames(accountId, true, areaXUserId, context)
                    .getOrNull() ?: emptyList()
            // A failed fetch yields an empty list. Friends are reduced to unique account IDs, so
            // two entries sharing one ID give a single element.
            val friends = friendRepository.fetchFriends(accountId, onlineId, true)
                .getOrNull()
                ?.map { it.accountId }
                ?.distinct() ?: emptyList()

            // Called once per launch, including when both fetches failed and both lists are empty.
            handler(PSNUserUpdateResult(games, friends))
        }
    }

}
