/*
 * Starts a PSN refresh for one account by issuing profile, games, friends and avatar requests one
 * after another, each with its own callback, so nothing here orders their results. When the avatar
 * update completes, a "psn_avatar" local broadcast is sent.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun refreshPsnUserTask(psnAccountId: String, user: PSNUser) {
    LoggedInUser.psnUserService.fetchUser(psnAccountId, PsnUserResultHandler)
    LoggedInUser.psnGameService.fetchGames(psnAccountId, PsnTrophiesHandler(psnAccountId))
    // A null friend result skips caching, the presence lookup and connection creation alike.
    LoggedInUser.psnFriendsService.fetchFriends(psnAccountId) { friendResult ->
        if (friendResult != null) {
            LoggedInUser.psnUserCache.saveFriends(
                friendResult,
                psnAccountId
            ) { }
            LoggedInUser.psnFriendsService.presences(friendResult.friendIds) { }
            // Create connections for all of the user's friends
            LoggedInUser.createConnectionsForFriends(
                ids = friendResult.friendIds,
                service = GameServiceType.PSN
            )
        }
    }
    LoggedInUser.imageCoordinator.updateAvatar(
        gameService = GameServiceType.PSN,
        profileAvatar = user
    ) {
        // The broadcast is sent from a main-dispatcher coroutine in GlobalScope, which no
        // lifecycle cancels.
        GlobalScope.launch(Dispatchers.Main) {
            LocalBroadcastManager.getInstance(AppContext.instance)
                .sendBroadcast(
                    Intent("psn_avatar")
                )
        }
    }
}
