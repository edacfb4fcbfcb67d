/*
 * Declares suspend writes that change which user lists a Game belongs to, each scoped by userId
 * and returning Result<Any>. Several calls take both the chosen values and the current entries for
 * the same game.
 */
package com.fenlerel.areax_user_domain.repository

import com.fenlerel.areax_user_domain.model.backlog.BacklogGame
import com.fenlerel.areax_user_domain.model.favourite.FavouriteGame
import com.fenlerel.areax_user_domain.model.goty.GameOfTheYear
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.wishlist.WantedGame
import com.fenlerel.areax_user_domain.util.collection.UserCollectedGameData
import com.fenlerel.areax_user_domain.util.completed_games.UserCompletedGameData
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform

interface UserGamesRepository {

    suspend fun updateCollection(
        game: Game,
        data: List<UserCollectedGameData>,
        userId: String
    ): Result<Any>

    /**
     * Takes two GameOfTheYear lists for the same game: selections and current.
     */
    suspend fun updateGameOfTheYears(
        game: Game,
        selections: List<GameOfTheYear>,
        current: List<GameOfTheYear>,
        userId: String
    ): Result<Any>

    suspend fun updateCompletedGames(
        game: Game,
        data: List<UserCompletedGameData>,
        userId: String
    ): Result<Any>

    /**
     * Backlog and favourites take the chosen Platform list plus the existing BacklogGame or
     * FavouriteGame entries.
     */
    suspend fun updateBacklogPlatforms(
        game: Game,
        platforms: List<Platform>,
        backlog: List<BacklogGame>,
        userId: String
    ): Result<Any>

    suspend fun updateFavouritesPlatforms(
        game: Game,
        platforms: List<Platform>,
        favourites: List<FavouriteGame>,
        userId: String
    ): Result<Any>

    suspend fun saveCustomLists(
        lists: List<CustomList>,
        game: Game,
        userId: String
    ): Result<Any>

    /**
     * Removal goes by gameId alone, while saveCustomLists takes the whole Game.
     */
    suspend fun removeGameFromCustomList(
        gameId: String,
        list: CustomList,
        userId: String
    ): Result<Any>

    /**
     * addGames is overloaded: this one adds plain games to one CustomList, and the next pairs each
     * Game with its Platform list and targets a UserListType.
     */
    suspend fun addGames(
        games: List<Game>,
        list: CustomList,
        userId: String
    ): Result<Any>

    suspend fun addGames(
        games: List<Pair<Game, List<Platform>>>,
        listType: UserListType,
        userId: String
    ): Result<Any>

    /**
     * Unlike the backlog and favourites calls, the wishlist update takes a single Platform with
     * the existing WantedGame list.
     */
    suspend fun updateWishlistPlatform(
        game: Game,
        platform: Platform,
        wishlist: List<WantedGame>,
        userId: String,
    ): Result<Any>
}
