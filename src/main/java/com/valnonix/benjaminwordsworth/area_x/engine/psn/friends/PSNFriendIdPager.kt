/*
 * Gathers every friend account id for one account by requesting pages in turn and appending each
 * page to one shared list. It passes the full list to the completion, or null if any page request
 * fails.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.psn.friends

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PSNNetworking
import com.valnonix.benjaminwordsworth.area_x.services.operations.psn.user.PSNFriendsIdsTask

class PSNFriendIdPager(val accountId: String, val pageSize: Int) : PSNNetworking {
    private var friendIds = mutableListOf<String>()

    fun fetchFriendIds(completion: (List<String>?) -> Unit) {
        fetchNextPage(0, completion)
    }

    private fun fetchNextPage(offset: Int, completion: (List<String>?) -> Unit) {
        PSNFriendsIdsTask(accountId, offset, pageSize).execute(psnDispatcher) { friendsIds ->
            if (friendsIds != null) {
                friendIds.addAll(friendsIds.friendIds)

                // Paging continues only while fewer ids than the reported total are held and the
                // last page made progress, either by returning ids or giving a next offset. This
                // stops endless requests for empty pages.
                if (friendIds.size < friendsIds.totalFriends && (friendsIds.friendIds.isNotEmpty() || friendsIds.nextOffset != 0)) {
                    // A zero nextOffset falls back to the count gathered so far, so after 100 ids
                    // the next request starts at offset 100.
                    val nextOffset = if (friendsIds.nextOffset == 0) friendIds.size else friendsIds.nextOffset
                    fetchNextPage(nextOffset, completion)
                } else {
                    completion(friendIds)
                }
            } else {
                // A failure on any page discards the ids already gathered.
                completion(null)
            }
        }
    }
}
