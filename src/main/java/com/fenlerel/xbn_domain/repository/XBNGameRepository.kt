/*
 * Declares game access: a suspending remote fetch with a cacheResults flag, a LiveData stream, a
 * blocking lookup by id, and suspending cached queries.
 */
package com.fenlerel.xbn_domain.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.fenlerel.xbn_domain.model.game.XBNGame

interface XBNGameRepository {
    suspend fun fetchGames(
        xuid: String,
        areaxUserId: String,
        gamertag: String,
        cacheResults: Boolean,
        context: Context
    ): Result<List<XBNGame>>

    fun gamesLive(): LiveData<List<XBNGame>>
    fun gameSync(gameId: String): XBNGame?
    suspend fun cachedGames(gameIds: List<String>): List<XBNGame>
    suspend fun cachedGames(): List<XBNGame>
    /**
     * Takes several ids but yields at most one game, unlike cachedGames.
     */
    suspend fun cachedGame(ids: List<String>): XBNGame?
    suspend fun cachedGame(gameId: String): XBNGame?
}
