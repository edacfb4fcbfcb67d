/*
 * Refreshes a stored Xbox Live user with three calls made in turn, each reporting through a
 * callback: a login returning profile and games, a friends fetch and an avatar update. The login
 * and friends callbacks cache their results in LoggedInUser, and the avatar callback broadcasts
 * "xbox_avatar".
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingConfig
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun refreshXboxLiveTask(user: XBLUser) {
    user.apply {
        val xblService = LoggedInUser.xboxLiveService

        xblService.loginToXboxLive(xuid, gamerTag) { apiUser, apiGames ->
            apiUser?.apply {
                // Only the user cache write is moved onto the main dispatcher; the games below are
                // cached on whichever thread runs this callback.
                GlobalScope.launch(Dispatchers.Main) {
                    LoggedInUser.cacheXboxLiveUser(this@apply)
                }
            }

            apiGames?.apply {
                LoggedInUser.cacheXboxLiveGames(this, GameMatchingConfig.gamesUpdatedConfig)
            }
        }

        LoggedInUser.xboxLiveFriendsService.fetchFriends(xuid, true) { apiFriends ->
            if (!apiFriends.isNullOrEmpty()) {
                LoggedInUser.cacheXboxLiveFriends(apiFriends)
            }
        }

        LoggedInUser.imageCoordinator.updateAvatar(GameServiceType.XBOXLIVE, user) {
            GlobalScope.launch(Dispatchers.Main) {
                LocalBroadcastManager.getInstance(AppContext.instance).sendBroadcast(Intent("xbox_avatar"))
            }
        }
    }
}
