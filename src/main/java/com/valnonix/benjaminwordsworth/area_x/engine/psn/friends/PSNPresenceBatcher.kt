/*
 * Fetches presence data for a list of account ids as a series of page-sized requests, one at a
 * time. nextChunk removes the first chunk, requests it on psnDispatcher and calls itself again
 * from that request's callback. Once the chunks run out, it gives every presence collected to one
 * callback.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.psn.friends

import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNUserPresence
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PSNNetworking
import com.valnonix.benjaminwordsworth.area_x.services.operations.psn.user.PSNFriendsPresenceTask
import java.util.concurrent.atomic.AtomicBoolean

class PSNPresenceBatcher(val userIds: List<String>, pageSize: Int): PSNNetworking {
    private val presences: MutableList<PSNUserPresence> = mutableListOf()
    /**
     * For example, 150 ids with pageSize 100 make two requests, of 100 and 50 ids.
     */
    private val ids = userIds.chunked(pageSize).toMutableList()
    private var isFetching = AtomicBoolean(false)

    /**
     * Once isFetching is set, nothing in this class clears it, so a later call returns at once and
     * never invokes its completion.
     */
    fun execute(completion: (List<PSNUserPresence>) -> Unit) {
        if (isFetching.get()) {
            return
        }
        isFetching.set(true)
        presences.clear()
        nextChunk(completion)
    }

    private fun nextChunk(completion: (List<PSNUserPresence>) -> Unit) {
        if (ids.isEmpty()) {
            completion(presences)
            return
        }else{
            val nextChunk = ids.removeAt(0)
            if (nextChunk.isEmpty()) {
                completion(presences)
            }else{
                PSNFriendsPresenceTask(nextChunk).execute(psnDispatcher) {
                    if (it != null) {
                        // Presences are appended as returned, with no check against the chunk
                        // size.
                        presences.addAll(it.presences)
                        nextChunk(completion)
                    }else{
                        // A failed chunk is skipped, and the final callback still gets whatever
                        // was gathered.
                        nextChunk(completion)
                    }
                }
            }
        }

    }
}
