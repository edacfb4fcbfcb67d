/*
 * Drives the wishlist screen for one user, given by the assisted userId. The init block builds a
 * WishlistState whose actions and empty-state texts depend on whether the list belongs to the
 * device user, then loads the wishlist in the background. Raw items are kept in `data`, and every
 * visible list is derived from them by sortWishlist using the current `sortFilter`. For an
 * external user this is a single fetch. For the device user it is a local read followed by live
 * observation, so each later change re-sorts `data` and replaces the state. Instances come from
 * the assisted Factory, wrapped by provideFactory.
 */
package com.fenlerel.profile_presentation.wishlist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.list.UserList
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.wishlist.WantedGameItem
import com.fenlerel.areax_user_domain.model.wishlist.WishlistSortFilterData
import com.fenlerel.areax_user_domain.model.wishlist.WishlistSortType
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
import com.fenlerel.game_domain.util.TerritoryUtil
import com.fenlerel.games_domain.repository.GameSearchInMemoryCache
import com.fenlerel.profile_domain.model.wishlist.WishlistItem
import com.fenlerel.profile_domain.use_case.wishlist.WishlistUseCases
import com.fenlerel.profile_domain.util.wishlist.WishlistSortFilterProvider
import com.fenlerel.profile_domain.util.wishlist.WishlistSorter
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

/**
 * The repository is resolved per userId through userRepositoryProvider and handed to the base
 * class. That base instance is what every later isDeviceUser, listTags and userId call in this
 * class reads.
 */
