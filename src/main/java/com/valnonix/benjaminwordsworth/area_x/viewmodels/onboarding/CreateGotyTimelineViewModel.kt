/*
 * Walks the user backwards through past years, one at a time, so they can pick a game of the year
 * for each and save it through the logged-in user coordinator. Suggestions for each year start as
 * game ids in a bundled JSON asset. Those ids are fetched over the network and cached by year.
 * Each request for the current year also prefetches the next year without a pick. Choosing a game
 * saves it, records the year, clears search state and advances currentYear.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.SelectedGame
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.user.goty.GotySuggestionItem
import com.valnonix.benjaminwordsworth.area_x.models.user.goty.GotySuggestions
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.GamesTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 *  View model maintaining the state of the Create Goty Timeline onboarding step
 */
class CreateGotyTimelineViewModel(user: LoggedInUserCoordinator) : BaseSearchViewModel(user), GameImageRetrieval {

    var currentYear: Int = 0

    /**
     * Loaded once, on first access. Any read or parse failure is printed and leaves the list
     * empty, so fetchGames then finds no ids for any year.
     */
    private val rawSuggestions: MutableList<GotySuggestionItem> by lazy {
        var latestlist = mutableListOf<GotySuggestionItem>()

        try {
            val suggestionsFile = AppContext.instance.assets.open("goty_suggestions.json")
            val string = suggestionsFile.use { String(it.readBytes(), Charsets.UTF_8) }
            val array = JsonParser.gson.fromJson(string, Array<GotySuggestions>::class.java).map { x -> GotySuggestionItem(year = x.year, gameIds = x.gameIds) }

            latestlist = array.toMutableList()

        } catch (e: Exception) { e.printStackTrace() }

        latestlist
    }

    /**
     * Years picked so far, in selection order. selectedGamesData reads them against
     * selectedGamesWithPlatforms by index.
     */
    private val selectedYears = mutableListOf<Int>()
    /**
     * Fetched games keyed by year, written on the main thread only when a request returns a
     * non-empty result.
     */
    internal var suggestions = mutableMapOf<Int, MutableList<Game>>()

    override val imageRetriever: GameImageCoordinator = GameImageCoordinator()
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = hashMapOf()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = hashMapOf()
    override var gameImageRecyclerView: RecyclerView? = null

    /**
     * Formats the year_goty string resource with currentYear each time it is read.
     */
    val title: String
    get() {
        val string = AppContext.instance.getString(R.string.year_goty)
        return String.format(string, this.currentYear)
    }

    val didUserMakeSelection: Boolean
    get() { return this.selectedYears.isNotEmpty() }

    val startYear: Int

    /**
     * Starts at last calendar year and walks down to 1980, looking for the first year with no
     * winning (non-runner-up) entry. If every year has one, it stays at last year. For example, in
     * 2024 with a 2023 winner but none for 2022, it starts at 2022.
     */
    init {
        // Find year that the user needs to start at
        var updatedYear = Calendar.getInstance().get(Calendar.YEAR) - 1
        for (year in updatedYear downTo 1980) {
            val found = user.user.gameOfYears.find{ x -> x.year == year && !x.runnerUp }
            if (found == null) {
                updatedYear = year
                break
            }
        }

        this.startYear = updatedYear
        this.updateCurrentYear(updatedYear)
    }

    /**
     * With cached games the handler runs at once. Otherwise it runs only after a non-empty fetch,
     * so it may never run for a year without asset ids or results. The next year is prefetched
     * either way.
     */
    fun suggestionsForCurrentYear(handler: () -> Unit) {

        val games = this.suggestions[currentYear] ?: mutableListOf()
        if (games.isNotEmpty()) {
            this.suggestedGames = games
            this.fetchGames(this.nextYear()) { }
            handler.invoke()
            return
        }

        this.fetchGames(this.currentYear) {
            this.fillSuggestions()
            handler.invoke()
        }

        this.fetchGames(this.nextYear()) { }
    }

