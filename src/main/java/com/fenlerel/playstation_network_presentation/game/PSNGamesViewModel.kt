/*
 * Backs a PlayStation games list screen for either the device's own user or another user, with
 * `isDeviceUser()` choosing the branch almost everywhere. The init block builds the screen state
 * and header, then shows cached games or starts a fetch. Game data moves one way: `updateGames`
 * fills `allGames`, `sortGames` pushes the sorted result into `filteredGames`, and `games` applies
 * the search text on top for the UI. Navigation and custom-list requests go out through `uiEvent`.
 * The `psnGamesViewModel` composable builds one instance per user ID through a Hilt entry point
 * and an assisted factory.
 */
package com.fenlerel.playstation_network_presentation.game

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.playstation_network_domain.model.CustomListItemData
import com.fenlerel.playstation_network_domain.repository.PSNInMemoryCache
import com.fenlerel.playstation_network_domain.use_case.game.PSNGameUseCases
import com.fenlerel.playstation_network_domain.util.PSNGameSortFilterProvider
import com.fenlerel.playstation_network_presentation.BasePSNViewModel
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.components.PSNLoggedInStatusType
import com.fenlerel.playstation_network_presentation.navigation.PSNGameTrophiesRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNLoginRoute
import com.fenlerel.psn_domain.extensions.toEarnedTotals
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSaveOption
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.playstation_network_presentation.di.PSNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

/**
 * The assisted `userId` comes from `Factory.create`, and the base class gets the repository that
 * `userRepositoryProvider` returns for that same ID.
 */
