/*
 * Builds the screen model for one user's completed games on one platform, created through a Hilt
 * assisted factory that supplies userId and platform. At init it loads the games, either once from
 * an external repository or from the local store followed by live observation, and it also follows
 * the layout setting for the column count. Every change to the raw data or the sort settings goes
 * through sortCompletedGames, which publishes the sorted list to _items and updates the
 * Compose-backed state. The search text is combined with _items to give the items flow the screen
 * collects.
 */
package com.fenlerel.profile_presentation.completed

import android.app.Activity

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider

import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.completed.CompletedGameItem
import com.fenlerel.areax_user_domain.model.list.UserList
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.game_domain.repository.GameInMemoryCache
import com.fenlerel.games_domain.repository.GameSearchInMemoryCache
import com.fenlerel.profile_domain.use_case.completed.CompletedGameUseCases
import com.fenlerel.profile_domain.util.completed.CompletedGamesSortFilterProvider
import com.fenlerel.profile_presentation.R
import com.fenlerel.profile_presentation.list.BaseListViewModel
import com.fenlerel.profile_presentation.navigation.EditCustomListRoute
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.ShareLinkRepository

/**
 * Gets the assisted factory from the current activity's Hilt entry point. viewModel returns any
 * instance already stored in storeOwner, and in that case the userId and platform passed here are
 * ignored. The cast throws if there is no activity.
 */
@Composable
fun completedGamesViewModel(
    userId: String,
    platform: Platform,
    storeOwner: ViewModelStoreOwner
): CompletedGamesViewModel {
    val activity = LocalActivity.current as Activity
    val factory = EntryPointAccessors.fromActivity(
        activity,
        ProfileViewModelFactoryProvider::class.java
    ).completedGamesViewModelFactory()

    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = CompletedGamesViewModel.provideFactory(
            assistedFactory = factory,
            userId = userId,
            platform = platform
        )
    )
}

