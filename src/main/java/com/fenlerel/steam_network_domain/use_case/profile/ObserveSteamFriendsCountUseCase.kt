/*
 * Exposes a live friend count for one Steam id, read straight from the friend repository's
 * LiveData.
 */
package com.fenlerel.steam_network_domain.use_case.profile

import androidx.lifecycle.LiveData
import com.fenlerel.steam_domain.repository.SteamFriendRepository

class ObserveSteamFriendsCountUseCase (
    private val repository: SteamFriendRepository
) {

    operator fun invoke(steamId: String): LiveData<Int> {
        return repository.friendsCountLive(
            steamId = steamId
        )
    }
}
