/*
 * Loads one user's Steam games, keeps them sorted and filtered, applies a search term and emits
 * navigation events. Games move from useCases into allGames, then through sortGames into
 * filteredGames, then through the search combine into games. When isDeviceUser() is true, the list
 * arrives through a LiveData observer and fetches only trigger it. Otherwise each fetch result is
 * applied directly. The Compose state, the refresh flag and one-shot UI events are exposed
 * separately, and a composable helper builds the instance through an assisted Hilt factory.
 */
package com.fenlerel.steam_network_presentation.game

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.steam_network_presentation.di.SteamViewModelProviderFactory
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.steam_domain.model.SteamGame
import com.fenlerel.steam_domain.model.SteamUser
import com.fenlerel.steam_domain.model.sort_filter.SteamGamesSortFilterData
import com.fenlerel.steam_network_domain.use_case.game.SteamGamesUseCases
import com.fenlerel.steam_network_domain.util.SteamGamesSortFilterProvider
import com.fenlerel.steam_network_presentation.BaseSteamViewModel
import com.fenlerel.steam_network_presentation.R
import com.fenlerel.steam_network_presentation.components.SteamLoggedInStatusType
import com.fenlerel.steam_network_presentation.navigation.SteamAchievementsRoute
import com.fenlerel.steam_network_presentation.navigation.SteamLoginRoute
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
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
 * Resolves the assisted factory through the Hilt entry point of the current activity and creates
 * the view model inside storeOwner.
 */
@Composable
fun steamGamesViewModel(
    userId: String,
    storeOwner: ViewModelStoreOwner,
): SteamGamesViewModel {
    val factory = EntryPointAccessors.fromActivity(
        activity = LocalActivity.current as Activity,
        entryPoint = SteamViewModelProviderFactory::class.java
    ).steamGamesViewModelFactory()

    // viewModel is called without a key, so storeOwner keeps one instance of this class and userId
    // only matters when that instance is first created.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = SteamGamesViewModel.provideFactory(factory, userId)
    )
}

/**
 * userId comes in at runtime through the assisted factory, and the user repository is chosen for
 * that userId before the base class gets it.
 */
