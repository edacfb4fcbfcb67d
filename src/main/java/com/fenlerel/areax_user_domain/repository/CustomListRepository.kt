package com.fenlerel.areax_user_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.game_domain.model.game.Game

/**
 * Retrieval of user lists.
 */
interface CustomListRepository {

    /**
     * Fetches the users lists.
     */
    suspend fun fetchLists(userId: String): Result<List<CustomList>>

    /**
     * Fetches the users lists by [userId] and stores them in cache.
     */
    suspend fun fetchAndCache(userId: String)

    /**
     * Returns a live stream of the users list.
     */
    fun listLive(listId: String): LiveData<CustomList?>

    /**
     * Returns the resolved games for the provided Areax Custom List.
     */
    suspend fun games(list: CustomList, cacheGames: Boolean): List<Game>

    /**
     * Creates provided list
     */
    suspend fun createList(list: CustomList, userId: String): Result<CustomList>

    /**
     * Updates provided list
     */
    suspend fun updateList(list: CustomList, userId: String): Result<CustomList>

    /**
     * Deletes list with the provided [listId]
     */
    suspend fun deleteList(listId: String, userId: String): Result<Any>
}
