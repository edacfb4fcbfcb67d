/*
 * Refreshes a user's cached XBN data (profile, games and friends) through their repositories.
 * updateXbnUser runs on a global IO coroutine and reports the games and friend IDs to a callback.
 * updateXbnUserSync does the same three fetches inline for callers already inside a coroutine.
 */
package com.fenlerel.xbn_data.repository

import android.content.Context
import com.fenlerel.xbn_domain.model.user.XBNUserUpdateResult
import com.fenlerel.xbn_domain.repository.XBNFriendRepository
import com.fenlerel.xbn_domain.repository.XBNGameRepository
import com.fenlerel.xbn_domain.repository.XBNUserRepository
import com.fenlerel.xbn_domain.repository.XBNUserUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class XBNUserUpdaterImpl(
    private val userRepository: XBNUserRepository,
    private val gameRepository: XBNGameRepository,
    private val friendRepository: XBNFriendRepository
): XBNUserUpdater {
    override fun updateXbnUser(
        xuid: String,
        gamerTag: String,
        areaxUserId: String,
        context: Context,
        handler: (XBNUserUpdateResult) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // The sync call already fetches the profile, games and friends, so the steps below
            // fetch each one again, and only their results reach the handler.
            updateXbnUserSync(xuid, gamerTag, areaxUserId, context)
            userRepository.fetchAndCacheProfile(xuid, gamerTag)
            // Fetch and cache games
            val games = gameRepository.fetchGames(
                xuid,
                areaxUserId,
                gamerTag,
                cacheResults = true,
                context = context
            ).getOrElse { emptyList() }

            // A failed friend fetch falls back to an empty list, and the user's own xuid is
            // dropped before the entries are reduced to their IDs.
            val friends = friendRepository.fetchAndCacheFriends(xuid).getOrElse { emptyList() }.filter { it.xuid != xuid }.map { it.xuid }

            // The handler runs on an IO dispatcher thread, not on the caller's thread.
            handler(
                XBNUserUpdateResult(
                    games = games,
                    friendIds = friends
                )
            )
        }
    }

    override suspend fun updateXbnUserSync(
        xuid: String,
        gamerTag: String,
        areaxUserId: String,
        context: Context
    ) {
        userRepository.fetchAndCacheProfile(xuid, gamerTag)
        gameRepository.fetchGames(
            xuid,
            areaxUserId,
            gamerTag,
            cacheResults = true,
            context = context
        )
        friendRepository.fetchAndCacheFriends(xuid)
    }
}
