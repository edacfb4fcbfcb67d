/*
 * Drives a user's game collection screen for one platform. A composable helper gets the view model
 * through a Hilt entry point and an assisted factory; the view model loads, deduplicates, sorts
 * and search-filters the collected games. Local repositories load once and then follow live
 * updates, while external users get a single fetch. Raw items sit in data, sorted results go to
 * _allItems, and items narrows them by search text. Events are ignored until a load or a failure
 * clears isLoading.
 */
package com.fenlerel.profile_presentation.collection

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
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
import com.fenlerel.areax_user_domain.model.collection.CollectedGameItem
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
import com.fenlerel.profile_domain.use_case.collection.CollectionUseCases
import com.fenlerel.profile_domain.util.collection.CollectionSortFilterProvider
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repository.ShareLinkRepository
import java.util.Locale

/**
 * No key is passed, so the store keeps one CollectionViewModel per owner; later calls with another
 * userId or platform for the same owner get the existing instance back.
 */
@Composable
fun collectionViewModel(
    userId: String,
    platform: Platform,
    storeOwner: ViewModelStoreOwner,
): CollectionViewModel {
    val activity = LocalActivity.current
    // Must run inside an activity's composition, because the cast to Activity fails when
    // LocalActivity is null.
    val entryPoint = EntryPointAccessors.fromActivity(
        activity as Activity,
        ProfileViewModelFactoryProvider::class.java
    )
    val viewModelFactory = CollectionViewModel.provideFactory(
        entryPoint.collectionViewModelFactory(),
        userId,
        platform
    )

    // The factory below overrides only create(modelClass), so these extras reach it but are not
    // read.
    val extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
        storeOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    return viewModel<CollectionViewModel>(
        viewModelStoreOwner = storeOwner,
        factory = viewModelFactory,
        extras = extras
    )
}

/**
 * userRepository, userId, isDeviceUser, gameSelected and _uiEvent used below come from
 * BaseListViewModel, which gets the repository chosen for userId.
 */
