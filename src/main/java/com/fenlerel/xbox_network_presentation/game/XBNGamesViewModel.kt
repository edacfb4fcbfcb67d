/*
 * Backs a screen that lists a user's Xbox network games. It builds the list state, loads the games
 * and applies sort, filter and search before the screen gets them. Games come from one of three
 * places: a list already cached on an external repository, a fetch through the use cases, or, when
 * isDeviceUser() holds, an observed stream. Every one of these paths ends in updateGames, which
 * stores allGames and re-sorts them into filteredGames. The games flow then narrows that list by
 * the search text. Navigation and list-creation requests go out through uiEvent, while state,
 * headerState and isRefreshing hold what the screen draws.
 */
package com.fenlerel.xbox_network_presentation.game

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSaveOption
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.model.sort_filter.XBNGameSortFilterData
import com.fenlerel.xbn_domain.model.user.XBNUser
import com.fenlerel.xbox_network_domain.model.custom.CustomListItemData
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache
import com.fenlerel.xbox_network_domain.use_case.game.XBNGameUseCases
import com.fenlerel.xbox_network_domain.util.XBNGameSortFilterProvider
import com.fenlerel.xbox_network_presentation.BaseXBNViewModel
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.components.XBNLoggedInStatusType
import com.fenlerel.xbox_network_presentation.navigation.XBNGameAchievementsRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNLoginRoute
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The userId comes in through the assisted factory below. The repository passed to the base class
 * is the one the provider returns for that same id.
 */
