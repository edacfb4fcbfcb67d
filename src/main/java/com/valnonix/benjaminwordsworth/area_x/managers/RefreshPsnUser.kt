package com.valnonix.benjaminwordsworth.area_x.managers

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun refreshPsnUser(psnAccountId: String, user: PSNUser) {
    // The user, games, friends and avatar requests all start at once, and none waits for another
    // to finish.
    LoggedInUser.psnUserService.fetchUser(psnAccountId, psnUserFetchCallback())
    LoggedInUser.psnGameService.fetchGames(psnAccountId, psnGamesCallback(psnAccountId))
    LoggedInUser.psnFriendsService.fetchFriends(psnAccountId) { friendResult ->
        if (friendResult != null) {
            // Saving, presence lookup and connections run only when the friends fetch returns a
            // result. A null result skips all three.
            LoggedInUser.psnUserCache.saveFriends(
                friendResult,
                psnAccountId
            ) { }
            LoggedInUser.psnFriendsService.presences(friendResult.friendIds) { }
            // Create connections for all of the user's friends
            LoggedInUser.createConnectionsForFriends(
                friendIds = friendResult.friendIds,
                serviceType = GameServiceType.PSN
            )
        }
    }
    LoggedInUser.imageCoordinator.updateAvatar(
        serviceType = GameServiceType.PSN,
        target = user
    ) {
        // Posted on the main dispatcher once the avatar update calls back.
        GlobalScope.launch(Dispatchers.Main) {
            LocalBroadcastManager.getInstance(AppContext.instance)
                .sendBroadcast(
                    Intent("psn_avatar")
                )
        }
    }
}
