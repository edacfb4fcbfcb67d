/*
 * Builds and runs the view model behind a user's favourite games list. A composable helper gets
 * the Hilt assisted factory from the current activity and scopes one instance to the given store
 * owner. On creation the view model reads the stored sort and filter settings. It then fills the
 * header, actions and empty-state text according to whether the list belongs to the device user,
 * and loads the games. External repositories get a one-shot fetch; others get a local read
 * followed, for the device user, by live observation. The raw list lives in data, and every update
 * re-sorts it into state.games with the current sortFilter, so sortFilter must be set before
 * sorting.
 */
package com.fenlerel.profile_presentation.favourites

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.favourite.FavouriteGameItem
import com.fenlerel.areax_user_domain.model.favourite.FavouriteGamesSortFilterData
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
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.repository.GameInMemoryCache
import com.fenlerel.games_domain.repository.GameSearchInMemoryCache
import com.fenlerel.profile_domain.use_case.favourites.FavouriteGameUseCases
import com.fenlerel.profile_domain.util.favourites.FavouritesSortFilterProvider
import com.fenlerel.profile_domain.util.favourites.FavouritesSorter
import com.fenlerel.profile_presentation.R
import com.fenlerel.profile_presentation.list.BaseListViewModel
import com.fenlerel.profile_presentation.navigation.EditCustomListRoute
import com.fenlerel.profile_presentation.navigation.ReorderListRoute
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import repository.ShareLinkRepository

@Composable
internal fun favouritesViewModel(
    userId: String,
    storeOwner: ViewModelStoreOwner
): FavouritesViewModel {
    // Must run inside an activity's composition; the non-null cast fails when LocalActivity
    // provides null.
    val activity = LocalActivity.current as Activity
    val factory = EntryPointAccessors.fromActivity(
        activity,
        ProfileViewModelFactoryProvider::class.java
    ).favouritesViewModelFactory()
    val viewModelFactory = FavouritesViewModel.provideFactory(factory, userId)
    // Owners that supply default creation extras have them passed through to creation; any other
    // owner gets empty extras.
    val extras = when (storeOwner) {
        is HasDefaultViewModelProviderFactory -> storeOwner.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
    // With no key the instance is stored under the class name. A later call with a different
    // userId on the same owner therefore returns the existing view model, and the factory is not
    // called again.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = viewModelFactory,
        extras = extras
    )
}

/**
 * Apart from useCases, the dependencies only go to BaseListViewModel. The repository is picked by
 * the provider for this userId, so every later userRepository call concerns that user.
 */
