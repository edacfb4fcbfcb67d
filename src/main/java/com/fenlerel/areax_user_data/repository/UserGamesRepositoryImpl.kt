/*
 * Routes a user's edits to their game lists (collection, completed, favourites, backlog, wishlist,
 * custom lists and game-of-the-year picks) to the repository that stores each list. For collection
 * and completed games, each requested platform is turned into the record that list stores. For
 * favourites, backlog, wishlist and game of the year, a domain helper first compares the request
 * with the current entries, and the class then issues removals before additions. Several paths
 * also cache the Game objects through gameRepository. Every method returns a Result, and a request
 * that needs no write succeeds with an empty string.
 */
package com.fenlerel.areax_user_data.repository

import com.fenlerel.areax_user_domain.model.backlog.BacklogGame
import com.fenlerel.areax_user_domain.model.favourite.FavouriteGame
import com.fenlerel.areax_user_domain.model.goty.GameOfTheYear
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.wishlist.WantedGame
import com.fenlerel.areax_user_domain.repository.BacklogRepository
import com.fenlerel.areax_user_domain.repository.CollectionRepository
import com.fenlerel.areax_user_domain.repository.CompletedGamesRepository
import com.fenlerel.areax_user_domain.repository.CustomListRepository
import com.fenlerel.areax_user_domain.repository.FavouritesRepository
import com.fenlerel.areax_user_domain.repository.GameOfTheYearRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserGamesRepository
import com.fenlerel.areax_user_domain.repository.WantedGameRepository
import com.fenlerel.areax_user_domain.util.backlog.UserBacklogHelper
import com.fenlerel.areax_user_domain.util.collection.UserCollectedGameData
import com.fenlerel.areax_user_domain.util.completed_games.UserCompletedGameData
import com.fenlerel.areax_user_domain.util.favourites.UserFavouritesHelper
import com.fenlerel.areax_user_domain.util.goty.UserGameOfTheYearHelper
import com.fenlerel.areax_user_domain.util.wishlist.UserWishlistHelper
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.repository.GameRepository
import com.fenlerel.game_domain.util.GameReleaseDateUtil
import com.fenlerel.game_domain.util.TerritoryUtil

/**
 * Holds no state of its own beyond the injected repositories, so each call depends only on its
 * arguments and what those repositories return.
 */