class CompletedGamesViewModel @AssistedInject constructor(
    private val useCases: CompletedGameUseCases,
    gameCache: GameInMemoryCache,
    gameImageApi: GameImageApi,
    userRepositoryProvider: UserRepositoryProvider,
    prefs: UserPreferences,
    shareLinkRepository: ShareLinkRepository,
    searchInMemoryCache: GameSearchInMemoryCache,
    userImageRepository: UserImageRepository,
    @Assisted userId: String,
    @Assisted private val platform: Platform,
) : BaseListViewModel(
    userId = userId,
    prefs = prefs,
    userRepository = userRepositoryProvider.userRepository(userId),
    gameImageApi = gameImageApi,
    gameCache = gameCache,
    searchCache = searchInMemoryCache,
    shareLinkRepository = shareLinkRepository,
    userImageRepository = userImageRepository
) {

    @AssistedFactory
    interface Factory {
        fun create(userId: String, platform: Platform): CompletedGamesViewModel
    }

    override val userList: UserList = UserListType.COMPLETED.list()

    /**
     * Backed by Compose state, so composables that read state recompose on each setState. The
     * first column count comes from stored display settings, and the layout collector in init
     * keeps it in sync afterwards.
     */
    private var stateValue by mutableStateOf(
        CompletedGamesState(
            numberOfColumns = userRepository.settings().listDisplaySettings.collectionLayout(platform).gameCoverSize.numberOfColumns,
            platform = platform,
            actions = if (isDeviceUser()) {
                // Only the device user's all-platforms list also gets FILTER. A single-platform
                // list offers ADD, DELETE and EXTRAS, and other users' lists offer only SHARE.
                if (platform == Platform.ALL) {
                    listOf(
                        ListActionType.ADD,
                        ListActionType.FILTER,
                        ListActionType.DELETE,
                        ListActionType.EXTRAS
                    )
                } else {
                    listOf(ListActionType.ADD, ListActionType.DELETE, ListActionType.EXTRAS)
                }
            } else {
                listOf(ListActionType.SHARE)
            },
            extraActions = if (isDeviceUser()) {
                listOf(ListActionType.SHARE, ListActionType.CUSTOMIZE)
            } else {
                emptyList()
            },
            emptyStateTitle = if (isDeviceUser()) {
                UIText.StringResource(R.string.empty_completed_games_title)
            } else {
                // For other users the title is formatted with their username, read from
                // userRepository once, at construction.
                UIText.FormatString(
                    R.string.user_has_empty_completed_games,
                    UIText.DynamicString(userRepository.user()?.username ?: "")
                )
            },
            emptyStateMessage = if (isDeviceUser()) {
                UIText.StringResource(R.string.empty_completed_games_message)
            } else {
                UIText.DynamicString("")
            },
            displayEmptyStateButton = isDeviceUser()
        )
    )
    val state: CompletedGamesState get() = stateValue

    /**
     * The unsorted source list, with one item per game id. Both the sort and the platform choices
     * in sortFilterContent are derived from it.
     */
    private var data: List<CompletedGameItem> = emptyList()

    /**
     * Holds the raw search text. The items flow applies it as a filter, so changing it never
     * touches data or the sort.
     */
    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()

    fun getPlatform(): Platform = platform

    private fun setState(state: CompletedGamesState) {
        stateValue = state
    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    /**
     * While isLoading is true every event is dropped, including alert dismissal, which also stops
     * a second delete from starting before the first one ends.
     */
    fun onEvent(event: CompletedGameEvent) {
        if (state.isLoading) return
        when (event) {
            is CompletedGameEvent.OnGameSelected -> {
                gameSelected(event.game, platform)
            }

            is CompletedGameEvent.OnDeleteGameSelected -> {
                // On success only the loading flag is cleared. This branch leaves data and _items
                // unchanged, so the shown list changes only through the live observation in
                // observeGames.
                setIsLoading(true)
                viewModelScope.launch {
                    val result = useCases.deleteCompletedGame(userId, event.game.id, platform)
                    if (result.isSuccess) {
                        setIsLoading(false)
                    } else {
                        setState(
                            state.copy(
                                isLoading = false,
                                errorAlert = UIAlert(
                                    title = UIText.StringResource(R.string.delete_collected_game_failed_title),
                                    message = UIText.StringResource(R.string.please_try_again)
                                )
                            )
                        )
                    }
                }
            }

            is CompletedGameEvent.OnDismissAlert -> {
                setState(
                    state.copy(
                        errorAlert = null
                    )
                )
            }
        }
    }


    // -----------------------------
    //  GAMES
    // -----------------------------

    private var sortFilter = useCases.sortFilter(platform)
        set(value) {
            // Each assignment re-sorts at once and, for the device user, stores the new settings.
            // The initial value from useCases.sortFilter skips this setter, so nothing is sorted
            // or cached when the object is created.
            field = value
            sortCompletedGames()
            if (isDeviceUser()) {
                useCases.cacheSortFilter(sortFilter)
            }
        }

    /**
     * The platform choices are the distinct platforms in data, so platforms [PS5, PC, PS5] give
     * [PS5, PC]. The list is empty until loading has finished.
     */
    fun sortFilterContent(): SortFilterContent {
        return CompletedGamesSortFilterProvider.completedGamesSortFilterContent(
            data = sortFilter,
            completedPlatforms = data.map { it.platform }.distinct()
        )
    }

    /**
     * A null result from the provider returns early and leaves sortFilter, the order and the
     * stored settings unchanged.
     */
    fun sortFilterResult(result: SortFilterResult) {
        sortFilter = CompletedGamesSortFilterProvider.completedGamesSortFilterData(
            result = result,
            current = sortFilter
        ) ?: return
    }

    private val _items = MutableStateFlow<List<CompletedGameItem>>(emptyList())
    /**
     * Matches a substring of the game name, ignoring case. For example, "ar" keeps "Star Run", and
     * blank text such as spaces keeps every item. Upstream collection stops 5 seconds after the
     * last subscriber leaves.
     */
    val items = combine(_searchText, _items) { searchText, items ->
        if (searchText.isBlank()) {
            items
        } else {
            items.filter {
                it.game.name.lowercase().contains(searchText.lowercase())
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = _items.value
    )

    /**
     * viewModelScope dispatches immediately on the main thread, so loading can start before init
     * returns. For that reason init must stay below sortFilter and _items, which
     * sortCompletedGames reads. The two launches are separate because loadCompletedGames can stay
     * suspended while it observes games.
     */
    init {
        viewModelScope.launch {
            loadCompletedGames()
        }
        viewModelScope.launch {
            useCases.layoutConfigLive(platform).asFlow().collect { config ->
                if (config != null) {
                    // Null configs are ignored, and state is replaced only when the column count
                    // actually changes.
                    if (config.gameCoverSize.numberOfColumns != state.numberOfColumns) {
                        setState(
                            state.copy(
                                numberOfColumns = config.gameCoverSize.numberOfColumns
                            )
                        )
                    }
                }
            }
        }
        useCases.trackScreenViewed(userRepository.isDeviceUser())
    }

    private suspend fun loadCompletedGames() {
        // Platform.NONE is read as ALL for loading only. observeGames uses the property, not this
        // local value.
        val platform = if (platform == Platform.NONE) Platform.ALL else platform
        // External users get a single fetch with no live updates. If it fails, loading ends with
        // an alert and data stays empty.
        if (userRepository is ExternalUserRepository) {
            val result = useCases.fetchCompletedGames(userRepository as ExternalUserRepository, platform)
            if (result.isSuccess) {
                data = result.getOrThrow()
                sortCompletedGames()
            } else {
                setState(
                    state.copy(
                        isLoading = false,
                        errorAlert = UIAlert(
                            title = UIText.StringResource(R.string.completed_games_fetch_failed),
                            message = UIText.DynamicString("")
                        )
                    )
                )
            }
        } else {
            // Games are cached only for the device user, and only the first item for each game id
            // is kept. The first sort runs before observing, so the list appears without waiting
            // for a live emission.
            data = useCases.completedGames(
                userId = userId,
                platform = platform,
                cacheGames = isDeviceUser()
            ).distinctBy { it.game.id }
            sortCompletedGames()
            // observeGames suspends in collect until the flow ends or viewModelScope is cancelled,
            // so this call does not return while the list is being observed.
            observeGames()
        }
    }

    /**
     * Toggles delete mode on and off; it removes nothing.
     */
    override fun deleteList() {
        setState(state.copy(isDeleting = !state.isDeleting))
    }

    override fun editList() {
        viewModelScope.launch {
            _uiEvent.emit(UIEvent.Navigate(EditCustomListRoute(platform.completedListId)))
        }
    }

    private suspend fun observeGames() {
        useCases.completedGamesLive(
            userId = userId,
            platform = platform
        ).asFlow().collect { items ->
            data = items.distinctBy { it.game.id }
            // sortCompletedGames replaces this count right away with the size of the sorted list,
            // which is the value that remains.
            setState(
                state.copy(
                    count = data.size
                )
            )
            sortCompletedGames()
        }
    }

    /**
     * This is the single publishing path. It sorts data with the current sortFilter and the user's
     * list tags, pushes the result into _items, ends loading, and sets count from the returned
     * list rather than from data.
     */
    private fun sortCompletedGames() {
        val newList = useCases.sort(
            completedGames = data,
            sortFilter = sortFilter,
            tags = userRepository.listTags()
        )
        _items.update { newList }
        setState(
            state.copy(
                isLoading = false,
                count = newList.size
            )
        )
    }

    private fun setIsLoading(isLoading: Boolean) {
        setState(
            state.copy(
                isLoading = isLoading
            )
        )
    }

    /**
     * The factory ignores modelClass and always builds a CompletedGamesViewModel with the captured
     * userId and platform, so the unchecked cast holds only when that class is the one requested.
     */
    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            userId: String,
            platform: Platform
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(userId, platform) as T
                }
            }
        }
    }
}
