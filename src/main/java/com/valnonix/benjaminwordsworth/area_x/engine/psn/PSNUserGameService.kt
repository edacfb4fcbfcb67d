/*
 * Fetches every trophy title of a PSN account page by page and flattens the pages into
 * PSNGameTrophies records. retrieveGames runs one PSNTrophyTitlesTask per page on psnDispatcher
 * and calls itself with the returned nextOffset, appending each page to one shared list. The
 * single-account fetchGames converts that list. The two-account overload starts two such fetches
 * and reports both lists once both have answered.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.psn

import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNUserGameSummary
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PSNNetworking
import com.valnonix.benjaminwordsworth.area_x.services.operations.psn.trophies.PSNTrophyTitlesTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies

/**
 * PSNUserGameService
 */
class PSNUserGameService : PSNNetworking {

    /**
     * pageSize
     */
    val pageSize = 100

    /**
     * fetchGames
     */
    fun fetchGames(accountId: String, block: (List<PSNGameTrophies>?) -> Unit) {
        // An empty id makes no network call and reports null, the same result a failed fetch
        // gives.
        if (accountId.isEmpty()) {
            block(null)
            return
        }
        this.retrieveGames(accountId, 0, pageSize, mutableListOf()) { result ->
            if (result.isFailure) {
                block(null)
            } else {
                val summaries = result.getOrThrow()
                // Pages without games add nothing, so pages of 100 and 40 titles yield 140 records
                // in page order.
                val gameTitles = summaries.map { summary ->
                    summary.games ?: emptyList()
                }.flatten().map { model ->
                    model.toGame()
                }
                block(gameTitles)
            }
        }
    }

    /**
     * fetchGames
     */
    fun fetchGames(
        userA: String,
        userB: String,
        block: (List<PSNGameTrophies>?, List<PSNGameTrophies>?) -> Unit
    ) {
        // Whichever fetch answers second raises the counter to 2 and delivers both lists; a side
        // whose fetch failed stays null.
        var returnCounter = 0
        var gamesA: MutableList<PSNGameTrophies>? = null
        var gamesB: MutableList<PSNGameTrophies>? = null
        fetchGames(userA) {
            gamesA = it?.toMutableList()
            returnCounter += 1
            if (returnCounter >= 2) {
                block(gamesA, gamesB)
            }
        }
        fetchGames(userB) {
            gamesB = it?.toMutableList()
            returnCounter += 1
            if (returnCounter >= 2) {
                block(gamesA, gamesB)
            }
        }
    }

    /**
     * retrieveGames
     */
    fun retrieveGames(
        accountId: String,
        offset: Int,
        pageSize: Int,
        summaries: MutableList<PSNUserGameSummary>,
        handler: (Result<MutableList<PSNUserGameSummary>>) -> Unit
    ) {
        val task = PSNTrophyTitlesTask(accountId, offset, pageSize)
        task.execute(psnDispatcher) { result ->
            if (result.isFailure) {
                handler(Result.failure(Error("")))
            } else {
                val summary = result.getOrThrow()
                // The same list instance travels through every recursive call, and it is what the
                // success result carries.
                summaries += summary
                // Paging stops when nextOffset is null or not positive: 100 fetches the next page,
                // while 0 returns what was gathered.
                summary.nextOffset?.let { nextOffset ->
                    if (nextOffset > 0 ) {
                        retrieveGames(accountId, nextOffset, pageSize, summaries, handler)
                    } else {
                        handler(Result.success(summaries))
                    }
                } ?: kotlin.run {
                    handler(Result.success(summaries))
                }
            }
        }
    }
}