class XBNGamesViewModel @AssistedInject constructor(
    private val useCases: XBNGameUseCases,
    private val inMemoryCache: XBNInMemoryCache,
    userRepositoryProvider: UserRepositoryProvider,
    loggedInUserRepository: LoggedInUserRepository,
    @Assisted userId: String,
): BaseXBNViewModel(
    userId,
    userRepositoryProvider.userRepository(userId),
    loggedInUserRepository,
) {

    // Events
    private val _uiEvent = MutableSharedFlow<XBNGamesUiEvent>()
    /**
     * The shared flow is created with no replay, so an event emitted while nothing collects it is
     * dropped rather than kept for a later collector.
     */
    val uiEvent = _uiEvent.asSharedFlow()

    // State
    private val _state = mutableStateOf(
        XBNGamesState(
            emptyStateStatus = if(isDeviceUser()) {
                // A device user starts as NOT_LOGGED_IN. For any other user, a missing Xbox
                // network user gives PROFILE_NOT_CONNECTED, and otherwise PRIVATE_PROFILE is
                // preset.
                XBNLoggedInStatusType.NOT_LOGGED_IN
            } else {
                if(userRepository.xbnUser() == null) XBNLoggedInStatusType.PROFILE_NOT_CONNECTED
                else XBNLoggedInStatusType.PRIVATE_PROFILE
            },
            username = userRepository.user()?.username.orEmpty(),
            extraActions = if(isDeviceUser()) {
                emptyList()
            } else {
                listOf(ListActionType.ADD_TO_LIST, ListActionType.TAG)
            },
            tagItemId = if(isDeviceUser()) "" else userId
        )
    )
    /**
     * Reads come from Compose state, so the UI recomposes on each copy. Only this class can assign
     * it.
     */
    var state: XBNGamesState
        get() = _state.value
        private set(value) { _state.value = value }

    // Header
    private val _headerState = mutableStateOf(XBNGamesHeaderState())
    val headerState: XBNGamesHeaderState
        get() = _headerState.value

    // Refreshing
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    // Sort Filter
    private var sortFilter: XBNGameSortFilterData = useCases.sortFilter()

    // Games
    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()
    /**
     * Holds the games left after the zero-achievement filter, before sorting. It is also the
     * source for the gamerscore range in sortFilterContent.
     */
    private var allGames: List<XBNGame> = emptyList()
    private val filteredGames = MutableStateFlow<List<XBNGame>>(emptyList())
    /**
     * Keeps the running observer so that observeGames can cancel it before starting another.
     */
    private var gamesJob: Job? = null
    /**
     * The search is case-insensitive: "halo" matches "Halo Infinite" because both sides are
     * lowercased. Blank or whitespace-only text passes the sorted list through unchanged.
     * Collection upstream stays alive for 5 seconds after the last subscriber leaves.
     */
    val games = combine(_searchText, filteredGames) { text, games ->
        if(text.isNotBlank()) {
            games.filter {
                it.name.lowercase().contains(text.lowercase())
            }
        } else {
            games
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), filteredGames.value)

    /**
     * sortFilter is declared above this block, so updateState can read its subtitle. The _state
     * initializer never set a subtitle, actions or login flags, which is why updateState runs
     * here.
     */
    init {

        // Initial state
        val user = userRepository.xbnUser()
        updateState( user)

        // Games
        if(isDeviceUser()) {
            observeGames()
        } else {
            _headerState.value = headerState.copy(
                avatarUrl = user?.avatarUrl.orEmpty(),
                username =  user?.gamerTag.orEmpty()
            )
        }
        // A non-empty cached list on an external repository is shown without fetching. Otherwise a
        // background fetch runs, and its failure only raises an alert if no games are shown yet.
        val externalRepository = userRepository as? ExternalUserRepository
        if (externalRepository != null && externalRepository.cachedXbnGames().isNotEmpty()) {
            updateGames(externalRepository.cachedXbnGames())
        } else {
            refreshGames(false)
        }

        // Observe user
        observeUser()

        // Track
        useCases.trackScreenViewed(isDeviceUser())

    }

    /**
     * Only device users react to this callback. The state changes only when the login status
     * flips, so repeated updates with the same status do nothing. When the user logs in, observing
     * and fetching both start.
     */
    override fun xbnUserUpdated(
        xbnUser: XBNUser?
    ) {
        if(!isDeviceUser()) return

        if((xbnUser != null && !state.isLoggedIn) || (xbnUser == null && state.isLoggedIn)) {
            updateState(xbnUser)

            // Logged in
            if(xbnUser != null) {
                observeGames()
                refreshGames(false)
            }
        }
    }

    fun onEvent(event: XBNGamesEvent) {
        when (event) {
            is XBNGamesEvent.OnGameSelected -> {
                // The game is put into the in-memory cache before the navigation event carrying
                // the user and game ids is emitted.
                inMemoryCache.setGame(event.game)
                viewModelScope.launch {
                    _uiEvent.emit(XBNGamesUiEvent.Navigate(
                        XBNGameAchievementsRoute(
                            userId = userId,
                            gameId = event.game.id
                        )
                    ))
                }
            }
            is XBNGamesEvent.OnDismissAlert -> {
                state = state.copy(errorAlert = null)
            }
            is XBNGamesEvent.OnLogin -> {
                viewModelScope.launch {
                    _uiEvent.emit(XBNGamesUiEvent.Navigate(XBNLoginRoute))
                }
            }
            is XBNGamesEvent.OnRefresh -> {
                refreshGames(true)
            }
        }
    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    /**
     * The upper bound for the gamerscore filter is the largest maxGamerScore in allGames, but
     * never below 1000. Maxima of 400 and 1500 give 1500, all 200 give 1000, and an empty list
     * gives 0 and so also 1000.
     */
    fun sortFilterContent(): SortFilterContent {
        val maxGamerScore = allGames.map { it.userProgress?.maxGamerScore.orZero() }.maxOrNull().orZero()
        return XBNGameSortFilterProvider.sortFilterContent(
            data = sortFilter,
            maxGamerscore = max(maxGamerScore, 1000),
            canSaveNewList = userRepository.isDeviceUser(),
        )
    }

    fun sortFilterResult(result: SortFilterResult) {
        when(result.saveOption) {
            // SAVE merges the result into the current sortFilter. A null merge is ignored. The new
            // value is persisted only for the device user.
            SortFilterSaveOption.SAVE -> {
                val sort = XBNGameSortFilterProvider.xbnGameSortFilterData(result, sortFilter)
                if(sort != null) {
                    sortFilter = sort
                    state = state.copy(subtitle = UIText.StringResource(sortFilter.sortType.subtitle))
                    sortGames()
                    if(isDeviceUser()) {
                        useCases.cacheSortFilter(sortFilter)
                    }
                }
            }
            // SAVE_NEW_LIST builds the data from the result alone, with no current filter, and
            // sends it as JSON for a new custom list. The screen's own sort is left unchanged. Any
            // other option does nothing.
            SortFilterSaveOption.SAVE_NEW_LIST -> {
                val sort = XBNGameSortFilterProvider.xbnGameSortFilterData(result, null)
                if(sort != null) {
                    val json = useCases.sortFilterJson(sort)
                    if(json != null) {
                        viewModelScope.launch {
                            _uiEvent.emit(XBNGamesUiEvent.CreateCustomList(json))
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Xbox network fields fall back to empty strings when no user is connected. The remaining
     * values are fixed: an empty string, 0 and FRIENDS.
     */
    fun customListItemData(): CustomListItemData {
        return CustomListItemData(
            userRepository.xbnUser()?.xuid.orEmpty(),
            userRepository.xbnUser()?.gamerTag.orEmpty(),
            userRepository.xbnUser()?.avatarUrl.orEmpty(),
            "",
            0,
            XBNListType.FRIENDS,
        )
    }

    private fun updateState(xbnUser: XBNUser?) {
        state = state.copy(
            isLoggedIn = (xbnUser != null),
            isFriend = !isDeviceUser(),
            actions = if(isDeviceUser()) listOf(ListActionType.FILTER, ListActionType.CUSTOMIZE)
            else listOf(ListActionType.FILTER),
            subtitle = UIText.StringResource(sortFilter.sortType.subtitle),
        )
    }

    /**
     * Without an xbnUserId no observer starts. Cancelling first keeps a repeated login from
     * collecting the stream twice.
     */
    private fun observeGames() {
        if(xbnUserId() == null) return
        gamesJob?.cancel()
        gamesJob = viewModelScope.launch {
            useCases.observeGames().asFlow().collect { games ->
                updateGames(games)
            }
        }
    }

    private fun refreshGames(userInitiated: Boolean) {
        // The user and xuid are read before launching. Without an xuid, nothing starts and
        // isRefreshing is not touched.
        val user = userRepository.xbnUser()
        val xuid = xbnUserId() ?: return
        viewModelScope.launch {
            if(userInitiated) {
                _isRefreshing.emit(true)
            }

            // Fetch games
            val result = useCases.fetchGames(
                xuid = xuid,
                areaxUserId = userRepository.userId(),
                gamertag = user?.gamerTag.orEmpty(),
                cacheResults = isDeviceUser()
            )

            // Check result
            if(result.isSuccess) {
                val games = result.getOrThrow()
                // Fetched games reach updateGames only when the repository is an
                // ExternalUserRepository, after they are cached there.
                if(userRepository is ExternalUserRepository) {
                    (userRepository as ExternalUserRepository).cacheXbnGames(games)
                    updateGames(games)
                }
            } else {
                // A failed background refresh stays silent while games are shown. A user-initiated
                // refresh, or one with nothing on screen, stops loading and shows an alert.
                if(userInitiated || allGames.isEmpty()) {
                    state = state.copy(
                        isLoading = false,
                        errorAlert = UIAlert(
                            title = UIText.StringResource(R.string.xbn_games_failed_title),
                            message = UIText.StringResource(R.string.please_try_again)
                        )
                    )
                }
            }
            _isRefreshing.emit(false)
        }
    }

    private fun updateGames(games: List<XBNGame>) {
        setIsLoading(false)

        // Hide zero achievements
        val gamesToShow = if(userRepository.settings().displaySettings.hideZeroAchievements) {
            // A null currentGamerScore counts as 0, so games without progress are hidden too.
            games.filter { it.userProgress?.currentGamerScore.orZero() > 0 }
        } else {
            games
        }
        allGames = gamesToShow
        sortGames()

        // Gamer score
        if(!isDeviceUser()) {
            val user = userRepository.xbnUser()
            val score = user?.gamerScore.orZero().toInt()
            var maxScore = 0
            games.forEach { game ->
                maxScore += game.userProgress?.maxGamerScore.orZero()
            }
            _headerState.value = headerState.copy(
                earned = score,
                total = maxScore
            )
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        // Skips the copy when the value is unchanged, so the state is not reassigned needlessly.
        if(state.isLoading == isLoading) return
        state = state.copy(isLoading = isLoading)
    }

    private fun sortGames() {
        filteredGames.update {
            // Tags are read fresh on each sort, so changed tags take effect the next time
            // sortGames runs.
            val tagMetadata = userRepository.listTags()
            useCases.sortGames(allGames, sortFilter, tagMetadata)
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(userId: String): XBNGamesViewModel
    }

    companion object {

        /**
         * Wraps the assisted factory so a ViewModelProvider can build this class with a userId.
         * The modelClass argument is ignored, and the result is cast unchecked.
         */
        fun provideFactory(
            assistedFactory: Factory,
            userId: String
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(userId = userId) as T
                }
            }
        }

    }
}