    /**
     * Saves the pick with the game's other existing years kept, then clears search and suggestions
     * and moves to the next year without a winner.
     */
    fun selectGameForCurrentYear(game: Game) {
        val user = this.userCoordinator as? LoggedInUserCoordinator
        user?.updateGameOfTheYears(game = game, values = this.selectionsForGame(game, this.currentYear))

        this.suggestedGames = emptyList()
        this.selectedYears.add(this.currentYear)
        this.selectGame(game, listOf(PlatformType.ALL))
        this.searchResults.clear()
        this.suggestedGames = emptyList()

        this.updateCurrentYear(this.nextYear())
    }

    private fun selectedYearTitle(index: Int): String {
        // Returns an empty string when index is past the selected years.
        return if (this.selectedYears.count() > index) this.selectedYears[index].toString() else ""
    }

    fun selectedGamesData(): MutableList<SelectedGame> {
        val result = mutableListOf<SelectedGame>()
        // Selected games beyond the count of selected years are left out.
        for (i in 0 until this.selectedGamesWithPlatforms.count()) {
            if (this.selectedYears.count() > i) {
                result.add(SelectedGame(this.selectedGamesWithPlatforms[i].first, this.selectedYearTitle(i)))
            }
        }

        return result
    }

    /**
     * Keeps the game's existing entries except a winner entry for gameOfTheYear, then appends that
     * winner entry once. For example, a game that won 2019 and was runner-up in 2020, chosen for
     * 2020, gives (2019,false), (2020,true), (2020,false).
     */
    private fun selectionsForGame(game: Game, gameOfTheYear: Int): MutableList<Pair<Int, Boolean>> {
        val selections = mutableListOf<Pair<Int, Boolean>>()
        for (year in this.userCoordinator.user.gameOfYears.filter{ x -> x.gameId == game.id }) {
            if (!(year.year == gameOfTheYear && !year.runnerUp)) {
                selections.add(Pair(year.year, year.runnerUp))
            }
        }

        selections.add(Pair(gameOfTheYear, false))
        return selections
    }

    private fun fillSuggestions() {
        val games = this.suggestions[currentYear]
        if (games?.isNotEmpty() == true) {
            this.suggestedGames = games
        }
    }

    /**
     * Returns the nearest year below currentYear, down to 1980, with no winner entry. If all are
     * filled, it still returns currentYear - 1.
     */
    private fun nextYear(): Int {
        val gameOfYears = this.userCoordinator.user.gameOfYears.filter{ !it.runnerUp }
        for (year in this.currentYear - 1 downTo 1980) {
            val found = gameOfYears.firstOrNull{ it.year == year }
            if (found == null) { return year }
        }

        return currentYear - 1
    }

    /**
     * Keeps suggestionsTitle in step with currentYear.
     */
    private fun updateCurrentYear(year: Int) {
        this.currentYear = year

        val string = AppContext.instance.getString(R.string.goty_suggestions)
        this.suggestionsTitle = String.format(string, this.currentYear)
    }

    /**
     * Does nothing, and never calls handler, when the asset has no entry or no ids for the year.
     */
    private fun fetchGames(year: Int, handler: () -> Unit) {
        val suggestions = this.rawSuggestions.firstOrNull { it.year == year }
        suggestions?.let {
            if (suggestions.gameIds.isNotEmpty()) {
                this.fetchGames(suggestions.gameIds, year, handler)
            }
        }
    }

    /**
     * Null or empty results leave the cache untouched and skip the handler.
     */
    private fun fetchGames(gameIds: List<String>, year: Int, handler: () -> Unit) {
        val task = GamesTask(gameIds)
        task.requestGames(this.networkCoordinator) { result ->
            result?.let {
                if (result.isNotEmpty()) {
                    GlobalScope.launch(Dispatchers.Main) {
                        this@CreateGotyTimelineViewModel.suggestions[year] = result.toMutableList()
                        handler.invoke()
                    }
                }
            }
        }
    }

}
