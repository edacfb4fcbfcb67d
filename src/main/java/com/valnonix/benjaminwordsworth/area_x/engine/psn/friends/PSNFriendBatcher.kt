/*
 * Fetches friend profiles for a list of account ids as a series of page-sized requests, one at a
 * time, and hands all collected profiles to a single callback. execute starts the run. nextChunk
 * removes the first remaining chunk, requests it on psnDispatcher and calls itself again from that
 * request's callback. When no chunks remain, it delivers the list.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.psn.friends

import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNFriend
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PSNNetworking
import com.valnonix.benjaminwordsworth.area_x.services.operations.psn.user.PSNFriendsProfilesTask
import java.util.concurrent.atomic.AtomicBoolean

class PSNFriendBatcher(val userIds: List<String>, pageSize: Int): PSNNetworking {
    private val friends: MutableList<PSNFriend> = mutableListOf()
    /**
     * Each chunk is removed as it is requested. For example, 250 ids with pageSize 100 become
     * chunks of 100, 100 and 50, fetched in that order.
     */
    private val ids = userIds.chunked(pageSize).toMutableList()
    private var isFetching = AtomicBoolean(false)

    /**
     * Once isFetching is set, nothing in this class clears it, so a later call returns at once and
     * never invokes its completion.
     */
    fun execute(completion: (List<PSNFriend>) -> Unit) {
        if (isFetching.get()) {
            return
        }
        isFetching.set(true)
        friends.clear()
        nextChunk(completion)
    }

    private fun nextChunk(completion: (List<PSNFriend>) -> Unit) {
        if (ids.isEmpty()) {
            completion(friends)
            return
        }else{
            // Removing the head both selects and consumes the chunk, which is what ends the
            // recursion.
            val nextChunk = ids.removeAt(0)
            if (nextChunk.isEmpty()) {
                completion(friends)
            }else{
                PSNFriendsProfilesTask(nextChunk).execute(psnDispatcher) {
                    if (it != null) {
                        // Profiles come back in request order, so account ids are matched by position
                        if (it.profile.size == nextChunk.size) {
                            it.profile.forEachIndexed { i, friend ->
                                friend.accountId = nextChunk[i]
                            }
                            friends.addAll(it.profile)
                        }
                        nextChunk(completion)
                    }else{
                        // A failed request skips its chunk instead of stopping the run.
                        nextChunk(completion)
                    }
                }
            }
        }

    }
}