class PSNGamesViewModel @AssistedInject constructor(
    internal val useCases: PSNGameUseCases,
    private val inMemoryCache: PSNInMemoryCache,
    userRepositoryProvider: UserRepositoryProvider,
    loggedInUserRepository: LoggedInUserRepository,
    @Assisted userId: String
): BasePSNViewModel(userId, userRepositoryProvider.userRepository(userId), loggedInUserRepository) {

    /**
     * Mutable, because a SAVE result replaces it; `sortGames` and the subtitle both read it.
     */
    private var sortFilter = useCases.sortFilter()
    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped.
     */
    private val _uiEvent = MutableSharedFlow<PSNGamesUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Has no initializer, so the init block must assign it before anything reads `state`;
     * `updateState` reads it.
     */
    private val _state: MutableState<PSNGamesState>
    val state get() = _state.value
    internal fun setState(state: PSNGamesState) { _state.value = state }

    private val _headerState = mutableStateOf(PSNGamesHeaderState())
    private fun setHeaderState(state: PSNGamesHeaderState) { _headerState.value = state }
    val headerState get() = _headerState.value

    /**
     * Internal so other code in the module can drive the spinner; the UI reads it through
     * `isRefreshing()`.
     */
    internal val _isRefreshing = MutableStateFlow(false)
    private val isRefreshing = _isRefreshing.asStateFlow()
    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()

    /**
     * Fetched games after the hide-zero-trophies filter but before sorting and searching.
     */
    internal var allGames: List<PSNGame> = listOf()
    private val filteredGames = MutableStateFlow(listOf<PSNGame>())
    /**
     * Sorted games narrowed by the search text. `WhileSubscribed(5000L)` keeps the upstream
     * running for five seconds after the last collector leaves.
     */
    val games = _searchText
        .combine(filteredGames) { query, games ->
            if (query.isBlank()) return@combine games
            // Both sides are lowercased, so the match ignores case: the query "astro" matches
            // "Astro Bot".
            games.filter { it.name.lowercase().contains(query.lowercase()) }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = filteredGames.value
        )

    init {
        // Falls back to an empty username when the repository has no user.
        val user = userRepository.user()?.username ?: ""
        val psnUser = userRepository.psnUser()
        // Empty state for another user: a linked PSN account with nothing shown reads as a private
        // profile, and no linked account reads as not connected.
        _state = mutableStateOf(
            PSNGamesState(
                emptyStateStatus =
                    if (isDeviceUser()) {
                        PSNLoggedInStatusType.NOT_LOGGED_IN
                    } else {
                        if (userRepository.psnUser() != null) {
                            PSNLoggedInStatusType.PRIVATE_PROFILE
                        } else {
                            PSNLoggedInStatusType.PROFILE_NOT_CONNECTED
                        }
                    },
                username = user,
                actions = if (isDeviceUser()) listOf() else listOf(ListActionType.ADD_TO_LIST, ListActionType.TAG),
                tagItemId = if (isDeviceUser()) "" else userId,
            )
        )

        // Must follow the `_state` assignment; sets `isLoading` only when a PSN user exists.
        updateState(psnUser)
        // Does nothing for another user's profile.
        observeGames()

        // Another user's header shows their first avatar and their online ID, or empty strings
        // when absent.
        if (!isDeviceUser()) {
            setHeaderState(headerState.copy(
                avatarUrl = psnUser?.avatars?.firstOrNull()?.url ?: "",
                username = psnUser?.onlineId ?: ""
            ))
        }

        // Load from cache first, then refresh only if empty
        if (userRepository is ExternalUserRepository && (userRepository as ExternalUserRepository).cachedPsnGames().isNotEmpty()) {
            // Cached games are shown without any network call; only an empty or missing cache
            // triggers a fetch.
            updateGames((userRepository as ExternalUserRepository).cachedPsnGames())
        } else {
            // Passing false keeps the pull-to-refresh spinner hidden for this automatic load.
            refreshGames(false)
        }

        observeUser()
        useCases.trackScreenViewed(isDeviceUser())
    }

    fun isRefreshing() = isRefreshing

    /**
     * Reacts only for the device user and only when login status changes. For example, a non-null
     * user while `isLoggedIn` is false logs in, starts observing and fetches; a repeat with the
     * same status is ignored.
     */
    override fun psnUserUpdated(psnUser: PSNUser?) {
        if (!isDeviceUser()) { return }
        if ((psnUser != null && !state.isLoggedIn) || (psnUser == null && state.isLoggedIn)) {
            updateState(psnUser)
            if (psnUser != null) {
                observeGames()
                refreshGames(false)
            }
        }
    }

    fun onEvent(event: PSNGamesEvent) {
        if (event is PSNGamesEvent.OnLogin) {
            viewModelScope.launch {
                _uiEvent.emit(PSNGamesUiEvent.Navigate(PSNLoginRoute))
            }
        } else if (event is PSNGamesEvent.OnRefresh) {
            refreshGames(true)
        } else if (event is PSNGamesEvent.OnGameSelected) {
            // The game is stored before navigating, so the trophies screen can read it from the
            // cache.
            inMemoryCache.setGame(event.game)
            viewModelScope.launch {
                _uiEvent.emit(
                    PSNGamesUiEvent.Navigate(
                        PSNGameTrophiesRoute(userId, event.game.id)
                    )
                )
            }
        } else if (event is PSNGamesEvent.OnDismissAlert) {
            // Clears the alert shown after a failed refresh.
            setState(state.copy(errorAlert = null))
        }
    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    /**
     * Only the device user is offered the option to save the settings as a new list.
     */
    fun sortFilterContent() = PSNGameSortFilterProvider.sortFilterContent(
        data = sortFilter,
        canSaveNewList = isDeviceUser()
    )
    /**
     * SAVE merges the result into the current settings. SAVE_NEW_LIST builds settings from scratch
     * and sends them as JSON for a new custom list. Other options, a null merge result and null
     * JSON all do nothing.
     */
    fun sortFilterResult(result: SortFilterResult) {
        when (result.saveOption) {
            SortFilterSaveOption.SAVE -> {
                val updated = PSNGameSortFilterProvider.psnGamesSortFilterData(
                    result = result,
                    current = sortFilter
                )


                if (updated != null) {
                    sortFilter = updated
                    // The subtitle follows the new sort type.
                    setState(state.copy(subtitle = UIText.StringResource(sortFilter.sortType.subtitle)))
                    sortGames()

                    if (isDeviceUser()) {
                        // Only the device user's sort and filter settings are persisted.
                        useCases.cacheSortFilter(sortFilter)
                    }
                }
            }
            SortFilterSaveOption.SAVE_NEW_LIST -> {
                val updated = PSNGameSortFilterProvider.psnGamesSortFilterData(
                    result = result,
                    current = null
                )
                if (updated != null) {
                    val json = useCases.sortFilterJson(updated)
                    if (json != null) {
                        viewModelScope.launch {
                            _uiEvent.emit(PSNGamesUiEvent.CreateCustomList(json))
                        }
                    }
                }
            }
            else -> {}
        }
    }
    /**
     * Describes the viewed PSN user as a FRIENDS list item, using empty strings when there is no
     * PSN user.
     */
    fun customListItemData() = CustomListItemData(
        itemId = userRepository.psnUser()?.id ?: "",
        itemName = userRepository.psnUser()?.onlineId ?: "",
        iconUrl = userRepository.psnUser()?.largestAvatarUrl() ?: "",
        detail = "",
        itemType = 0,
        listType = PSNListType.FRIENDS
    )

    /**
     * Login status and loading both follow whether a PSN user exists. CUSTOMIZE is offered only to
     * the device user.
     */
    private fun updateState(psnUser: PSNUser?) {
        setState(
            state.copy(
                isLoggedIn =  psnUser != null,
                isLoading = psnUser != null,
                isFriend = !isDeviceUser(),
                extraActions = if (isDeviceUser()) listOf(ListActionType.FILTER, ListActionType.CUSTOMIZE) else
                    listOf(ListActionType.FILTER),
                subtitle = UIText.StringResource(sortFilter.sortType.subtitle),
            )
        )
    }

    /**
     * Converts the LiveData from `useCases.games()` to a Flow and sends every emission through
     * `updateGames`.
     */
    private fun observeGames() {
        if (!isDeviceUser()) { return }
        viewModelScope.launch {
            useCases.games().asFlow().collect {
                updateGames(it)
            }
        }
    }

    /**
     * Returns without changing any state when there is no PSN user ID. The spinner is shown only
     * for refreshes the user starts.
     */
    private fun refreshGames(userInitiated: Boolean) {
        val userId = psnUserId() ?: return

        viewModelScope.launch {
            if (userInitiated) {
                _isRefreshing.emit(true)
            }

            // Results are cached by the use case only for the device user.
            useCases.fetch(
                userId = userId,
                cacheResults = isDeviceUser(),
                areaXUserId = userRepository.userId()
            ).also { result ->
                if (result.exceptionOrNull() == null) {
                    // `exceptionOrNull()` was null, so `getOrThrow` returns the value here.
                    val games = result.getOrThrow()
                    // Only an `ExternalUserRepository` caches the games and passes them to
                    // `updateGames` from here.
                    if (userRepository is ExternalUserRepository) {
                        (userRepository as ExternalUserRepository).cachePsnGames(games = games)
                        updateGames(games = games)
                    }
                } else {
                    // Only show the error if the user initiated the refresh or no games are loaded yet
                    val shouldShowError = userInitiated || allGames.isEmpty()

                    if (shouldShowError) {
                        val alert = UIAlert(
                            title = UIText.StringResource(R.string.psn_games_failed_title),
                            message = UIText.StringResource(R.string.psn_games_failed_message)
                        )

                        // On failure, a non-device user with no games gets PRIVATE_PROFILE and one
                        // with games gets PROFILE_NOT_CONNECTED. `isLoggedIn` stays true for the
                        // device user.
                        setState(
                            state.copy(
                                isLoggedIn = isDeviceUser() || allGames.isNotEmpty(),
                                isLoading = false,
                                emptyStateStatus =
                                    if (isDeviceUser()) {
                                        PSNLoggedInStatusType.NOT_LOGGED_IN
                                    } else {
                                        if (allGames.isEmpty()) {
                                            PSNLoggedInStatusType.PRIVATE_PROFILE
                                        } else {
                                            PSNLoggedInStatusType.PROFILE_NOT_CONNECTED
                                        }
                                    },
                                errorAlert = alert
                            )
                        )
                    }
                }
            }

            // Runs after both success and failure, so the spinner always ends off.
            _isRefreshing.emit(false)
        }
    }

    /**
     * With `hideZeroTrophies` on and the device user viewing, progress values 0 and 40 leave only
     * the 40 game. The header totals use the incoming list.
     */
    internal fun updateGames(games: List<PSNGame>) {
        setIsLoading(false)

        val settings = loggedInUserRepository.settings().displaySettings

        allGames = if (settings.hideZeroTrophies && isDeviceUser())
            games.filter { it.userProgress.progress > 0 }
        else
            games

        sortGames()

        if (!isDeviceUser()) {
            setHeaderState(headerState.copy(
                totals = games.toEarnedTotals()
            ))
        }
    }

    /**
     * Skips the state write when the value is unchanged.
     */
    private fun setIsLoading(isLoading: Boolean) {
        if (state.isLoading == isLoading) { return }
        setState(state.copy(isLoading = isLoading))
    }

    /**
     * Re-sorts the whole `allGames` list with the current settings and list tags; writing to
     * `filteredGames` updates `games`.
     */
    private fun sortGames() {
        filteredGames.update {
            useCases.sortFilterGames(allGames, sortFilter, userRepository.listTags())
        }
    }

    /**
     * Hilt generates this factory to supply the runtime `userId` alongside the injected
     * dependencies.
     */
    @AssistedFactory
    interface Factory {
        fun create(userId: String): PSNGamesViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            userId: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Ignores `modelClass` and casts unchecked, so it is meant only for
            // `PSNGamesViewModel`.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(userId) as T
            }
        }
    }
}

/**
 * Gets the assisted factory from the hosting activity's Hilt entry point and scopes the instance
 * to `storeOwner`.
 */
@Composable
fun psnGamesViewModel(
    userId: String,
    storeOwner: ViewModelStoreOwner
): PSNGamesViewModel {
    // Requires a hosting Activity; the cast throws if `LocalActivity` supplies none.
    val activity = LocalActivity.current as Activity
    val assistedFactory = EntryPointAccessors
        .fromActivity(activity, PSNViewModelFactoryProvider::class.java)
        .psnGamesViewModelFactory()
    val factory = PSNGamesViewModel.provideFactory(assistedFactory, userId)
    // The key includes the userId, so each user gets their own instance on the same owner.
    return viewModel(
        modelClass = PSNGamesViewModel::class,
        viewModelStoreOwner = storeOwner,
        key = "${PSNGamesViewModel::class.java.canonicalName}:$userId",
        factory = factory,
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            // Passes the owner's default creation extras when it has any; otherwise passes none.
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}
