/*
 * Tracks a user's picks of up to ten ranked games, keyed by slot 0–9, and turns them into a new
 * custom list. selectGame and removeGameAndSelectIndex edit the shared topTenSelections map and
 * currentIndex. currentTitle and selectedGameData read that same state to build the prompt and the
 * ten slot rows. saveList also reads the map, creates the list through the service, then updates
 * the user's lists and list order setting and caches the picked games before calling the handler.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.SelectedGame
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListService
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListsHelper
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListDisplayType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListIconType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListLayoutType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.toCsv
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CreateTopTenGamesViewModel(user: LoggedInUserCoordinator) : BaseSearchViewModel(user), GameImageRetrieval {

    private val userListService = UserListService(NetworkCoordinator())
    override var gameImageRecyclerView: RecyclerView? = null
    /**
     * Maps slot index to game. A game sits in at most one slot because selectGame first drops it
     * from every other slot. Keys outside 0–9 stay in the map but are skipped by saveList and
     * selectedGameData.
     */
    var topTenSelections: MutableMap<Int, Game> = mutableMapOf()
    /**
     * The slot that the next selectGameForCurrentIndex call fills. removeGameAndSelectIndex moves
     * it to the slot it frees.
     */
    var currentIndex = 0
    private val gameCache = GameRepo()

    override val imageRetriever = GameImageCoordinator()
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = hashMapOf()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = hashMapOf()

    fun selectGameForCurrentIndex(game: Game) = selectGame(game, currentIndex)

    fun selectGame(game: Game, index: Int) {
        // Rebuilds the map without any entry holding the same game id, so picking the game in slot
        // 3 again for slot 0 moves it instead of listing it twice. Whatever game was in the target
        // slot is then overwritten.
        topTenSelections = topTenSelections.filter { it.value.id != game.id }.toMutableMap()
        topTenSelections[index] = game
    }

    fun saveList(handler: ((Result<UserList>) -> Unit)) {
        val gameIds: MutableList<String> = mutableListOf()
        // Takes every selected game for caching after the save, including any stored under a key
        // outside 0–9.
        val gamesToCache = topTenSelections.values.toMutableList()
        // Walks the slots in rank order, so the csv lists ids by rank and skips empty slots. For
        // example, picks in slots 0 and 2 give two ids, slot 0's first.
        for (i in 0 until 10) {
            val item = topTenSelections[i]
            if (item != null) {
                gameIds.add(item.id)
            }
        }

        // With no pick in slots 0–9, the handler gets a failure and nothing is sent to the
        // service.
        if (gameIds.isEmpty()) {
            handler(Result.failure(Error(AppContext.instance.getString(R.string.no_games_selected))))
            return
        }

        val list = UserList(userCoordinator.user.id)
        list.data.name = AppContext.instance.getString(R.string.top_ten_games_title)
        list.data.gameIds = gameIds.toCsv()
        list.data.iconType = ListIconType.trophey
        list.data.layout = ListLayoutType.DEFAULT
        list.data.displayType = ListDisplayType.LIST
        list.data.listType = UserListType.CUSTOM

        userListService.create(list, userCoordinator.user.id) {
            // The service result is handled on the main dispatcher, so the user and settings
            // updates and the handler calls run there.
            GlobalScope.launch(Dispatchers.Main) {
                // A null result means no list came back. The handler then gets a failure carrying
                // the alert title text.
                if (it != null) {
                    val lists = userCoordinator.user.lists.toMutableList()
                    lists.add(it)
                    userCoordinator.updateLists(lists)

                    val displaySettings = userCoordinator.settings.displaySettings
                    // Passes the new list and the current order csv to UserListsHelper.addList and
                    // stores what it returns before saving the settings.
                    displaySettings.data.listOrderCsv = UserListsHelper().addList(it, displaySettings.listOrderCsv)
                    userCoordinator.updateSettings(displaySettings)

                    // Success reaches the handler only after the games are saved, again switched
                    // to the main dispatcher.
                    gameCache.saveGames(gamesToCache) {
                        GlobalScope.launch(Dispatchers.Main) {
                            handler(Result.success(it))
                        }
                    }

                } else {
                    handler(Result.failure(Error(AppContext.instance.getString(R.string.create_top_10_alert_title))))
                }
            }
        }
    }

    fun currentTitle(): String {
        // Any ten entries in the map give the completion title, whatever currentIndex is.
        if (this.topTenSelections.size == 10) {
            return AppContext.instance.getString(R.string.create_top_10_list_complete)
        }

        // Slot n gets prompt n+1. An index outside 0–9 falls back to the first prompt.
        return when (this.currentIndex) {
            0 -> AppContext.instance.getString(R.string.create_top_10_title_1)
            1 -> AppContext.instance.getString(R.string.create_top_10_title_2)
            2 -> AppContext.instance.getString(R.string.create_top_10_title_3)
            3 -> AppContext.instance.getString(R.string.create_top_10_title_4)
            4 -> AppContext.instance.getString(R.string.create_top_10_title_5)
            5 -> AppContext.instance.getString(R.string.create_top_10_title_6)
            6 -> AppContext.instance.getString(R.string.create_top_10_title_7)
            7 -> AppContext.instance.getString(R.string.create_top_10_title_8)
            8 -> AppContext.instance.getString(R.string.create_top_10_title_9)
            9 -> AppContext.instance.getString(R.string.create_top_10_title_10)
            else -> AppContext.instance.getString(R.string.create_top_10_title_1)
        }
    }

    fun selectedGameData(): MutableList<SelectedGame> {
        val data: MutableList<SelectedGame> = mutableListOf()
        // Always yields exactly ten rows labelled "1" to "10", with a null game for an empty slot.
        // For example, only slot 1 filled gives row "2" with its game and nine empty rows.
        for (i in 0 until 10) {
            val item = topTenSelections[i]
            if (item != null) {
                data.add(SelectedGame(item, (i + 1).toString()))
            } else {
                data.add(SelectedGame(null, (i + 1).toString()))
            }
        }
        return data
    }

    fun removeGameAndSelectIndex(game: Game) {
        // Removing during the loop is followed at once by break, so iteration never continues on
        // the changed map. If the game is not found, neither the map nor currentIndex changes.
        for ((key, value) in topTenSelections) {
            if (value.id == game.id) {
                this.currentIndex = key
                this.topTenSelections.remove(key)
                break
            }
        }
    }
}