class SteamGamesViewModel @AssistedInject constructor(
    private val useCases: SteamGamesUseCases,
    userRepositoryProvider: UserRepositoryProvider,
    loggedInUserRepository: LoggedInUserRepository,
    @Assisted userId: String
) : BaseSteamViewModel(
    userId = userId,
    userRepository = userRepositoryProvider.userRepository(userId),
    loggedInUserRepository = loggedInUserRepository
) {
    /**
     * Has no replay, so a navigation event emitted while nothing collects uiEvent is dropped, not
     * delivered later.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Derived once from the repositories. For example, a user who is not the device user but has a
     * stored steam user gets no list actions and PRIVATE_PROFILE as the empty state; without a
     * steam user they get PROFILE_NOT_CONNECTED.
     */
    private val _state = mutableStateOf(SteamGamesState(
        isLoggedIn = userRepository.steamUser() != null,
        actions =  if (isDeviceUser()) listOf(ListActionType.FILTER, ListActionType.CUSTOMIZE) else emptyList(),
        username = userRepository.user()?.username ?: "",
        emptyStateStatus = when {
            isDeviceUser() -> SteamLoggedInStatusType.NOT_LOGGED_IN
            userRepository.steamUser() != null -> SteamLoggedInStatusType.PRIVATE_PROFILE
            else -> SteamLoggedInStatusType.PROFILE_NOT_CONNECTED
        }
    ))
    /**
     * Backed by Compose state, so composables that read it recompose on each copy; only this class
     * assigns it.
     */
    var state: SteamGamesState
        get() = _state.value
        private set(value) { _state.value = value }

    /**
     * Current sort and filter settings, starting from useCases and replaced in sortFilterResult.
     */
    private var sortFilter: SteamGamesSortFilterData = useCases.sortFilter()

    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    /**
     * Unsorted last known list; sortGames always rebuilds filteredGames from it.
     */
    private var allGames = listOf<SteamGame>()
    /**
     * Kept so observeGames can cancel the previous collector before starting a new one.
     */
    private var observeGamesJob: Job? = null
    private val filteredGames = MutableStateFlow<List<SteamGame>>(emptyList())

    /**
     * A blank search passes the sorted list through unchanged; otherwise names are matched
     * case-insensitively by substring, so "port" keeps "Portal 2". Upstream stays active five
     * seconds after the last subscriber leaves, and the initial value is the empty list that
     * filteredGames holds at construction.
     */
    val games = _searchText
        .combine(filteredGames) { search, games ->
            val searchTerm = search.takeIf { it.isNotBlank() }?.lowercase() ?: return@combine games
            games.filter { it.name.lowercase().contains(searchTerm) }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            filteredGames.value
        )

    /**
     * Device users start observing stored games before the first fetch, because the fetch result
     * reaches the screen only through that observer.
     */
    init {
        if (isDeviceUser()) {
            observeGames()
        }
        refreshGames(false)
        observeUser()

        useCases.trackScreenViewed(isDeviceUser())
    }

    /**
     * Reacts only to login changes for the device user. A new steam user restarts observing and
     * fetching with loading shown, and losing it only clears isLoggedIn. A repeated notice with
     * the same status changes nothing.
     */
    override fun steamUserUpdated(steamUser: SteamUser?) {
        if (!isDeviceUser()) return

        when {
            steamUser != null && !state.isLoggedIn -> {
                state = state.copy(
                    isLoggedIn = true,
                    isLoading = true
                )
                observeGames()
                refreshGames(false)
            }
            steamUser == null && state.isLoggedIn -> {
                state = state.copy(isLoggedIn = false)
            }
            else -> Unit
        }
    }

    fun onEvent(event: SteamGamesEvent) {
        when (event) {
            SteamGamesEvent.OnLogin -> {
                // emit suspends, so navigation events are sent from a coroutine.
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.Navigate(SteamLoginRoute))
                }
            }
            is SteamGamesEvent.OnGameSelected -> {
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.Navigate(
                        SteamAchievementsRoute(
                            userId = userId,
                            game = event.game
                        )
                    ))
                }
            }
            SteamGamesEvent.OnRefresh -> refreshGames(true)
            SteamGamesEvent.OnDismissAlert -> state = _state.value.copy(errorAlert = null)

        }
    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    fun sortFilterContent(): SortFilterContent = SteamGamesSortFilterProvider.sortFilterContent(sortFilter)

    /**
     * A null result from the provider leaves the settings untouched; otherwise the list is
     * re-sorted at once.
     */
    fun sortFilterResult(result: SortFilterResult) {
        SteamGamesSortFilterProvider.steamGamesSortFilterData(result, sortFilter)?.let {
            sortFilter = it
            sortGames()

            // If loading data for the device user we cache the filter data
            if (isDeviceUser()) {
                useCases.cacheSortFilter(sortFilter)
            }
        }
    }

    /**
     * Runs only for the device user with a known steamId. Each LiveData emission, turned into a
     * flow, replaces allGames and clears loading.
     */
    private fun observeGames() {
        if (!isDeviceUser()) return

        steamId()?.let {
            observeGamesJob?.cancel()
            observeGamesJob = viewModelScope.launch {
                useCases.observeGames(it).asFlow().collect { games ->
                    updateGames(games)
                }
            }
        }
    }

    /**
     * userInitiated drives the refresh indicator and decides whether a failure shows an alert. If
     * steamId() is null nothing is launched and isLoading keeps its value.
     */
    private fun refreshGames(userInitiated: Boolean) {
        steamId()?.let {
            viewModelScope.launch {
                if (userInitiated) _isRefreshing.emit(true)

                val result = useCases.fetchGames(it, isDeviceUser())
                if (result.isSuccess) {
                    val games = result.getOrThrow()
                    // If loading local user data we notify the view model when the entities changed
                    // If loading data from an ID we set the games when we get the list back
                    if (!isDeviceUser()) {
                        updateGames(games)
                    }
                } else {
                    // A failed background fetch stays silent while games are already shown; a
                    // user-started refresh, or any failure with an empty list, shows the error
                    // alert.
                    if (userInitiated || allGames.isEmpty()) {
                        state = _state.value.copy(
                            isLoading = false,
                            errorAlert = UIAlert(
                                title = UIText.StringResource(R.string.steam_games_failed_title),
                                message = UIText.StringResource(R.string.steam_games_failed_message)
                            )
                        )
                    } else {
                        state = _state.value.copy(isLoading = false)
                    }
                }

                // Reached after both success and failure results, so the indicator is reset once
                // the fetch returns.
                _isRefreshing.emit(false)
            }
        }
    }

    /**
     * The parameter shadows the field, hence this.allGames. Loading is cleared after every
     * delivered list, even an empty one.
     */
    private fun updateGames(allGames: List<SteamGame>) {
        this.allGames = allGames
        sortGames()

        state = _state.value.copy(isLoading = false)
    }

    /**
     * Sorting also uses the user's list tags; the games flow then applies the search again.
     */
    private fun sortGames() {
        filteredGames.update {
            useCases.sort(allGames, sortFilter, userRepository.listTags())
        }
    }

    /**
     * Hilt supplies the injected dependencies while userId is passed at creation.
     */
    @AssistedFactory
    interface Factory {
        fun create(userId: String): SteamGamesViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            userId: String
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * Builds an instance for the captured userId whatever modelClass is requested, so
                 * callers must ask for SteamGamesViewModel.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(userId) as T
                }
            }
        }
    }
}
