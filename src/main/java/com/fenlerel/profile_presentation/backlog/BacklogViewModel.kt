/*
 * Runs a user's backlog screen: a composable helper gets the assisted factory from a Hilt entry
 * point and scopes the view model to a given store owner. The view model keeps the loaded games
 * unsorted in data and publishes a sorted, filtered copy in Compose state, rebuilding it through
 * sortGames on each load, live update, removal or sort filter change. Loading takes one of two
 * paths: an external user repository is fetched once and failure becomes an alert, while other
 * repositories are read, de-duplicated by game id and, for the device user, then observed live.
 * Whether the profile is the device user's decides the offered actions, the empty-state texts,
 * deletion and whether sort filter choices are cached.
 */
package com.fenlerel.profile_presentation.backlog

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.backlog.BacklogGameItem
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
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.repository.GameInMemoryCache
import com.fenlerel.games_domain.repository.GameSearchInMemoryCache
import com.fenlerel.profile_domain.use_case.backlog.BacklogUseCases
import com.fenlerel.profile_domain.util.backlog.BacklogSortFilterProvider
import com.fenlerel.profile_domain.util.backlog.BacklogSorter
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
fun backlogViewModel(userId: String, storeOwner: ViewModelStoreOwner): BacklogViewModel {
    // Requires composition inside an activity; a null LocalActivity makes this cast throw.
    val activity = LocalActivity.current as Activity

    // The assisted factory is fetched through the activity's Hilt entry point because userId is
    // only known at call time.
    val factory = EntryPointAccessors.fromActivity(
        activity,
        ProfileViewModelFactoryProvider::class.java
    ).backlogViewModelFactory()

    // ViewModelProvider returns an existing BacklogViewModel held by storeOwner, so the factory,
    // and with it userId, only matters the first time.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = BacklogViewModel.provideFactory(factory, userId),
    )
}

/**
 * userId is the one assisted argument; it also picks which user repository the provider hands to
 * BaseListViewModel.
 */
