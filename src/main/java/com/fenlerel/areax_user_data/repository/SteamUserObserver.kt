package com.fenlerel.areax_user_data.repository

import com.fenlerel.steam_domain.model.SteamUser

public class SteamUserObserver(private val repository: LoggedInUserRepositoryImpl) : Function1<SteamUser?, Unit> {
    override fun invoke(user: SteamUser?) {
        // Only a Steam user matching the logged-in user is published; null is ignored
        if (user != null) {
            // Unlike the PSN and Xbox observers, a null leaves the previous Steam user published;
            // LogoutSteamAction clears it.
            if (user.steamId == repository.user()?.steamId) {
                repository._steamUser.value = user
            }
        }
    }
}
