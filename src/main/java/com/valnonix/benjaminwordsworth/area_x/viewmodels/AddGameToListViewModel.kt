/*
 * Holds one game and applies a user's choices about it to their lists through a
 * LoggedInUserCoordinator, doing nothing when the coordinator is any other kind. Platform picks
 * per list type go through platformsSelected; collection and completed details have their own
 * entry points. Read-only helpers report which platforms and custom lists already hold the game.
 * Game of the year data is built in two steps. The public gameOfTheYears first fetches the games
 * the user has named for past years and caches them in games, with the current game added. The
 * private overload then pairs each candidate year with its winner and runner-ups.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels

import android.graphics.Bitmap

import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.GameDataUtility
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.PlatformUtility
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.ReleaseDateUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.collection.UserCollectedGameData
import com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames.UserCompletedGameData
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameRetriever
import com.valnonix.benjaminwordsworth.area_x.models.user.goty.UserGameOfTheYearData
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.FavouriteGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame
import com.valnonix.benjaminwordsworth.area_x.storage.repos.UserRepo

open class AddGameToListViewModel(val game: Game, val gameRetriever: GameRetriever) : BaseViewModel(LoggedInUserCoordinator()) {
    val platformsUtil = PlatformUtility()
    /**
     * Cache for gameOfTheYears. It stays empty until the first fetch completes, and later calls
     * reuse it without fetching again.
     */
    var games = mutableListOf<Game>()
    var gameCover: Bitmap? = null
    private val userRepo = UserRepo()

    fun platformsSelected(platforms: List<PlatformType>, type: UserListType) {
        // Only a logged-in coordinator can change lists; with any other coordinator the call
        // returns silently.
        val coordinator = userCoordinator as? LoggedInUserCoordinator ?: return
        when (type) {
            UserListType.WISHLIST -> {
                if (platforms.isEmpty()) {
                    coordinator.removeGameFromWishlist(game)
                } else {
                    // Only the first selected platform is passed on for the wishlist; any further
                    // platforms are ignored.
                    val platform = platforms.firstOrNull() ?: return
                    coordinator.addGamesToWishlist(listOf(Pair(game, platform)))
                }
            }
            UserListType.FAVOURITES -> {
                if (platforms.isEmpty()) {
                    coordinator.removeGameFromFavourites(game)
                } else {
                    coordinator.addGamesToFavourites(listOf(Pair(game, platforms)))
                }
            }
            UserListType.BACKLOG -> {
                if (platforms.isEmpty()) {
                    // An empty selection removes the game with PlatformType.ALL rather than
                    // platform by platform.
                    coordinator.removeGameFromBacklog(game, PlatformType.ALL)
                } else {
                    coordinator.addGamesToBacklog(listOf(Pair(game, platforms)))
                }
            }
            UserListType.COLLECTION -> {
                // Unlike the branches above, an empty selection changes nothing here; removal from
                // the collection goes through collectionDataSelected.
                if (platforms.isNotEmpty()) {
                    val data = mutableMapOf<PlatformType, List<String>>()

                    // Only platforms whose isUnique is true are kept, each mapped to a one-item
                    // list holding this game's id. For example, two qualifying platforms give two
                    // entries, both holding game.id. If none qualify, an empty map is still passed
                    // on.
                    platforms.forEach { platform ->
                        if (platform.isUnique) {
                            data[platform] = listOf(game.id)
                        }
                    }

                    coordinator.addGameIdsToCollection(data, listOf(game))
                }
            }
            UserListType.COMPLETED -> {

                // Same isUnique filtering as the collection branch, but sent to completed games;
                // an empty selection changes nothing.
                if (platforms.isNotEmpty()) {
                    val data = mutableMapOf<PlatformType, List<String>>()

                    platforms.forEach { platform ->
                        if (platform.isUnique) {
                            data[platform] = listOf(game.id)
                        }
                    }

                    coordinator.addGameIdsToCompletedGames(data, listOf(game))
                }
            }
            else -> {}
        }
    }

    fun collectionDataSelected(data: List<UserCollectedGameData>) {
        val coordinator = userCoordinator as? LoggedInUserCoordinator ?: return

        // An empty list removes the game from the collection with PlatformType.ALL; otherwise
        // every entry is added in a single pair with the game.
        if (data.isEmpty()) {
            coordinator.removeGameFromCollection(game, PlatformType.ALL)
        } else {
            coordinator.addGamesToCollection(listOf(Pair(game, data)))
        }
    }

    fun completedGamesDataSelected(data: List<UserCompletedGameData>) {
        val coordinator = userCoordinator as? LoggedInUserCoordinator ?: return

        // Mirrors collectionDataSelected for completed games: an empty list removes the game for
        // PlatformType.ALL.
        if (data.isEmpty()) {
            coordinator.removeGameFromCompletedGames(game, PlatformType.ALL)
        } else {
            coordinator.addGamesToCompletedGames(listOf(Pair(game, data)))
        }
    }

    /**
     * These are the list types whose selection is made per platform, returned in this fixed order.
     */
    fun userListTypesWithPlatforms(): ArrayList<UserListType> {
        return arrayListOf(UserListType.WISHLIST, UserListType.BACKLOG, UserListType.COLLECTION, UserListType.FAVOURITES, UserListType.COMPLETED)
    }

    /**
     * Game of the year is offered only once ReleaseDateUtility reports the game as out in the
     * user's territory for PlatformType.ALL.
     */
    fun displayGameOfTheYear(): Boolean {
        val utility = ReleaseDateUtility()
        return utility.isGameOut(game, PlatformType.ALL, userTerritory())
    }

    fun displayCustomLists(): Boolean {
        return userCoordinator.user.lists.isNotEmpty()
    }

    fun selectedPlatformsForListType(type: UserListType): List<PlatformType> {
        return userCoordinator.user.platformsForListType(type, game.id)
    }

    fun addGameToCustomList(list: UserList) {
        val coordinator = userCoordinator as? LoggedInUserCoordinator
        coordinator?.addGameToCustomList(game, list)
    }

    /**
     * A fetch happens only while the cache is empty and the user has named at least one game of
     * the year. The retriever's result, or an empty list if it gives null, replaces the cache, and
     * the current game is appended so it can appear as a winner. The completion then runs inside
     * the retriever callback; otherwise it runs at once on whatever is cached. The inner
     * gameOfTheYears calls take a List<Game>, so they resolve to the private overload, not to this
     * method.
     */
    fun gameOfTheYears(completion: ((List<UserGameOfTheYearData>) -> Unit)) {
        val years = userCoordinator.user.gameOfYears

        if (games.isEmpty() && years.isNotEmpty()) {
            gameRetriever.gamesWithIds(years.map { it.gameId }, true) { games ->
                this.games = (games?.toMutableList() ?: mutableListOf())
                this.games.add(game)
                completion(gameOfTheYears(this.games))
            }
        } else {
            completion(gameOfTheYears(this.games))
        }
    }

    /**
     * Returns the year of the first entry naming this game, whether it is a winner or a runner-up.
     */
    fun selectedGameOfTheYear(): Int? {
        return userCoordinator.user.gameOfYears.firstOrNull { it.gameId == game.id }?.year
    }

    /**
     * The first element holds all lists and the second holds those already containing the game;
     * selectedLists returns the same second part on its own.
     */
    fun customLists(): Pair<List<UserList>, List<UserList>> {
        val lists = userCoordinator.user.lists
        val selected = lists.filter { it.gameIds.contains(game.id) }
        return Pair(lists, selected)
    }

    fun selectedLists(): List<UserList> {
        return userCoordinator.user.lists.filter { it.gameIds.contains(game.id) }
    }

    /**
     * Drops any entry for this game, then adds one back when newPlatform is a PlatformType. The
     * new entry keeps the old order, or if there was none it takes the new list's size so it goes
     * last; for example, three other games give order 3. A null or non-PlatformType value leaves
     * the game off the list.
     */
    private fun updateWishlist(oldWishlist: List<WantedGame>, newPlatform: Any?): List<WantedGame> {
        val existingWantedGame = oldWishlist.firstOrNull { it.gameId == game.id }
        val wishlist = oldWishlist.filter { it.gameId != game.id }.toMutableList()

        newPlatform ?: return wishlist

        when (newPlatform) {
            is PlatformType -> {
                wishlist.add(WantedGame(this.game.id, userCoordinator.user.id, newPlatform, existingWantedGame?.order ?: (wishlist.size)))
            }
        }

        return wishlist
    }

    private fun updateFavourites(oldFavourites: List<FavouriteGame>, platforms: List<PlatformType>): List<FavouriteGame> {
        val favourites = oldFavourites.toMutableList()

        // Each selected platform other than NONE that lacks this game gets a favourite. Its order
        // is that platform's count taken before adding, so it goes last; for example, two existing
        // favourites give order 2.
        platforms.forEach { platform ->
            if (platform != PlatformType.NONE) {
                val favouriteForPlatform = favourites.firstOrNull { it.gameId == game.id && it.platform == platform }

                if (favouriteForPlatform == null) {
                    val count = favourites.count { it.platform == platform }
                    favourites.add(FavouriteGame(this.game.id, userCoordinator.user.id, platform, count))
                }
            }
        }

        // This game's entries on platforms no longer selected are removed. Each affected platform
        // is then renumbered from 0 in its existing order, so orders 0, 2, 3 become 0, 1, 2. The
        // order fields are changed in place on the same objects.
        val favouritesToRemove = favourites.filter {
            it.gameId == this.game.id && it.platform !in platforms
        }

        if (favouritesToRemove.isNotEmpty()) {
            val platformsRemoved = favouritesToRemove.map { it.platform }
            favourites.removeAll(favouritesToRemove)

            // Renumber the remaining favourites of each affected platform
            platformsRemoved.forEach { platform ->
                favourites.filter { it.platform == platform }
                    .sortedBy { it.order }
                    .forEachIndexed { index, userFavourite ->
                        userFavourite.order = index
                    }
            }
        }

        return favourites
    }

    /**
     * Builds one entry per year from GameDataUtility's list for this game, using WORLDWIDE rather
     * than the user's territory. Runner-ups are the fetched games that have a runnerUp entry for
     * that year. The winner is the game of the non-runner-up entry, looked up in games, so it is
     * null when no winner is set or its game is not in the list.
     */
    private fun gameOfTheYears(games: List<Game>): List<UserGameOfTheYearData> {
        val gotyList = mutableListOf<UserGameOfTheYearData>()
        val gameOfYears = userCoordinator.user.gameOfYears

        GameDataUtility(game, Territory.WORLDWIDE).gameOfTheYearYears().forEach { year ->
            val runnerUpIdsForYear = gameOfYears.filter { it.year == year.toInt() && it.runnerUp }.map { it.gameId }
            var runnerUps = games.filter { runnerUpIdsForYear.contains(it.id) }.toMutableList()

            val gameIdForYear = gameOfYears.firstOrNull {
                it.year == year.toInt() && !it.runnerUp
            }

            if (gameIdForYear != null) {
                // This local game shadows the view model's game inside this branch.
                val game = games.firstOrNull { it.id == gameIdForYear.gameId }
                gotyList.add(UserGameOfTheYearData(year.toInt(), game, runnerUps))
            } else {
                gotyList.add(UserGameOfTheYearData(year.toInt(), null, runnerUps))
            }
        }

        return gotyList
    }
}
