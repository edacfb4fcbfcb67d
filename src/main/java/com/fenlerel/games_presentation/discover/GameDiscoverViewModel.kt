/*
 * Drives a game discovery screen by turning typed text into a debounced search query, turning each
 * query into a paged stream of games, and sending one-off navigation and link events for the UI to
 * collect. Text goes from onSearchTextChanged into _search, then through search into
 * searchResults, where transformLatest drops the previous pager as soon as a newer query arrives.
 * Selecting a game stores it in the in-memory cache before the navigation event is sent.
 * Screen-view tracking runs once, at construction.
 */
package com.fenlerel.games_presentation.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.repository.GameInMemoryCache
import com.fenlerel.game_domain.repository.GameRepository
import com.fenlerel.games_domain.dataSource.GameSearchPagingSource
import com.fenlerel.games_domain.use_case.GameDiscoverUseCases
import com.fenlerel.games_presentation.navigation.GameRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class GameDiscoverViewModel @Inject constructor(
    private val useCases: GameDiscoverUseCases,
    internal val gameRepository: GameRepository,
    private val gameImageApi: GameImageApi,
    private val gameCache: GameInMemoryCache
): ViewModel() {

    //---------------
    //region UIEVENT
    //---------------

    private val _uiEvent = Channel<UIEvent>()
    /**
     * The default Channel has no buffer, so each send suspends until a collector takes the event,
     * and each event reaches only one collector.
     */
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    //---------------
    //endregion UIEVENT
    //---------------



    //---------------
    //region SEARCH
    //---------------

    internal var _search = MutableStateFlow("")
    /**
     * Starts as the empty string, so the first pages are loaded for an empty query. StateFlow
     * ignores a value equal to the current one, so re-applying the same text does not restart
     * paging.
     */
    private val search: StateFlow<String> = _search
        .asStateFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ""
        )

    /**
     * Each new query builds a fresh Pager with pages of 20, and the factory creates a new
     * GameSearchPagingSource on every invalidation. The map returns its input unchanged. cachedIn
     * keeps the loaded pages for new collectors while viewModelScope lives.
     */
    val searchResults: Flow<PagingData<Game>> = search.transformLatest { query ->
        emitAll(
            Pager(
                config = PagingConfig(pageSize = 20),
                pagingSourceFactory = {
                    GameSearchPagingSource(
                        repository = gameRepository,
                        searchQuery = query
                    )
                }
            ).flow
            .map { pagingData ->
                pagingData
            }
        )
    }.cachedIn(viewModelScope)

    /**
     * Holds the latest typed text so that delayed coroutines can tell whether they are stale.
     */
    internal var nextSearchQuery: String = ""
    fun onSearchTextChanged(
        query: String
    ) {
        nextSearchQuery = query

        // Debounce: only apply the query if no newer text arrived during the delay
        viewModelScope.launch {
            // For example, typing "ze" and then "zel" within 500 ms starts two coroutines. The
            // first one finds nextSearchQuery is "zel" and does nothing, while the second sets
            // _search to "zel".
            delay(500)
            withContext(Dispatchers.Main) {
                if (query == nextSearchQuery) _search.value = query
            }
        }
    }

    //---------------
    //endregion SEARCH
    //---------------




    //---------------
    //region GAMES
    //---------------

    fun gameCoverUrl(gameId: String): String {
        return gameImageApi.url(
            gameId = gameId,
            imageType = GameImageType.COVER.key
        )
    }

    fun gameSelected(game: Game) {
        // The whole game is cached here because the route carries only game.id.
        gameCache.setSelectedGame(game, Platform.ALL)
        viewModelScope.launch {
            // Launched because send suspends until the UI collects the event.
            _uiEvent.send(
                UIEvent.Navigate(
                    GameRoute(game.id)
                )
            )
        }
    }

    //---------------
    //endregion GAMES
    //---------------




    //---------------
    //region DISCORD
    //---------------

    fun openDiscord() {
        viewModelScope.launch {
            _uiEvent.send(
                UIEvent.OpenUrl("https://discord.gg/example")
            )
        }
    }

    //---------------
    //endregion DISCORD
    //---------------





    //---------------
    //region INIT
    //---------------

    init {
        // Called once for each ViewModel instance.
        useCases.trackScreenViewed()
    }

    //---------------
    //endregion INIT
    //---------------

}
