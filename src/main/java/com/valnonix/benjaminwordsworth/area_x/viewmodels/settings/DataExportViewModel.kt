/*
 * Builds plain-text exports of the game lists held by the user in userCoordinator. exportDataType
 * sends an option to a per-list method, which gathers game ids (paired with platforms, except for
 * custom lists) and fetches the matching games through gameCache. The method then formats text
 * from the fetched games and hands it to the caller's completion on the main dispatcher. options
 * supplies the rows a screen shows: one header, then the export options.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.settings

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.settings.DataExportOption
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DataExportViewModel(
    user: UserCoordinator = LoggedInUserCoordinator(),
    val gameCache: GameCache = GameRepo(),
): BaseViewModel(user) {

    /**
     * The header row comes first, followed by one item per DataExportOption in enum declaration
     * order; the header text is read from resources when the view model is created.
     */
    val options: MutableList<DataExportItem> = mutableListOf<DataExportItem>(
        DataExportItem(header = AppContext.getInstance().getString(R.string.page_type_profile))
    ).plus(
        DataExportOption.values().map { DataExportItem(option = it) }
    ).toMutableList()


    /**
     * Any option without a branch here falls to else and does nothing, so completion is not
     * invoked for it.
     */
    fun exportDataType(option: DataExportOption, completion: (String) -> Unit) {
        when (option) {
            DataExportOption.COLLECTION -> exportCollection(completion)
            DataExportOption.COMPLETED -> exportCompletedGames(completion)
            DataExportOption.WISHLIST -> exportWishlist(completion)
            DataExportOption.CUSTOM_LISTS -> exportCustomLists(completion)
            DataExportOption.BACKLOG -> exportBacklog(completion)
            else -> Unit
        }
    }

    private fun exportCollection(completion: (String) -> Unit) {
        val gamesToPlatformTypes = userCoordinator.user.collection.map { Pair<String, PlatformType>(it.gameId, it.platform) }
        exportGames(gamesToPlatformTypes, completion)
    }

    private fun exportCompletedGames(completion: (String) -> Unit) {
        val gamesToPlatformTypes = userCoordinator.user.completedGames.
            map { Pair<String, PlatformType>(it.gameId, it.platform) }
        exportGames(gamesToPlatformTypes, completion)
    }

    private fun exportWishlist(completion: (String) -> Unit) {
        val gamesToPlatformTypes = userCoordinator.user.wishlist.map { Pair<String, PlatformType>(it.gameId, it.platform) }
        exportGames(gamesToPlatformTypes, completion)
    }

    /**
     * A backlog item can carry several platforms, so it expands to one pair per platform; an item
     * with no platforms adds no pairs and so appears in no row.
     */
    private fun exportBacklog(completion: (String) -> Unit) {
        val gamesToPlatformTypes = mutableListOf<Pair<String, PlatformType>>()
        for (item in userCoordinator.user.backlog) {
            for (type in item.platforms) {
                gamesToPlatformTypes.add(Pair<String, PlatformType>(item.gameId, type))
            }
        }
        exportGames(gamesToPlatformTypes, completion)
    }

    private fun exportCustomLists(completion: (String) -> Unit) {
        val lists: List<UserList> = userCoordinator.user.lists
        // distinct() means a game found in several lists is fetched only once.
        val gameIds: List<String> = lists.flatMap { it.gameIds }.distinct()
        gameCache.savedGamesWithIds(gameIds) { games ->
            var text = ""
            // Each list's name goes on its own line, followed by its game names in list order,
            // with a blank line between lists; ids the cache did not return are skipped.
            for (list in lists) {
                if (text.isNotEmpty()) text += "\n"
                text += list.name + "\n"
                for (id in list.gameIds) {
                    val game = games.firstOrNull{ it.id == id }
                    game?.let {
                        text += "${it.name}\n"
                    }
                }
            }
            // Completion is posted to the main dispatcher whichever thread the cache calls back
            // on.
            GlobalScope.launch(Dispatchers.Main) {
                completion.invoke(text)
            }
        }
    }

    private fun exportGames(collection: List<Pair<String, PlatformType>>, completion: (String) -> Unit) {
        // Only the ids are deduplicated for the fetch; the pairs are kept, so every pair still
        // yields a row.
        val gameIds: List<String> = collection.map { it.first }.distinct()
        gameCache.savedGamesWithIds(gameIds) { games ->
            var str = "game,platform\n"
            // Games are listed by name in descending order
            val comparator = Comparator { game1: Game, game2: Game -> game2.name.compareTo(game1.name) }
            for (game in games.sortedWith(comparator)) {
                // Writes one row per pair matching this game; for example, pairs (a,X), (a,Y) and
                // (b,X) give two rows for a and one for b. Games the cache does not return produce
                // no rows.
                for (platform in collection.filter { it.first == game.id }.map { it.second }) {
                    str += "${game.name},${platform.title()}\n"
                }
            }
            GlobalScope.launch(Dispatchers.Main) {
                completion.invoke(str)
            }
        }
    }

}