class CollectionViewModel @AssistedInject constructor(
    private val useCases: CollectionUseCases,
    gameCache: GameInMemoryCache,
    gameImageApi: GameImageApi,
    userRepositoryProvider: UserRepositoryProvider,
    prefs: UserPreferences,
    shareLinkRepository: ShareLinkRepository,
    searchInMemoryCache: GameSearchInMemoryCache,
    userImageRepository: UserImageRepository,
    @Assisted userId: String,
    @Assisted val platform: Platform,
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
    @AssistedFactory
    interface Factory {
        fun create(userId: String, platform: Platform): CollectionViewModel
    }

    companion object {
        /**
         * Ignores modelClass and always builds a CollectionViewModel for the captured userId and
         * platform, cast unchecked to T, so asking it for another class fails at the caller.
         */
        fun provideFactory(
            assistedFactory: Factory,
            userId: String,
            platform: Platform,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return assistedFactory.create(userId, platform) as T
                }
            }
        }
    }

    /**
     * Compose snapshot state: each reassignment triggers recomposition of readers, and only this
     * class assigns it, always through copy.
     */
    var state: CollectionState by mutableStateOf(CollectionState(
        platform = platform
    ))
        private set

    /**
     * Deduplicated, unsorted games from the last load or live emission; sorting reads it, and the
     * filter sheet lists its platforms.
     */
    private var data = listOf<CollectedGameItem>()

    override val userList: UserList = UserListType.COLLECTION.list()

    /**
     * Seeded per platform and replaced only when the sheet returns a usable result.
     */
    private var sortFilter = useCases.sortFilter(platform)

    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()
    fun onSearchTextChange(text: String) { _searchText.value = text }

    private val _allItems = MutableStateFlow<List<CollectedGameItem>>(emptyList())
    /**
     * Re-evaluates when the search text or the sorted items change. Blank text passes everything;
     * otherwise it keeps names containing the text case-insensitively, so "zel" keeps "Zelda". The
     * upstream stays active five seconds after the last collector leaves, and the starting value
     * is the empty list.
     */
    val items: StateFlow<List<CollectedGameItem>> =
        combine(_searchText, _allItems) { search, items ->
            if (search.isBlank()) items
            else items.filter { it.game.name.lowercase(Locale.ROOT).contains(search.lowercase(Locale.ROOT)) }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _allItems.value)

    init {
        // Initialize state with cached display settings
        val displaySettings = userRepository.settings().listDisplaySettings.collectionLayout(platform)

        // The device user gets edit actions, with FILTER only on the all-platform view; anyone
        // else can only share.
        val actions = if (isDeviceUser()) {
            if (platform == Platform.ALL) {
                listOf(ListActionType.ADD, ListActionType.FILTER, ListActionType.DELETE, ListActionType.EXTRAS)
            } else {
                listOf(ListActionType.ADD, ListActionType.DELETE, ListActionType.EXTRAS)
            }
        } else listOf(ListActionType.SHARE)
        val secondaryActions = if (isDeviceUser()) {
            listOf(ListActionType.SHARE, ListActionType.CUSTOMIZE)
        } else listOf()

        // For another user the title names them, with an empty name when no user is loaded.
        val titleText = if (isDeviceUser()) UIText.StringResource(R.string.empty_collection_title)
        else UIText.FormatString(R.string.user_has_empty_collection, UIText.DynamicString(userRepository.user()?.username ?: ""))

        val messageText = if (isDeviceUser()) UIText.StringResource(R.string.empty_collection_message)
        else UIText.DynamicString("")

        state = state.copy(
            numberOfColumns = displaySettings.gameCoverSize.numberOfColumns,
            actions = actions,
            extraActions = secondaryActions,
            emptyStateTitle = titleText,
            emptyStateMessage = messageText,
            displayEmptyStateButton = isDeviceUser()
        )

        // Load the collection; the loaded data is sorted as well
        viewModelScope.launch {
            // Runs in its own coroutine because, for local repositories, loadCollection stays
            // suspended collecting live updates.
            loadCollection()
        }

        // Observe layout changes separately
        viewModelScope.launch {
            // Only non-null configs with a different column count change state, avoiding needless
            // copies.
            useCases.layoutConfigLive(platform).asFlow().collect { config ->
                if (config != null) {
                    if (config.gameCoverSize.numberOfColumns != state.numberOfColumns) {
                        state = state.copy(numberOfColumns = config.gameCoverSize.numberOfColumns)
                    }
                }
            }
        }

        useCases.trackScreenViewed(userRepository.isDeviceUser())
    }

    fun onEvent(event: CollectionEvent) {
        // Every event, dismissals included, is dropped while loading, which covers the first load
        // and a delete in progress.
        if (state.isLoading) return
        when (event) {
            is CollectionEvent.OnGameSelected -> {
                gameSelected(event.game, platform)
            }

            is CollectionEvent.OnDeleteGameSelected -> {
                // The list is not edited here; for local repositories observeGames picks up the
                // removal, and loading only blocks other events until the call returns.
                setIsLoading(true)
                viewModelScope.launch {
                    val result = useCases.deleteGame(
                        userId = userId,
                        gameId = event.game.id,
                        platform = platform
                    )
                    if (result.exceptionOrNull() == null) {
                        setIsLoading(false)
                    } else {
                        state = state.copy(
                            isLoading = false,
                            errorAlert = UIAlert(
                                UIText.StringResource(R.string.delete_collected_game_failed_title),
                                UIText.StringResource(R.string.please_try_again)
                            )
                        )
                    }
                }
            }

            is CollectionEvent.OnDismissAlert -> {
                state = state.copy(errorAlert = null)
            }
        }
    }

    fun sortFilterContent(): SortFilterContent {
        // Offers each platform present in data once; before data arrives the list is empty.
        return CollectionSortFilterProvider.collectionSortFilterContent(sortFilter, data.map {
            it.platform
        }.distinct())
    }

    fun sortFilterResult(result: SortFilterResult) {
        val newData = CollectionSortFilterProvider.collectionSortFilterData(
            result, sortFilter
        )
        // On null the settings stay and nothing is re-sorted. Only the device user's choice is
        // cached; for others it lasts as long as this view model.
        if (newData != null) {
            sortFilter = newData
            sortCollection()
            if (isDeviceUser()) {
                useCases.cacheSortFilter(sortFilter)
            }
        }
    }

    private suspend fun loadCollection() {
        // NONE loads as ALL, while the platform property keeps NONE.
        val platform = if (platform == Platform.NONE) Platform.ALL else platform
        if (userRepository !is ExternalUserRepository) {
            // Load the stored collection, one entry per game
            val newList = useCases.collection(
                userId = userId,
                platform = platform,
                cacheGames = isDeviceUser()
            ).distinctBy { it.game.id }
            // distinctBy keeps the first entry per game id, so two entries with the same id show
            // once.
            data = newList
            sortCollection()

            // Keep observing for live updates
            observeGames()
            return
        }
        // External user: fetch the collection
        val result = useCases.fetchCollection(
            userRepository = userRepository as ExternalUserRepository,
            platform = platform,
        )
        // getOrThrow cannot throw here. On failure data is left as it was, loading clears, and the
        // alert has no message body.
        if (result.exceptionOrNull() == null) {
            data = result.getOrThrow()
            sortCollection()
        } else {
            state = state.copy(
                isLoading = false,
                errorAlert = UIAlert(
                    UIText.StringResource(R.string.collection_fetch_failed),
                    UIText.DynamicString("")
                )
            )
        }
    }

    /**
     * Toggles delete mode rather than deleting; each call flips isDeleting.
     */
    override fun deleteList() {
        state = state.copy(isDeleting = !state.isDeleting)
    }

    /**
     * emit suspends, so it runs in viewModelScope.
     */
    override fun editList() {
        viewModelScope.launch {
            _uiEvent.emit(
                UIEvent.Navigate(
                    EditCustomListRoute(
                        listId = platform.collectionListId
                    )
                )
            )
        }
    }

    /**
     * Each emission replaces data and re-sorts; count ends as the sorted size that sortCollection
     * sets.
     */
    private suspend fun observeGames() {
        // Update the collection whenever the live data changes
        useCases.collectionLive(userId, if (platform == Platform.NONE) Platform.ALL else platform).asFlow().collect { live ->
            val newList = live.distinctBy { it.game.id }
            data = newList
            state = state.copy(count = data.size)
            sortCollection()
        }
    }

    /**
     * Sorts data with the current settings and list tags, feeds the result to items via _allItems,
     * and clears loading so events are accepted.
     */
    private fun sortCollection() {
        val result = useCases.sort(data, sortFilter, userRepository.listTags())
        _allItems.value = result
        state = state.copy(
            isLoading = false,
            count = result.size,
        )
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }
}
