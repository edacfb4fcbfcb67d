/*
 * Wraps the user favourites network tasks, sending all of them through one NetworkCoordinator
 * owned by the instance. Fetching goes through PaginationService, and adding sends the given rows.
 * Both convert the response into FavouriteGame rows with resultToList. Removal and reordering
 * report only success as a Boolean, which is true whenever the task hands back a non-null
 * response.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.favourites

import com.valnonix.benjaminwordsworth.area_x.engine.services.PaginationService
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.models.user.favourites.UserFavouriteGameRsp
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.favourites.RemoveFavouriteGameTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.favourites.ReorderUserFavouritesTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.favourites.UpdateUserFavouritesTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.favourites.UserFavouritesTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.FavouriteGame

class UserFavouritesService() {
    private val paginationService = PaginationService()
    private val dispatcher = NetworkCoordinator()

    fun fetch(userId: String, handler: (Result<List<FavouriteGame>>) -> Unit) {
        paginationService.start(
            task = UserFavouritesTask(
                userId,
                0,
                100,
                PlatformType.NONE
            ),
            dispatcher = dispatcher,
            handler = { result -> resultToList(result, handler) }
        )
    }

    /**
     * The handler receives the rows converted from the task's response, not the list that was
     * passed in.
     */
    fun addGames(games: List<FavouriteGame>, userId: String, handler: (Result<List<FavouriteGame>>) -> Unit) {
        UpdateUserFavouritesTask(
            userId,
            games
        ).execute(
            dispatcher,
            { resultToList(it, handler) }
        )
    }

    /**
     * Removes the game from all the listed platforms in a single request, and the response body
     * itself is discarded.
     */
    fun removeGame(gameId: String, userId: String, platforms: List<PlatformType>, completion: (Boolean) -> Unit) {
        RemoveFavouriteGameTask(
            userId,
            gameId,
            platforms
        ).executeRequest(
            dispatcher,
            completion = { completion(it != null) }
        )
    }

    /**
     * The position is sent as given, so the caller must supply the target index, for example from
     * reorderResult.
     */
    fun reorderGame(gameId: String, position: Int, userId: String, platform: PlatformType, completion: (Boolean) -> Unit) {
        ReorderUserFavouritesTask(
            userId,
            gameId,
            position,
            platform
        ).executeRequest(
            dispatcher,
            completion = { completion(it != null) }
        )
    }

    /**
     * A failure is passed on unchanged. On success the value is cast to a List, which throws if it
     * is anything else. Elements that are not UserFavouriteGameRsp are dropped without notice, so
     * a reply made entirely of other types yields an empty success.
     */
    private fun resultToList(
        result: Result<Any>,
        completion: (Result<List<FavouriteGame>>) -> Unit
    ) {
        val error = result.exceptionOrNull()
        if (error != null) {
            completion(Result.failure(error))
        } else {
            val list = result.getOrNull() as List<*>
            val newList = mutableListOf<FavouriteGame>()
            for (item in list) {
                if (item is UserFavouriteGameRsp) {
                    newList.add(FavouriteGame(item))
                }
            }
            completion(Result.success(newList))
        }
    }
}
