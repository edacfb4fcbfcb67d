/*
 * Fetches a Steam account's games from the remote API and exposes the locally stored games,
 * mapping between API objects, storage entities and the domain SteamGame. Reads come only from the
 * DAO, either as LiveData or as a one-off suspend list. fetchGames calls the API with the stored
 * key, optionally writes the results to the DAO, and returns them wrapped in a Result.
 */
package com.fenlerel.steam_data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.core_networking.endpoints.steam.SteamGameApi
import com.fenlerel.core_storage.dao.steam.SteamGameDao
import com.fenlerel.steam_data.mapper.toEntity
import com.fenlerel.steam_data.mapper.toGame
import com.fenlerel.steam_domain.model.SteamGame
import com.fenlerel.steam_domain.repository.SteamGameRepository

class SteamGameRepositoryImpl(
    private val steamGameDao: SteamGameDao,
    private val gameApi: SteamGameApi,
    private val steamKey: String,
) : SteamGameRepository {

    override fun gamesLive(): LiveData<List<SteamGame>> =
        steamGameDao.gamesLive().map { entities -> entities.mapNotNull { it?.toGame() } }

    override fun gamesCountLive(): LiveData<Int> = steamGameDao.gameCountLive()

    override suspend fun cachedGames(): List<SteamGame> = steamGameDao.games().mapNotNull { it?.toGame() }

    override suspend fun fetchGames(steamId: String, cacheResults: Boolean): Result<List<SteamGame>> {
        return try {
            val response = gameApi.games(steamKey, steamId)
            // Games the mapper turns into null are dropped. A missing body or game collection
            // leaves entities null, which counts as a failure below.
            val entities = response.body()?.gameCollection?.games?.mapNotNull { it.toEntity() }

            if (response.isSuccessful && entities != null) {
                if (cacheResults)
                    steamGameDao.insertGames(entities)

                return Result.success(entities.map { it.toGame() })
            }
            Result.failure(Exception())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
