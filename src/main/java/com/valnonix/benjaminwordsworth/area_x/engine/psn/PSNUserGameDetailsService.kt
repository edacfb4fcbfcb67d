/*
 * Fetches a user's whole game list by requesting pages of pageSize titles one after another and
 * gathering them into one shared list. fetchGames starts at page 0, and fetchPage keeps requesting
 * until a page comes back shorter than pageSize.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.psn

import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameListUserDetails
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PSNNetworking
import com.valnonix.benjaminwordsworth.area_x.services.operations.psn.user.PSNGameListTask
import java.util.concurrent.atomic.AtomicBoolean

class PSNUserGameDetailsService : PSNNetworking {

    private val isFetching = AtomicBoolean(false)
    private val pageSize = 100
    private val collectedGames: MutableList<PSNGameListUserDetails> = mutableListOf()

    fun fetchGames (accountId: String, handler: (Result<List<PSNGameListUserDetails>>) -> Unit) {
        // A call made during a fetch, or with an empty id, returns without ever calling the
        // handler.
        if (isFetching.get() || accountId.isEmpty()) {
            return
        }
        isFetching.set(true)
        collectedGames.clear()
        fetchPage(0, accountId) {
            isFetching.set(false)
            handler(it)
        }
    }

    private fun fetchPage (page: Int, accountId: String, handler: (Result<List<PSNGameListUserDetails>>) -> Unit) {
        // The offset is pageSize * page, so page 2 asks for titles 200 to 299.
        PSNGameListTask(accountId, pageSize * page, pageSize)
            .execute(psnDispatcher) {
                it?.let {
                    val games = it.titles ?: emptyList()
                    collectedGames.addAll(games)
                    if (games.size < pageSize) {
                        handler(Result.success(collectedGames))
                    } else {
                        fetchPage(page + 1, accountId, handler)
                    }
                } ?: if (collectedGames.isNotEmpty()) {
                    handler(Result.success(collectedGames))
                } else {
                    handler(Result.failure(Error("")))
                }
            }
    }
}