class BacklogViewModel @AssistedInject constructor(
    private val useCases: BacklogUseCases,
    gameCache: GameInMemoryCache,
    gameImageApi: GameImageApi,
    userRepositoryProvider: UserRepositoryProvider,
    prefs: UserPreferences,
    shareLinkRepository: ShareLinkRepository,
    searchInMemoryCache: GameSearchInMemoryCache,
    userImageRepository: UserImageRepository,
    @Assisted userId: String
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

    // State
    private val stateHolder = mutableStateOf(BacklogState())
    /**
     * Backed by mutableStateOf, so composables reading state recompose whenever setState swaps the
     * snapshot.
     */
    val state: BacklogState get() = stateHolder.value

    // Sort Filter
    private var sortFilter = useCases.sortFilter.invoke()
    /**
     * Starts from the use case's stored value and is replaced only in sortFilterResult; subtitle
     * and sortGames read it on every call.
     */
    override val userList: UserList = UserListType.BACKLOG.list()

    // Data
    private var data: List<BacklogGameItem> = emptyList()

    /**
     * State is set synchronously before loading is launched, so actions and empty-state texts
     * exist while isLoading is still true.
     */
    init {
        // Screen Initialization
        setState(
            state.copy(
                subtitle = subtitle(),
                platform = sortFilter.platform,
                actions = if (isDeviceUser()) {
                    listOf(ListActionType.FILTER, ListActionType.ADD, ListActionType.EXTRAS)
                } else {
                    listOf(ListActionType.FILTER, ListActionType.SHARE)
                },
                extraActions = if (isDeviceUser()) {
                    listOf(ListActionType.SHARE, ListActionType.SORT, ListActionType.CUSTOMIZE)
                } else {
                    listOf(ListActionType.SHARE, ListActionType.SORT)
                },
                emptyStateTitle = if (isDeviceUser()) {
                    UIText.StringResource(R.string.empty_backlog_title)
                } else {
                    UIText.FormatString(
                        R.string.user_has_empty_backlog,
                        UIText.DynamicString(userRepository.user()?.username ?: "")
                    )
                },
                emptyStateMessage = if (isDeviceUser()) {
                    UIText.StringResource(R.string.empty_backlog_message)
                } else {
                    UIText.DynamicString("")
                },
                displayEmptyStateButton = isDeviceUser(),
                canDeleteGames = isDeviceUser()
            )
        )

        // Fetch Backlog
        viewModelScope.launch {
            // For the device user this coroutine stays suspended in observeBacklog until
            // viewModelScope is cancelled.
            loadBacklog()
        }

        // Track Screen Viewing
        useCases.trackScreenViewed.invoke(userRepository.isDeviceUser())
    }

    /**
     * Replaces the whole snapshot; callers copy from the current state so fields they do not touch
     * are kept.
     */
    private fun setState(state: BacklogState) {
        stateHolder.value = state
    }

    fun onEvent(event: BacklogEvent) {
        when (event) {
            is BacklogEvent.OnDismissAlert -> {
                setState(state.copy(errorAlert = null))
            }
            is BacklogEvent.OnGameSelected -> {
                // The active platform filter travels with the selected game.
                gameSelected(
                    event.game.game,
                    state.platform
                )
            }
            is BacklogEvent.OnRemoveGame -> {
                removeGame(event.game)
            }
        }
    }

    // SORT FILTER
    fun sortFilterContent(): SortFilterContent {
        // Platform choices come from the loaded data, so before loading finishes the only choice
        // is ALL.
        return BacklogSortFilterProvider
            .sortFilterContent(
                data = sortFilter,
                platforms = backlogPlatforms()
            )
    }

    /**
     * A null result from the provider means no change: state is left alone and nothing is cached.
     */
    fun sortFilterResult(result: SortFilterResult) {
        BacklogSortFilterProvider.backlogSortFilterData(
            result = result,
            current = sortFilter
        )?.let {
            // Assigned before subtitle() and sortGames run, since both read sortFilter.
            sortFilter = it
            setState(
                state = state.copy(
                    platform = sortFilter.platform,
                    subtitle = subtitle(),
                    games = sortGames(data)
                )
            )

            if (isDeviceUser()) {
                // Only the device user's own choice is persisted; browsing another profile changes
                // the filter for this screen only.
                useCases.cacheSortFilter.invoke(it)
            }
        }
    }

    // REORDER LIST
    override fun reorderList() {
        // Reordering is only offered for the unfiltered list
        if (sortFilter.platform != Platform.ALL) return

        // gameIds follow state.games, so the reorder screen starts from the current sort order.
        viewModelScope.launch {
            _uiEvent.emit(
                UIEvent.Navigate(
                    ReorderListRoute(
                        listId = UserListType.BACKLOG.listId(),
                        listType = UserListType.BACKLOG,
                        gameIds = state.games.map { it.game.id },
                        platform = Platform.ALL
                    )
                )
            )
        }
    }

    override fun editList() {
        viewModelScope.launch {
            _uiEvent.emit(UIEvent.Navigate(EditCustomListRoute(UserListType.BACKLOG.listId())))
        }
    }

    // ---------- Private Functions ----------

    // Load Backlog
    private suspend fun loadBacklog() {
        // External repositories are fetched once; this path never observes live changes.
        if (userRepository is ExternalUserRepository) {
            useCases.fetchBacklog
                .invoke(userRepository as ExternalUserRepository)
                .onSuccess {
                    // Stored as returned, without the de-duplication the local path applies.
                    data = it
                    setState(
                        state.copy(
                            isLoading = false,
                            games = sortGames(it)
                        )
                    )
                }
                .onFailure {
                    // On failure data and games stay as they were, empty on first load, and the
                    // alert shows a title with an empty message until OnDismissAlert clears it.
                    setState(
                        state.copy(
                            isLoading = false,
                            errorAlert = UIAlert(
                                title = UIText.StringResource(R.string.backlog_fetch_failed),
                                message = UIText.DynamicString("")
                            )
                        )
                    )
                }
        } else {
            // distinctBy keeps the first item per game id: [A, B, A'] with A and A' sharing an id
            // becomes [A, B].
            data = useCases.backlogGames
                .invoke(userId, isDeviceUser())
                .distinctBy { it.game.id }

            // The first snapshot is shown before observeBacklog starts, which for the device user
            // then suspends here collecting updates.
            setState(
                state = state.copy(
                    isLoading = false,
                    games = sortGames(data)
                )
            )

            // Observe Backlog
            observeBacklog()
        }
    }

    /**
     * Removes every entry with the game's id and redraws before the removal is persisted, so the
     * list updates without waiting for storage.
     */
    private fun removeGame(game: BacklogGameItem) {
        // Remove from local data
        data = data.filter { it.game.id != game.game.id }

        // Update games on screen
        setState(
            state = state.copy(
                games = sortGames(data)
            )
        )

        // Persist the removal
        viewModelScope.launch {
            // Launched separately so the caller returns at once; for the device user the live
            // source later emits the stored list again.
            useCases.removeBacklogGame.invoke(
                userId = userId,
                gameId = game.game.id
            )
        }
    }

    /**
     * Non-device users keep the one-time snapshot; for the device user collect never returns while
     * the scope lives, and each emission replaces data and re-sorts it.
     */
    private suspend fun observeBacklog() {
        if (!isDeviceUser()) return

        useCases.backlogLive.invoke(userId)
            .asFlow()
            .collect { games ->
                data = games.distinctBy { it.game.id }
                setState(
                    state.copy(
                        games = sortGames(data)
                    )
                )
            }
    }

    private fun subtitle(): UIText {
        // The subtitle is the title resource of the current platform filter, so it must be
        // recomputed whenever sortFilter changes.
        return UIText.StringResource(sortFilter.platform.title)
    }

    private fun sortGames(items: List<BacklogGameItem>): List<BacklogGameItem> {
        // Tags are read from the repository on each call, so a re-sort picks up tag changes
        // without reloading games.
        return BacklogSorter.sortBacklog(
            backlog = items,
            sortFilterData = sortFilter,
            tags = userRepository.listTags()
        )
    }
    private fun backlogPlatforms(): List<Platform> {
        val platforms = mutableListOf<Platform>()
        // Collects every game's platforms with repeats; duplicates are dropped in the next step.
        data.forEach {
            platforms.addAll(it.platforms)
        }
        platforms.distinct()
            .sortedBy { it.releaseOrder }
            .toMutableList().let {
                // Builds the platform choices from the loaded games: every distinct platform,
                // ordered by releaseOrder, with ALL always first and present exactly once. A game
                // tagged [X, ALL] and another tagged [Y] yield [ALL] followed by X and Y in
                // releaseOrder.
                if (it.contains(Platform.ALL)) {
                    it.remove(Platform.ALL)
                }

                // ALL is removed above and reinserted at index 0, so it leads the list even when
                // no game carries it or its releaseOrder would place it elsewhere.
                it.add(0, Platform.ALL)
                return it
            }
    }

    // ---------- Assisted Inject ----------
    @AssistedFactory
    interface Factory {
        /**
         * Hilt generates this; userId is the only value the caller supplies.
         */
        fun create(userId: String): BacklogViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            userId: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Unchecked cast: modelClass is ignored and a BacklogViewModel is always built, so
                // this factory only suits requests for BacklogViewModel.
                return assistedFactory.create(userId) as T
            }
        }
    }
}
