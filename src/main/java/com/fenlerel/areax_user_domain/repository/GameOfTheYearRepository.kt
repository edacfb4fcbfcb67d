package com.fenlerel.areax_user_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.goty.GameOfTheYear
import com.fenlerel.areax_user_domain.model.goty.GameOfTheYearItem
import com.fenlerel.game_domain.model.game.Game

/**
 * Retrieval of game of the year games.
 */
interface GameOfTheYearRepository {

    /**
     * Fetches all game of the years.
     */
    suspend fun fetchGameOfTheYears(userId: String): Result<List<GameOfTheYear>>

    /**
     * Fetches all game of the year items.
     */
    suspend fun fetchGameOfTheYearItems(userId: String): Result<List<GameOfTheYearItem>>

    /**
     * Fetches all game of the years and stores them in cache.
     */
    suspend fun fetchAndCache(userId: String)

    /**
     * Returns a live stream of all user game of the years.
     */
    fun gameOfTheYearsLive(userId: String): LiveData<List<GameOfTheYearItem>>

    /**
     * Returns the game of the year items for the user with the provided [userId] from cache.
     */
    suspend fun cachedGameOfTheYears(userId: String, cacheGames: Boolean): List<GameOfTheYearItem>

    /**
     * Takes the new game of the years ([gotys]) together with the combined list ([fullList])
     * and creates them for the user with the provided [userId].
     */
    suspend fun createGameOfTheYears(
        gotys: List<GameOfTheYear>,
        fullList: List<GameOfTheYear>,
        userId: String,
        games: List<Game>
    ): Result<Any>

    /**
     * Deletes the provided [gotys] for the user with the provided [userId]; unlike creation, no
     * combined list or games are passed.
     */
    suspend fun deleteGameOfTheYears(
        gotys: List<GameOfTheYear>,
        userId: String
    ): Result<Any>
}
