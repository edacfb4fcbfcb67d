/*
 * fetchGames loads an account's games online and caches them unless told not to. The other calls
 * read stored games as a full list, as a list filtered by ids, as a single game or as a LiveData
 * stream.
 */
package com.fenlerel.psn_domain.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.fenlerel.psn_domain.model.game.PSNGame

interface PSNGameRepository {
    // ONLINE DATA
    suspend fun fetchGames(accountId: String,
                           cacheResults: Boolean = true,
                           areaXUserId: String,
                           context: Context): Result<List<PSNGame>>

    // ROOM DATA
    suspend fun cachedGames(): List<PSNGame>
    suspend fun cachedGames(gameIds: List<String>): List<PSNGame>
    suspend fun cachedGame(ids: List<String>): PSNGame?
    fun gameSync(gameId: String): PSNGame?
    fun gamesLive(): LiveData<List<PSNGame>>
}
