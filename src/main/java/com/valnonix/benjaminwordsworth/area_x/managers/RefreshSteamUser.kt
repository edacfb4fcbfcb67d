/*
 * Refreshes the Steam account. Once the Steam user reloads, its avatar is updated and a
 * "steam_avatar" local broadcast is posted from a main-dispatcher coroutine. The games and friends
 * fetches start right after the reload call, not inside its callback, and their results are
 * ignored here.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingConfig
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun refreshSteamTask() {
    LoggedInUser.reloadSteamsUser {
        val steamUser = LoggedInUser.steamUser()
        // If there is no Steam user after reloading, neither the avatar update nor the broadcast
        // happens.
        if (steamUser != null) {
            LoggedInUser.imageCoordinator.updateAvatar(
                gameService = GameServiceType.STEAM,
                profileAvatar = steamUser
            ) {
                GlobalScope.launch(Dispatchers.Main) {
                    LocalBroadcastManager.getInstance(AppContext.instance).sendBroadcast(
                        Intent("steam_avatar")
                    )
                }
            }
        }
    }
    LoggedInUser.fetchSteamGames(GameMatchingConfig.gamesUpdatedConfig) { }
    LoggedInUser.fetchSteamFriends { }
}
