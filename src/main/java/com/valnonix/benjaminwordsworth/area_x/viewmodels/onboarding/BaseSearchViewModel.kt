/*
 * Holds the state behind a paged game search together with the games the user has picked and their
 * platforms. search sets the current term and replaces the results. nextPage appends the next page
 * for that same term. Both hand results back on the main dispatcher and drop them if the term has
 * changed in the meantime. gameResults merges either the results or the suggestions with selection
 * flags for display. clearSearch resets the term so that a repeated search is not skipped.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding

import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.GameResult
import com.valnonix.benjaminwordsworth.area_x.engine.search.GameSearchService
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class BaseSearchViewModel(userCoordinator: UserCoordinator) : BaseViewModel(userCoordinator) {
    private val searchService = GameSearchService()
    private val pageSize = 20
    internal var currentSearchTerm: String = ""
    var suggestedGames: List<Game> = mutableListOf()
    var searchResults = mutableListOf<Game>()
    var selectedGamesWithPlatforms = mutableListOf<Pair<Game, List<PlatformType>>>()
    val gameRepo = GameRepo()
    open var suggestionsTitle = ""

    val selectedGameIds get() = selectedGamesWithPlatforms.map { it.first.id }
    val gameResults: List<GameResult>
        get() = if (searchResults.isNotEmpty()) {
            searchResults.map { GameResult(it, selectedGameIds.contains(it.id), null) }
        } else if (suggestedGames.isNotEmpty()) {
            mutableListOf(GameResult(null, false, suggestionsTitle)).apply {
                this.addAll(suggestedGames.map { GameResult(it, selectedGameIds.contains(it.id), null) })
            }
        } else {
            listOf()
        }

    fun search(searchTerm: String, handler: () -> Unit) {
        val sterm = searchTerm.trim()
        // The term is compared after trimming, so "abc " following "abc" returns at once without
        // calling handler.
        if (sterm == currentSearchTerm) {
            return
        }

        currentSearchTerm = sterm

        if (sterm.isEmpty()) {
            searchResults.clear()
            handler()
            return
        }

        searchService.search(sterm, 0, pageSize) {
            GlobalScope.launch(Dispatchers.Main) {
                // Drop results that arrive after the search term has changed
                if (sterm == currentSearchTerm) {
                    searchResults = it.toMutableList()
                    handler()
                }
            }
        }
    }

    fun nextPage(handler: (List<Game>) -> Unit) {
        // With no current term, results are cleared and the method returns without calling
        // handler.
        if (currentSearchTerm.isEmpty()) {
            searchResults.clear()
            return
        }

        val sterm = currentSearchTerm
        // The page index is the loaded result count divided by pageSize, rounded down; for
        // example, 40 loaded results request page 2.
        searchService.search(sterm, (searchResults.size.toFloat() / pageSize).toInt(), pageSize) {
            GlobalScope.launch(Dispatchers.Main) {
                if (sterm == currentSearchTerm) {
                    searchResults.addAll(it)

                    handler(it)
                }
            }
        }
    }

    fun selectGame(game: Game, platforms: List<PlatformType>) {
        // A game whose id is already selected is ignored, so the first platform list given for it
        // is kept.
        if (!selectedGameIds.contains(game.id)) {
            selectedGamesWithPlatforms.add(Pair(game, platforms))
        }
    }

    fun removeSelection(game: Game) {
        // The list is replaced with a new filtered copy instead of being changed in place.
        selectedGamesWithPlatforms = selectedGamesWithPlatforms.filter { it.first.id != game.id }.toMutableList()
    }

    fun clearSearch() {
        searchResults.clear()
        // Emptying the term means the next search with the previous term runs instead of returning
        // early.
        currentSearchTerm = ""
    }
}
