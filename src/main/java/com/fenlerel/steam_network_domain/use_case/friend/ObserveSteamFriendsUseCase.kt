package com.fenlerel.steam_network_domain.use_case.friend

import androidx.lifecycle.LiveData
import com.fenlerel.steam_domain.model.SteamUser
import com.fenlerel.steam_domain.repository.SteamFriendRepository

/**
 * Use case to observe changes to saved steam friends
 */
class ObserveSteamFriendsUseCase(
    private val repository: SteamFriendRepository
) {

    /**
     * Returns without suspending. Friend lists reach observers through the LiveData, not through
     * this call.
     */
    operator fun invoke(steamId: String) : LiveData<List<SteamUser>> {
        return repository.friendsLive(steamId)
    }
}
