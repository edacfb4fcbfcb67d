/*
 * Coordinates friend loading. fetchFriends pages in all friend ids and then passes them to
 * fetchProfiles, which loads profiles in batches. presences loads presence data in batches and
 * caches each entry in LoggedInUser.cachedPSNPresence. Each pager or batcher sits in a list while
 * it runs and is removed in its own callback, so a reference is held until its work ends.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.psn.friends

import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNFriendsFetchResult
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNUserPresence

class PSNFriendsService {
    /**
     * The number of ids per request, shared by the id pager and both batchers.
     */
    val pageSize = 100
    private var idPagers = mutableListOf<PSNFriendIdPager>()
    private var batchers = mutableListOf<PSNFriendBatcher>()
    private var presenceBatchers = mutableListOf<PSNPresenceBatcher>()
    fun fetchFriends(accountId: String, completion: (PSNFriendsFetchResult?) -> Unit) {
        val pager = PSNFriendIdPager(accountId, pageSize)
        idPagers.add(pager)
        pager.fetchFriendIds { friendIds ->
            if (friendIds != null) {
                // An empty id list gives the batcher no chunks, so the result comes back at once
                // with no profiles.
                fetchProfiles(friendIds, completion)
            } else {
                completion(null)
            }
            // This runs after completion or after fetchProfiles has started its asynchronous
            // batch, so the pager can be dropped before the profiles arrive.
            idPagers.remove(pager)
        }
    }

    fun fetchProfiles(friendsIds: List<String>, completion: (PSNFriendsFetchResult) -> Unit) {
        val batcher = PSNFriendBatcher(friendsIds, pageSize)
        batchers.add(batcher)
        batcher.execute {
            // The result pairs the full id list with the profiles. There may be fewer profiles
            // than ids when chunks fail or their counts do not match.
            completion(PSNFriendsFetchResult(friendsIds,it))
            batchers.remove(batcher)
        }
    }

    fun presences(friendIds: List<String>, completion: (List<PSNUserPresence>) -> Unit) {
        // Empty input completes straight away without creating a batcher.
        if (friendIds.isEmpty()) {
            completion(emptyList())
            return
        }
        val batcher = PSNPresenceBatcher(friendIds, pageSize)
        presenceBatchers.add(batcher)
        batcher.execute {
            // Presences without an account id are not cached but are still passed to completion.
            it.forEach { presence ->
                presence.accountId?.let { accountId ->
                    LoggedInUser.cachedPSNPresence[accountId] = presence
                }
            }
            completion(it)
            presenceBatchers.remove(batcher)
        }
    }
}