class UserGamesRepositoryImpl(
    private val loggedInUser: LoggedInUserRepository,
    private val wantedGameRepository: WantedGameRepository,
    private val collectionRepository: CollectionRepository,
    private val completedGamesRepository: CompletedGamesRepository,
    private val gameOfTheYearRepository: GameOfTheYearRepository,
    private val favouritesRepository: FavouritesRepository,
    private val backlogRepository: BacklogRepository,
    private val customListRepository: CustomListRepository,
    private val gameRepository: GameRepository,
) : UserGamesRepository {
    /**
     * Picks the storage path from listType; any type not handled below yields a failure with the
     * message "Not implemented".
     */
    override suspend fun addGames(
        games: List<Pair<Game, List<Platform>>>,
        listType: UserListType,
        userId: String
    ): Result<Any> {
        return when (listType) {
            UserListType.COLLECTION -> {
                // Each platform becomes its own record, so a game requested on two platforms
                // produces two UserCollectedGameData entries, each dated with
                // GameReleaseDateUtil.anyDate for that game, platform and the device territory.
                collectionRepository.addGamesToCollection(
                    userId = userId,
                    games = games.map { pair ->
                        pair.first to pair.second.map { platform ->
                            val releaseDate = GameReleaseDateUtil.anyDate(pair.first, platform, TerritoryUtil.deviceTerritory())
                            UserCollectedGameData(
                                platform,
                                releaseDate
                            )
                        }
                    }
                )
            }
            UserListType.COMPLETED -> {
                // The completion date is seeded from the same release-date lookup used for the
                // collection, and duration starts at 0.
                completedGamesRepository.addGamesToCompleted(
                    userId = userId,
                    games = games.map { pair ->
                        pair.first to pair.second.map { platform ->
                            UserCompletedGameData(
                                platform = platform,
                                completedAt = GameReleaseDateUtil.anyDate(pair.first, platform, TerritoryUtil.deviceTerritory()),
                                duration = 0
                            )
                        }
                    }
                )
            }
            UserListType.FAVOURITES -> {
                // With no logged-in user, the current favourites are treated as empty, so the
                // helper compares the request against nothing.
                val currentFavourites = loggedInUser.user()?.favourites ?: emptyList()
                val helper = UserFavouritesHelper.addGames(
                    games = games,
                    favourites = currentFavourites,
                    userId = userId,
                )

                // Three outcomes: nothing changed gives success without a write, only removals
                // goes straight to removeGames, and otherwise removals run first, followed by the
                // save.
                when {
                    helper.gamesToSave.isEmpty() && helper.gamesToDelete.isEmpty() ->
                        Result.success("")
                    helper.gamesToSave.isEmpty() ->
                        favouritesRepository.removeGames(helper.gamesToDelete, userId)
                    else -> {
                        // The Result of this removal is not checked; only the result of
                        // addFavouriteGames decides what the method returns.
                        if (helper.gamesToDelete.isNotEmpty()) {
                            favouritesRepository.removeGames(helper.gamesToDelete, userId)
                        }
                        val result = favouritesRepository.addFavouriteGames(userId, games = helper.gamesToSave)
                        // Cache the added games once the favourites are saved
                        result.exceptionOrNull()?.let { return Result.failure(it) }
                        // The same game may come in several pairs, so it is deduplicated by id and
                        // cached once; caching happens only after the save succeeded.
                        val uniqueGames = games.map { it.first }.distinctBy { game -> game.id }
                        gameRepository.cacheGames(uniqueGames)

                        // The cacheGames call does not affect the returned value.
                        result
                    }
                }
            }
            UserListType.BACKLOG -> {
                backlogRepository.addGames(games, userId)
            }
            UserListType.WISHLIST -> {
                // The wishlist keeps one platform per game: the first one requested, or
                // Platform.NONE when the platform list is empty.
                wantedGameRepository.addGames(
                    games = games.map { it.first to (it.second.firstOrNull() ?: Platform.NONE) },
                    userId = userId
                )
            }
            else -> Result.failure(Exception("Not implemented"))
        }
    }

    /**
     * Merges the new ids into the list in order and skips duplicates, so ids [a, b] plus games b
     * and c become [a, b, c].
     */
    override suspend fun addGames(games: List<Game>, list: CustomList, userId: String): Result<Any> {
        // An empty request returns before any caching or write.
        if (games.isEmpty()) return Result.success("")
        val gameIds = list.gameIds.toMutableList()
        games.forEach { game ->
            if (!gameIds.contains(game.id)) {
                gameIds.add(game.id)
            }
        }

        // Every passed game is cached, including ones whose id was already in the list.
        gameRepository.cacheGames(games)

        // This assigns to the caller's CustomList before the update runs, so the object keeps the
        // new ids even if updateList fails.
        list.gameIds = gameIds
        return customListRepository.updateList(list, userId)
    }

    /**
     * The game is cached only when at least one of the lists contains its id.
     */
    override suspend fun saveCustomLists(lists: List<CustomList>, game: Game, userId: String): Result<Any> {
        // Cache game
        val gameInLists = lists.firstOrNull { it.gameIds.contains(game.id) }
        if (gameInLists != null) {
            gameRepository.cacheGame(game)
        }
        // Every list is updated even after an earlier one fails; any failure turns into a plain
        // Exception that carries none of the individual errors.
        var hasFailed = false
        lists.forEach { list ->
            val result = customListRepository.updateList(list, userId)
            val error = result.exceptionOrNull()
            if (error != null) {
                hasFailed = true
            }
        }
        return if (hasFailed) {
            Result.failure(Exception())
        } else {
            Result.success("")
        }
    }

    override suspend fun removeGameFromCustomList(gameId: String, list: CustomList, userId: String): Result<Any> {
        // Drops every occurrence of gameId; if the id is absent, the unchanged list is still
        // written.
        val gameIds = list.gameIds.filter { it != gameId }
        list.gameIds = gameIds
        return customListRepository.updateList(list, userId)
    }

    /**
     * Platform.NONE means the game should leave the wishlist; any other platform is passed through
     * the helper.
     */
    override suspend fun updateWishlistPlatform(game: Game, platform: Platform, wishlist: List<WantedGame>, userId: String): Result<Any> {
        if (platform != Platform.NONE) {
            // Add update to list
            val helper = UserWishlistHelper.addGame(
                gameId = game.id,
                platform = platform,
                wishlist = wishlist,
                userId = userId
            )

            // When the helper finds nothing to save, the method succeeds without a repository
            // call.
            if (helper.gamesToSave.isEmpty()) {
                return Result.success("")
            }

            // Each entry to save is paired with the passed Game, keeping the platform the helper
            // chose.
            return wantedGameRepository.addGames(
                helper.gamesToSave.map { game to it.platform },
                userId
            )
        } else {
            // Remove from my wishlist
            return wantedGameRepository.removeGame(game.id, userId)
        }
    }

    /**
     * An empty platform list means removal, but a delete is only sent when the game is already in
     * the backlog.
     */
    override suspend fun updateBacklogPlatforms(game: Game, platforms: List<Platform>, backlog: List<BacklogGame>, userId: String): Result<Any> {
        if (platforms.isEmpty()) {
            val backlogGame = backlog.find { it.gameId == game.id }
            return if (backlogGame != null) {
                // Remove from backlog
                backlogRepository.removeGame(game.id, userId)
            } else {
                Result.success("")
            }
        } else {
            // Add update to list
            val helper = UserBacklogHelper.addGamesToBacklog(
                games = listOf(game to platforms),
                backlog = backlog,
                userId = userId
            )

            // Uses the same three-way decision on the helper's output as the favourites path: no
            // change, delete only, or delete and then save.
            return when {
                helper.gamesToSave.isEmpty() && helper.gameIdsToDelete.isEmpty() ->
                    Result.success("")
                helper.gamesToSave.isEmpty() ->
                    backlogRepository.removeGame(game.id, userId)
                else -> {
                    if (helper.gameIdsToDelete.isNotEmpty()) {
                        // This deletes by game.id, and its Result is not checked; the following
                        // addGames call alone decides the outcome.
                        backlogRepository.removeGame(game.id, userId)
                    }
                    backlogRepository.addGames(
                        helper.gamesToSave, userId, listOf(game)
                    )
                }
            }
        }
    }

    override suspend fun updateFavouritesPlatforms(game: Game, platforms: List<Platform>, favourites: List<FavouriteGame>, userId: String): Result<Any> {
        if (platforms.isEmpty()) {
            // Collects the distinct platforms the game is favourited on; entries for PS5, PS5 and
            // PC give [PS5, PC], and all of them are removed.
            val favourite = favourites.filter { it.gameId == game.id }
            val favPlatforms = favourite.map { it.platform }.distinct()
            return if (favPlatforms.isNotEmpty()) {
                // Remove from favourites
                favouritesRepository.removeGame(userId, game.id, favPlatforms)
            } else {
                Result.success("")
            }
        } else {
            // Add update to list
            val helper = UserFavouritesHelper.addGame(
                game = game,
                platforms = platforms,
                favourites = favourites,
                userId = userId,
            )

            // The helper reports platforms to drop separately from the entries to save, so
            // removals and additions can happen in the same call.
            return when {
                helper.gamesToSave.isEmpty() && helper.platformsToDelete.isEmpty() ->
                    Result.success("")
                helper.gamesToSave.isEmpty() ->
                    favouritesRepository.removeGame(userId, game.id, helper.platformsToDelete)
                else -> {
                    // Stale platforms are removed before the save, and the removal's Result is
                    // ignored.
                    if (helper.platformsToDelete.isNotEmpty()) {
                        favouritesRepository.removeGame(userId, game.id, helper.platformsToDelete)
                    }
                    favouritesRepository.addFavouriteGames(userId, helper.gamesToSave)
                }
            }
        }
    }

    override suspend fun updateCollection(game: Game, data: List<UserCollectedGameData>, userId: String): Result<Any> {
        // Passes the single game together with all its records as one batch.
        return collectionRepository.addGamesToCollection(userId, listOf(game to data))
    }

    override suspend fun updateCompletedGames(game: Game, data: List<UserCompletedGameData>, userId: String): Result<Any> {
        // Passes the single game together with its completion records as one batch.
        return completedGamesRepository.addGamesToCompleted(userId, listOf(game to data))
    }

    override suspend fun updateGameOfTheYears(game: Game, selections: List<GameOfTheYear>, current: List<GameOfTheYear>, userId: String): Result<Any> {
        // The helper returns the entries to delete, the entries to create and the full updated
        // selection list.
        val goty = UserGameOfTheYearHelper.updateGameOfTheYearSelections(game.id, selections, current, userId)
        // Deletions run first; if they fail, that failure is returned from the method and nothing
        // is created. Otherwise the create call's failure or an empty-string success is returned.
        return gameOfTheYearRepository.deleteGameOfTheYears(goty.gamesToDelete, userId)
            .exceptionOrNull()?.let { return Result.failure(it) }
            ?: gameOfTheYearRepository.createGameOfTheYears(
                gotys = goty.gamesToSave, fullList = goty.updatedList, userId = userId, games = listOf(
                    game
                )
            ).exceptionOrNull()?.let { Result.failure(it) } ?: Result.success("")
    }
}