class WishlistViewModel @AssistedInject constructor(
    private val useCases: WishlistUseCases,
    gameCache: GameInMemoryCache,
    gameImageApi: GameImageApi,
    userRepositoryProvider: UserRepositoryProvider,
    prefs: UserPreferences,
    shareLinkRepository: ShareLinkRepository,
    searchInMemoryCache: GameSearchInMemoryCache,
    userImageRepository: UserImageRepository,
    @Assisted userId: String,
) : BaseListViewModel(
    userId = userId,
    prefs = prefs,
    userRepository = userRepositoryProvider.userRepository(userId),
    gameImageApi = gameImageApi,
    gameCache = gameCache,
    searchCache = searchInMemoryCache,
    shareLinkRepository = shareLinkRepository,
    userImageRepository = userImageRepository,
) {

    // State
    private val stateHolder: MutableState<WishlistState> = mutableStateOf(WishlistState())
    /**
     * Reads go through the snapshot MutableState, so Compose readers of `state` recompose whenever
     * setState replaces the value.
     */
    val state: WishlistState get() = stateHolder.value

    // Sort/ filter
    private var sortFilter: WishlistSortFilterData = useCases.sortFilter()

    // BaseListViewModel
    override val userList: UserList = UserListType.WISHLIST.list()

    // Data
    private var data = listOf<WantedGameItem>()

    init {
        // Builds every user-dependent field once. Later calls to setState copy this state and
        // change only items, subtitle, extraActions, errorAlert or isLoading.
        setState(
            state.copy(
                subtitle = subtitle(),
                actions = if (isDeviceUser()) {
                    // The device user can add games and open the extras menu. Anyone else viewing
                    // the list gets share instead of add.
                    listOf(ListActionType.FILTER, ListActionType.ADD, ListActionType.EXTRAS)
                } else {
                    listOf(ListActionType.FILTER, ListActionType.SHARE)
                },
                extraActions = when {
                    // SORT is offered only under MOST_WANTED, matching the guard in reorderList.
                    // For example, a device user sorted by RELEASE_DATE gets SHARE and CUSTOMIZE,
                    // while another user gets an empty list.
                    isDeviceUser() && sortFilter.sortType == WishlistSortType.MOST_WANTED -> listOf(
                        ListActionType.SHARE,
                        ListActionType.SORT,
                        ListActionType.CUSTOMIZE
                    )

                    isDeviceUser() -> listOf(ListActionType.SHARE, ListActionType.CUSTOMIZE)
                    else -> listOf()
                },
                emptyStateTitle = if (isDeviceUser()) {
                    UIText.StringResource(R.string.empty_wishlist_title)
                } else {
                    // If user() returns null, the name falls back to an empty string, so the title
                    // still formats.
                    UIText.FormatString(
                        R.string.user_has_empty_wishlist,
                        UIText.DynamicString(userRepository.user()?.username ?: ""),
                    )
                },
                emptyStateMessage = if (isDeviceUser()) {
                    UIText.StringResource(R.string.empty_wishlist_message)
                } else {
                    UIText.DynamicString("")
                },
                displayEmptyStateButton = isDeviceUser(),
                canDeleteItems = isDeviceUser(),
            )
        )
        // Loading runs asynchronously. On the local path the coroutine keeps collecting wishlist
        // updates until viewModelScope is cancelled.
        viewModelScope.launch { loadWishlist() }
        useCases.trackScreenViewed(userRepository.isDeviceUser())
    }

    private fun setState(state: WishlistState) {
        stateHolder.value = state
    }

    fun onEvent(event: WishlistEvent) {
        // Every event, including dismissing an alert, is dropped while loading. Each branch of
        // loadWishlist sets isLoading to false.
        if (state.isLoading) return
        when (event) {
            is WishlistEvent.OnDismissAlert -> setState(state.copy(errorAlert = null))
            is WishlistEvent.OnGameSelected -> gameSelected(event.game)
            is WishlistEvent.OnRemoveGameSelected -> event.game.game?.let { removeGame(it) }

            is WishlistEvent.OnAddGameToCollectionSelected -> event.game.game?.let {
                moveGameToCollection(
                    it, event.game.platform
                )
            }
        }
    }

    // Sort/ filter
    fun sortFilterContent(): SortFilterContent =
        WishlistSortFilterProvider.sortFilterContent(sortFilter)

    fun sortFilterResult(result: SortFilterResult) {
        // A null result means nothing applicable changed. The method then returns before touching
        // state or the cached preference.
        val wishlistSortFilterData = WishlistSortFilterProvider.wishlistSortFilterData(result, sortFilter)
        if (wishlistSortFilterData == null) return
        sortFilter = wishlistSortFilterData
        // The list is re-sorted from the stored raw `data`, not from the currently shown
        // `state.items`.
        val sortedData = sortWishlist(data)
        // This uses the same rule as init. A device user switching to MOST_WANTED gains SORT, and
        // switching away from it loses SORT.
        val sortActions = when {
            isDeviceUser() && sortFilter.sortType == WishlistSortType.MOST_WANTED -> listOf(
                ListActionType.SHARE,
                ListActionType.SORT,
                ListActionType.CUSTOMIZE
            )

            isDeviceUser() -> listOf(ListActionType.SHARE, ListActionType.CUSTOMIZE)
            else -> listOf()
        }
        setState(state.copy(subtitle = subtitle(), items = sortedData, extraActions = sortActions))
        // Only the device user's choice is persisted through cacheSortFilter. For other users it
        // lasts only as long as this ViewModel.
        if (isDeviceUser()) useCases.cacheSortFilter(sortFilter)
    }

    override fun reorderList() {
        // Reordering is allowed only under MOST_WANTED. In any other sort it silently does
        // nothing. The ids are sent in their displayed order, and items without a game are
        // skipped.
        if (sortFilter.sortType != WishlistSortType.MOST_WANTED) return
        viewModelScope.launch {
            _uiEvent.emit(
                UIEvent.Navigate(
                    route = ReorderListRoute(
                        listId = UserListType.WISHLIST.listId(),
                        listType = UserListType.WISHLIST,
                        gameIds = state.items.mapNotNull { it.game?.id },
                        platform = Platform.NONE
                    )
                )
            )
        }
    }

    /**
     * Emits a navigation event to the custom-list editor for the wishlist's list id.
     */
    override fun editList() {
        viewModelScope.launch {
            _uiEvent.emit(
                UIEvent.Navigate(
                    route = EditCustomListRoute(
                        listId = UserListType.WISHLIST.listId()
                    )
                )
            )
        }
    }

    // Load wishlist
    private suspend fun loadWishlist() {
        // Fetch wishlist data
        if (userRepository is ExternalUserRepository) {
            // An external user's list is fetched once, with no observation. Success stores and
            // sorts it, and failure ends loading with an error alert.
            useCases.fetchWishlist(userRepository as ExternalUserRepository).fold(
                onSuccess = { list ->
                    // Store wishlist data
                    data = list
                    // Show loaded wishlist
                    setState(state.copy(isLoading = false, items = sortWishlist(data)))
                },
                onFailure = {
                    // Display alert
                    setState(
                        state.copy(
                            isLoading = false,
                            errorAlert = UIAlert(
                                UIText.StringResource(R.string.wishlist_fetch_failed),
                                UIText.DynamicString("")
                            )
                        )
                    )
                }
            )
        } else {
            // Fetch wishlist data
            data = useCases.wishlist(userId, true)
            // Show loaded wishlist
            setState(state.copy(isLoading = false, items = sortWishlist(data)))
            // Observe wishlist
            observeWishlist()
        }
    }

    // Game selected
    private fun gameSelected(item: WishlistItem) {
        // Delegates to the two-argument gameSelected with the item's platform. When the item has
        // no game, the elvis returns without doing anything.
        item.game?.let { gameSelected(it, item.platform) } ?: return
    }

    // Remove game
    private fun removeGame(game: Game) {
        // Removal is optimistic: the item leaves the displayed list before the use case runs.
        // Elvis binds tighter than ==, so an item lacking a game compares as an empty id.
        setState(state.copy(items = state.items.filterNot { it.game?.id ?: "" == game.id }))
        viewModelScope.launch { useCases.removeGame(userId, game.id) }
    }

    // Move game to collection
    private fun moveGameToCollection(game: Game, platform: Platform) {
        // This uses the same optimistic filtering as removeGame. The move takes its user id from
        // userRepository.userId() rather than the userId parameter.
        setState(state.copy(items = state.items.filterNot { it.game?.id ?: "" == game.id }))
        viewModelScope.launch { useCases.moveGameToCollection(game, platform, userRepository.userId()) }
    }

    // Observe wishlist
    private suspend fun observeWishlist() {
        // Only the device user's list is observed. The guard also stops collection if loadWishlist
        // reaches this path for another user.
        if (!isDeviceUser()) return
        // Each emission replaces `data`, with null treated as an empty list, then re-sorts it and
        // refreshes the subtitle.
        useCases.observeWishlist(userId).asFlow().collect {
            data = it ?: emptyList()
            setState(state.copy(subtitle = subtitle(), items = sortWishlist(data)))
        }
    }

    // Sort wishlist
    private fun sortWishlist(items: List<WantedGameItem>): List<WishlistItem> =
        WishlistSorter.sort(
            wishlist = items,
            data = sortFilter,
            tags = userRepository.listTags(),
            territory = TerritoryUtil.deviceTerritory(),
        )

    // Subtitle
    private fun subtitle(): Int = when (sortFilter.sortType) {
        // The `when` covers every WishlistSortType constant, so adding a sort type will not
        // compile until it is given a subtitle string here.
        WishlistSortType.RELEASE_DATE -> R.string.sorted_by_release_date
        WishlistSortType.MOST_WANTED -> R.string.sorted_by_most_wanted
        WishlistSortType.PLATFORM -> R.string.sorted_by_platform
        WishlistSortType.ALPHABETICAL -> R.string.sorted_alphabetically
    }

    // Factory
    @AssistedFactory
    interface Factory {
        /**
         * Receives the runtime userId. Hilt supplies every other constructor argument.
         */
        fun create(userId: String): WishlistViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            userId: String
        ) = object : ViewModelProvider.Factory {
            // Ignores modelClass and always builds a WishlistViewModel. The unchecked cast to T
            // fails only if a different class is requested.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(userId) as T
        }
    }
}
