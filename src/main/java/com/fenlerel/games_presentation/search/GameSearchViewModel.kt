/*
 * Backs a screen where the user searches games and picks some to add to a list taken from the
 * in-memory cache. Typed text goes through a debounced stream that loads page 0, while
 * fetchNextPage appends later pages to a separate stream that each new non-empty search clears.
 * Selections gather as game/platform pairs. Depending on the list type, a tap either adds the pair
 * directly or raises a flag that opens a platform, rating or GOTY-year modal, and selectedGame
 * holds the tapped game until that modal answers. saveSelections sends the pairs to the use case
 * and reports back through state and uiEvent.
 */
package com.fenlerel.games_presentation.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.model.SearchPage
import com.fenlerel.core_domain.domain.navigation.SnackbarType
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.repository.GameSearchInMemoryCache
import com.fenlerel.games_domain.use_case.GameSearchUseCases
import com.fenlerel.games_presentation.R

import components.PlatformSelectViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class GameSearchViewModel @Inject constructor(
    private val useCases: GameSearchUseCases,
    private val inMemoryCache: GameSearchInMemoryCache,
    private val userRepository: LoggedInUserRepository,
    val gameImageApi: GameImageApi
) : ViewModel() {

    /**
     * Read once at construction. When it is null the title is the generic one, there is no Save
     * button, isSelection is false and saveSelections returns without doing anything.
     */
    private val list = inMemoryCache.getSelectedList()
    /**
     * Set by the rating, GOTY and platform-picker branches of onGameSelected, then read by
     * platformsSelected and platformSelectViewModel once the modal responds.
     */
    var selectedGame: Game? = null
    var state by mutableStateOf(
        GameSearchState(
            title = if (list != null && list.type != UserListType.CUSTOM) {
                UIText.FormatString(R.string.add_to, list.name)
            } else UIText.StringResource(R.string.add_to_list),
            emptyStateTitle = R.string.search,
            emptyStateInfo = R.string.search_empty_state_info,
            buttonTitle = if (!list?.id.isNullOrEmpty()) R.string.save else null,
            isSelection = list != null && list.type != UserListType.GOTY && list.type != UserListType.RATINGS
        )
    )
        private set

    /**
     * Tracks the search key, the index of the last page loaded and whether more pages exist.
     * executeSearch resets it to page 0, and fetchNextPage advances it or rolls it back.
     */
    private var searchPage: SearchPage = SearchPage()
    /**
     * Number of results requested per page, for both the first search and every later page.
     */
    private val pageSize = 15

    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()

    private val _isSearching = MutableStateFlow(false)
    val isSearching = _isSearching.asStateFlow()

    private val _isSelectingPlatform = MutableStateFlow(false)
    val isSelectingPlatform = _isSelectingPlatform.asStateFlow()

    private val _isRatingGame = MutableStateFlow(false)
    val isRatingGame = _isRatingGame.asStateFlow()

    private val _isSelectingGotyYear = MutableStateFlow(false)
    val isSelectingGotyYear = _isSelectingGotyYear.asStateFlow()

    private val _games =  MutableStateFlow(emptyList<Game>())
    /**
     * Only text that stays unchanged for 500 ms starts a search, and a repeat of the previous
     * value is skipped. flatMapLatest cancels a search still running when newer text arrives. The
     * upstream stays active for 5 s after the last collector leaves, and its initial value is the
     * empty list.
     */
    val games = _searchText
        .debounce(500L)
        .distinctUntilChanged()
        .flatMapLatest { text ->
            executeSearch(text, 0)
        }
        .onEach { _isSearching.value = false }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), _games.value)

    private val _pages = MutableStateFlow(emptyList<Game>())
    val pages = _pages.asStateFlow()

    private val _selectedGames = MutableStateFlow(emptyList<Pair<Game, List<Platform>>>())
    val selectedGames = _selectedGames.asStateFlow()

    init {
        useCases.trackScreenViewed()
    }

    fun onEvent(event: GameSearchEvent) {
        // While a save is running every event is dropped, so the selection can't change under the
        // pending request.
        if (state.isSaving) return

        when (event) {
            is GameSearchEvent.OnGameSelected -> onGameSelected(event.game)
            is GameSearchEvent.OnPlatformsSelected -> platformsSelected(event.platforms)
            is GameSearchEvent.OnModalDismissed -> {
                // Closes whichever modal is open. selectedGame keeps its value.
                _isSelectingPlatform.value = false
                _isRatingGame.value = false
                _isSelectingGotyYear.value = false
            }
        }
    }

    fun onSearchTextChange(text: String) {
        if (text.isEmpty()) {
            _games.value = emptyList()
        }
        // Empty text still flows through the debounce into executeSearch, which returns an empty
        // list without calling search.
        _searchText.value = text
    }

    private fun onGameSelected(game: Game) {
        // Tapping a game that is already selected removes it, whatever the list type, so a second
        // tap works as a toggle.
        val alreadySelected = _selectedGames.value.find { it.first.id == game.id }
        if (alreadySelected != null) {
            _selectedGames.value = _selectedGames.value.filter { it.first.id != game.id }
        } else if (list?.type == UserListType.CUSTOM) {
            val updatedList = mutableListOf<Pair<Game, List<Platform>>>()
                .apply {
                    addAll(_selectedGames.value)
                    add(Pair(game, listOf()))
                }
            _selectedGames.value = updatedList
        } else if (list?.type == UserListType.RATINGS) {
            selectedGame = game
            _isRatingGame.value = true
        } else if (list?.type == UserListType.GOTY) {
            selectedGame = game
            _isSelectingGotyYear.value = true
        } else if (game.platforms.size <=1 && game.platforms.isNotEmpty() && list?.type != UserListType.FAVOURITES) {
            val bestPlatform = game.platforms.firstOrNull() ?: Platform.NONE
            val updatedList = mutableListOf<Pair<Game, List<Platform>>>()
                .apply {
                    addAll(_selectedGames.value)
                    add(Pair(game, listOf(bestPlatform)))
                }
            _selectedGames.value = updatedList
        } else {
            selectedGame = game
            _isSelectingPlatform.value = true
        }
    }

    private fun platformsSelected(platforms: List<Platform>) {
        // An empty pick, or no pending game, closes the picker without adding anything.
        if (selectedGame == null || platforms.isEmpty()) {
            _isSelectingPlatform.value = false
            return
        }

        val updatedList = mutableListOf<Pair<Game, List<Platform>>>()
            .apply {
                addAll(_selectedGames.value)
                add(Pair(selectedGame!!, platforms))
            }
        _selectedGames.value = updatedList
        _isSelectingPlatform.value = false
    }

    fun fetchNextPage() {
        val key = _searchText.value
        // Paging only continues after a first page has loaded and no request is running. The key
        // check stops paging when the text changed but the debounced search has not run yet.
        val hasContent = key.isNotBlank() && !_isSearching.value && games.value.isNotEmpty()
        if (!hasContent || searchPage.key != key || searchPage.isComplete) return

        // Advances the page before launching. For example, with page 0 loaded for some key, this
        // requests page 1, and a failure sets the page back to 0 so the next call asks for page 1
        // again.
        searchPage = SearchPage(key, searchPage.currentPage + 1, false)
        val page = searchPage.currentPage
        _isSearching.value = true
        viewModelScope.launch {
            useCases.search(key, page, pageSize).onSuccess { results ->
                if (_searchText.value == key) {
                    // Removes results already shown on the first page or earlier pages. A page
                    // with nothing new marks the search complete, which stops further paging for
                    // this key.
                    val ids = games.value.map { it.id } + pages.value.map { it.id }
                    val filteredResults = results.filter { it.id !in ids }

                    if (filteredResults.isEmpty()) {
                        searchPage = SearchPage(searchPage.key, searchPage.currentPage, true)
                    } else {
                        _pages.value = pages.value + filteredResults
                    }
                }

            }.onFailure {
                // Rolls back only if no newer search or page has replaced searchPage in the
                // meantime.
                if (searchPage.key == key && searchPage.currentPage == page) {
                    searchPage = SearchPage(key, page - 1, false)
                }
            }
            // Runs after both success and failure, so paging can resume.
            _isSearching.value = false
        }
    }

    fun saveSelections() {
        if (state.isSaving) return

        val list = list ?: return
        val user = userRepository.user() ?: return
        val selections = _selectedGames.value
        // With nothing selected, saving just navigates back.
        if (selections.isEmpty()) {
            viewModelScope.launch {
                _uiEvent.emit(UIEvent.NavigateUp)
            }
            return
        }

        // Blocks onEvent and repeat saves until the result arrives.
        state = state.copy(isSaving = true)

        viewModelScope.launch {
            useCases.addGamesToList(selections, list, user.id).let { result ->
                if (result.isSuccess) {
                    // Emitting in its own coroutine lets isSaving reset without waiting for a
                    // collector to receive the snackbar event.
                    viewModelScope.launch {
                        _uiEvent.emit(UIEvent.ShowSnackbar(
                            message = UIText.StringResource(R.string.selections_saved),
                            type = SnackbarType.SUCCESS
                        ))
                    }
                    state = state.copy(isSaving = false)
                } else {
                    state = state.copy(
                        isSaving = false,
                        errorAlert = UIAlert(
                            title = UIText.StringResource(R.string.failed_to_save_selections),
                            message = UIText.StringResource(R.string.please_try_again),
                        )
                    )
                }
            }
        }
    }

    fun dismissAlert() {
        state = state.copy(errorAlert = null)
    }

    /**
     * Built again on each call from the pending game and the list type. With no pending game the
     * platform list is empty.
     */
    fun platformSelectViewModel() = PlatformSelectViewModel(
        platforms = selectedGame?.selectablePlatforms(list?.type?.canSelectAll.orFalse()) ?: emptyList(),
        selectedPlatforms = emptyList(),
        coverUrl = gameImageApi.url(selectedGame?.id ?: "", GameImageType.COVER.key),
        multiSelect = list?.type?.multiSelect.orFalse(),
        isAllFavourites = list?.type == UserListType.FAVOURITES
    )

    /**
     * Runs the search at once and wraps the result in a single-value flow, with a failure becoming
     * an empty list. _isSearching is set here and cleared by the onEach in games.
     */
    private suspend fun executeSearch(text: String, page: Int): Flow<List<Game>> {
        if (text.isEmpty()) {
            return flowOf(emptyList())
        }

        _isSearching.value = true
        searchPage = SearchPage(text, page, false)
        val games = useCases.search(text, page, pageSize).getOrDefault(emptyList())
        // Clears pages from the previous text so they don't mix with the new first page.
        _pages.value = emptyList()
        return flowOf(games)
    }
}
