/*
 * For the logged-in user, fetches friends from each linked PSN, Xbox and Steam account and records
 * connections between the user and those friends. Each linked platform runs in its own GlobalScope
 * coroutine on Dispatchers.Default, so invoke returns without waiting. Only onSuccess is handled,
 * so a failed fetch creates no connections and is not reported.
 */
package com.fenlerel.onboarding_domain.use_cases

import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.psn_domain.repository.PSNFriendRepository
import com.fenlerel.steam_domain.repository.SteamFriendRepository
import com.fenlerel.xbn_domain.repository.XBNFriendRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CreateConnectionsUseCase(
    private val userRepository: LoggedInUserRepository,
    private val psnFriendRepository: PSNFriendRepository,
    private val xbnFriendRepository: XBNFriendRepository,
    private val steamFriendRepository: SteamFriendRepository,
    private val connectionsRepository: ConnectionsRepository,
) {
    operator fun invoke() {
        // Without a logged-in user nothing is launched. The user id captured here is used by all
        // three platforms.
        val user = userRepository.user() ?: return

        val psnAccount = userRepository.psnUser()
        psnAccount?.let {
            // GlobalScope is not tied to the caller, so the fetch keeps running after the invoking
            // screen is gone.
            GlobalScope.launch(Dispatchers.Default) {
                psnFriendRepository.fetchFriends(
                    onlineId = it.onlineId,
                    accountId = it.id,
                    cacheResults = true
                ).onSuccess {
                    // Connections are built from the friends' account IDs, not their online IDs.
                    connectionsRepository.createConnectionsWithPsnFriendIds(it.map { it.accountId }, user.id)
                }

            }
        }


        val xbnAccount = userRepository.xbnUser()
        xbnAccount?.let {
            GlobalScope.launch(Dispatchers.Default) {
                xbnFriendRepository.fetchAndCacheFriends(it.xuid).onSuccess {
                    connectionsRepository.createConnectionsWithXbnFriendIds(it.map { it.xuid }, user.id)
                }
            }
        }

        val steamAccount = userRepository.steamUser()
        steamAccount?.let {
            GlobalScope.launch(Dispatchers.Default) {
                steamFriendRepository.fetchFriends(it.steamId, cacheResults = true).onSuccess {
                    connectionsRepository.createConnectionsWithSteamFriendIds(it.map { it.steamId }, user.id)
                }
            }
        }
    }
}
