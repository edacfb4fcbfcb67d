/*
 * Logs the user in with a Steam ID, given directly or resolved from a vanity URL. A resolved name
 * is passed on to loginSteamId, which connects through the user coordinator and then starts the
 * avatar update and the game fetch.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.steam

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingConfig
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.services.operations.steam.SteamResolveVanityUrlTask
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SteamLoginViewModel(): BaseViewModel(LoggedInUserCoordinator()) {
    fun loginSteamId(steamId: String, completion: (success: Boolean, message: String?) -> Unit) {
        // The connection runs on the IO dispatcher, and a non-null callback value counts as
        // success.
        GlobalScope.launch(Dispatchers.IO) {
            userCoordinator.connectToSteam(steamId) {
                if (it != null) {
                    // When the avatar is updated, a local "steam_avatar" broadcast is sent from
                    // the main thread so listeners can refresh.
                    LoggedInUser.imageCoordinator.updateAvatar(GameServiceType.STEAM, it) {
                        GlobalScope.launch(Dispatchers.Main) {
                            LocalBroadcastManager.getInstance(AppContext.instance).sendBroadcast(Intent("steam_avatar"))
                        }
                    }

                    // The game fetch runs on its own: its result is ignored, and completion does
                    // not wait for it.
                    LoggedInUser.fetchSteamGames(GameMatchingConfig.loginConfig) {

                    }
                }

                // Completion always runs on the main thread, with an empty message on both success
                // and failure.
                GlobalScope.launch(Dispatchers.Main) {
                    completion(it != null, "")
                }
            }
        }
    }

    fun loginVanityUrl(vanityUrl: String, completion: (success: Boolean, message: String?) -> Unit) {
        SteamResolveVanityUrlTask(vanityUrl)
            .execute(userCoordinator.steamNetworkCoordinator()) {
                if (it != null) {
                    loginSteamId(it.response.steamId, completion)
                } else {
                    // A failed resolution reports false with a null message, where loginSteamId
                    // passes an empty one.
                    completion(false, null)
                }
            }
    }
}