class FavouritesViewModel @AssistedInject constructor(
    private val useCases: FavouriteGameUseCases,
    gameCache: GameInMemoryCache,
    gameImageApi: GameImageApi,
    userRepositoryProvider: UserRepositoryProvider,
    prefs: UserPreferences,
    shareLinkRepository: ShareLinkRepository,
    searchInMemoryCache: GameSearchInMemoryCache,
    userImageRepository: UserImageRepository,
    @Assisted userId: String
): BaseListViewModel(
    userId,
    prefs,
    userRepositoryProvider.userRepository(userId),
    gameImageApi,
    gameCache,
    searchInMemoryCache,
    shareLinkRepository,
    userImageRepository
) {
    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            userId: String
        ): ViewModelProvider.Factory {
            // The factory ignores modelClass and always creates a FavouritesViewModel, so the
            // unchecked cast holds only when that class is requested.
            return object: ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T: ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(userId) as T
                }
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(userId: String): FavouritesViewModel
    }

    // State
    private val stateDelegate = mutableStateOf(FavouritesState())
    /**
     * Backed by Compose snapshot state, so reads during composition recompose when it changes;
     * only this class can assign it.
     */
    var state: FavouritesState
        get() = stateDelegate.value
        private set(value) {
            stateDelegate.value = value
        }

    /**
     * Unsorted favourites as loaded; every assignment of state.games in this class is derived from
     * it through sortGames.
     */
    private var data = emptyList<FavouriteGameItem>()
    /**
     * Read once from stored settings at construction and replaced only by sortFilterResult. It is
     * declared before init, so the init block sees it.
     */
    private var sortFilter: FavouriteGamesSortFilterData = useCases.sortFilter()
    override val userList: UserList = UserListType.FAVOURITES.list()

    init {
        // For the device user the empty-state title is generic, or platform-specific when a
        // platform is filtered. For other users it names them, with an empty username if the
        // repository returns no user.
        val emptyState = if (isDeviceUser()) {
            if (sortFilter.platform == Platform.ALL) {
                UIText.StringResource(R.string.empty_favourites_title)
            } else {
                UIText.FormatString(
                    format = R.string.empty_favourites_platform_title,
                    text = UIText.StringResource(sortFilter.platform.title)
                )
            }} else {
                UIText.FormatString(
                    format = R.string.user_has_empty_favourites,
                    text = UIText.DynamicString(userRepository.user()?.username ?: "")
                )
            }
        state = state.copy(
            subtitle = subtitle(),
            platform = sortFilter.platform,
            actions = if (isDeviceUser()) {
                // Only the device user gets add and the extras menu with customize; other users
                // get share directly among the main actions.
                listOf(
                    ListActionType.FILTER,
                    ListActionType.ADD,
                    ListActionType.EXTRAS
                )
            } else {
                listOf(
                    ListActionType.FILTER,
                    ListActionType.SHARE
                )
            },
            extraActions = if (isDeviceUser()) {
                listOf(
                    ListActionType.SHARE,
                    ListActionType.SORT,
                    ListActionType.CUSTOMIZE
                )
            } else {
                listOf(
                    ListActionType.SHARE,
                    ListActionType.SORT
                )
            },
            emptyStateTitle = emptyState,
            emptyStateMessage = if (isDeviceUser()) {
                UIText.StringResource(R.string.empty_favourites_message)
            } else {
                UIText.DynamicString("")
            },
            displayEmptyStateButton = isDeviceUser(),
            canDeleteGames = isDeviceUser()
        )
        // Loading runs in viewModelScope. For the device user it keeps collecting live updates
        // until the scope is cancelled.
        viewModelScope.launch { loadFavourites() }
        useCases.trackScreenViewed(userRepository.isDeviceUser())
    }

    /**
     * Selecting a game passes the platform currently filtered in state, not the item's own
     * platform.
     */
    fun onEvent(event: FavouritesEvent) {
        when (event) {
            is FavouritesEvent.OnDismissAlert -> state = state.copy(errorAlert = null)
            is FavouritesEvent.OnGameSelected -> gameSelected(event.game.game, state.platform)
            is FavouritesEvent.OnRemoveGameSelected -> removeGame(event.game.game)
        }
    }

    fun sortFilterContent(): SortFilterContent {
        return FavouritesSortFilterProvider.sortFilterContent(
            data = sortFilter,
            platforms = favouritePlatforms()
        )
    }

    /**
     * A null result from the provider leaves settings and state untouched. Otherwise sortFilter is
     * replaced first, because subtitle and sortGames both read it, and other users keep their
     * username-based empty title.
     */
    fun sortFilterResult(result: SortFilterResult) {
        FavouritesSortFilterProvider.favouritesSortFilterData(
            result = result,
            current = sortFilter
        )?.let { sortFilterData ->
            sortFilter = sortFilterData

            val emptyState = if (isDeviceUser()) {
                if (sortFilter.platform == Platform.ALL) {
                    UIText.StringResource(R.string.empty_favourites_title)
                } else {
                    UIText.FormatString(
                        format = R.string.empty_favourites_platform_title,
                        text = UIText.StringResource(sortFilter.platform.title)
                    )
                }
            } else state.emptyStateTitle
            val games = sortGames(data)
            state = state.copy(
                platform = sortFilter.platform,
                subtitle = subtitle(),
                games = games,
                emptyStateTitle = emptyState
            )
            // Only the device user's choice is stored, so filtering another user's list leaves the
            // settings read at construction unchanged.
            if (isDeviceUser()) {
                useCases.cacheSortFilter(sortFilterData)
            }
        }
    }

    private suspend fun loadFavourites() {
        // External users are fetched once. A failure ends loading with an alert and leaves games
        // as they were, which starts empty.
        if (userRepository is ExternalUserRepository) {
            useCases.fetchFavouriteGames(userRepository as ExternalUserRepository)
                .onSuccess { games ->
                    data = games
                    state = state.copy(
                        isLoading = false,
                        games = sortGames(data)
                    )
                }
                .onFailure {
                    state = state.copy(
                        isLoading = false,
                        errorAlert = UIAlert(
                            title = UIText.StringResource(R.string.favourites_fetch_failed),
                            message = UIText.DynamicString("")
                        )
                    )
                }
        } else {
            // Other repositories are read directly, after which observeGames keeps the device
            // user's list current. For any other user this first read is final.
            data = useCases.favouriteGames(userId, isDeviceUser())
            state = state.copy(isLoading = false, games = sortGames(data))
            observeGames()
        }
    }

    private fun removeGame(game: Game) {
        val platform = state.platform
        // Removes only entries matching both the game id and the current platform. With game 7
        // saved for PC and SWITCH and SWITCH filtered, the PC entry stays. The list updates before
        // the repository call is launched.
        data = data.filter { it.game.id != game.id || it.platform != platform }
        state = state.copy(
            games = sortGames(data)
        )
        viewModelScope.launch { useCases.removeFavouriteGame(userId, game.id, state.platform) }
    }

    private suspend fun observeGames() {
        // Live updates are collected only for the device user's own list.
        if (!isDeviceUser()) return

        // Each emission replaces data wholesale, so the shown list always follows what storage
        // holds, including after a local removal.
        useCases.favouriteGamesLive(userId).asFlow().collect { games ->
            data = games
            state = state.copy(
                games = sortGames(data)
            )
        }
    }

    private fun subtitle(): UIText {
        // NONE is treated like ALL here; any other platform shows its own title.
        return if (sortFilter.platform == Platform.ALL || sortFilter.platform == Platform.NONE) {
            UIText.StringResource(R.string.all_favourites)
        } else {
            UIText.StringResource(sortFilter.platform.title)
        }
    }

    private fun sortGames(data: List<FavouriteGameItem>): List<FavouriteGameItem> {
        // The result depends on the current sortFilter and the user's list tags, so callers must
        // update sortFilter before calling.
        return FavouritesSorter.sortFavourites(
            favourites = data,
            sortFilterData = sortFilter,
            tags = userRepository.listTags()
        )
    }

    /**
     * Game ids follow the displayed order in state.games, and the filtered platform goes along, so
     * the reorder screen starts from the current sort and filter.
     */
    override fun reorderList() {
        viewModelScope.launch {
            _uiEvent.emit(
                UIEvent.Navigate(
                    ReorderListRoute(
                        listId = UserListType.FAVOURITES.listId(),
                        listType = UserListType.FAVOURITES,
                        gameIds = state.games.map { it.game.id },
                        platform = sortFilter.platform
                    )
                )
            )
        }
    }

    /**
     * Only the favourites list id is passed; the edit screen receives no game data.
     */
    override fun editList() {
        viewModelScope.launch {
            _uiEvent.emit(
                UIEvent.Navigate(
                    route = EditCustomListRoute(
                        listId = UserListType.FAVOURITES.listId()
                    )
                )
            )
        }
    }

    /**
     * The filter offers only the platforms that appear in the loaded favourites, each once,
     * ordered by releaseOrder. With no data it offers none.
     */
    private fun favouritePlatforms(): List<Platform> {
        return data
            .map { it.platform }
            .distinct()
            .sortedBy { it.releaseOrder }
    }
}
