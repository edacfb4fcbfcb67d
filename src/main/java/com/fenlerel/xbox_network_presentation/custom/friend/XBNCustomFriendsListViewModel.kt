/*
 * Backs the screen for one custom friends list. It loads the list and its friends through the use
 * cases, splits the friends into online and offline items using the latest presence map, and
 * filters both groups by the search text. Two observed sources, the list and the presences, are
 * collected in init, and each one rebuilds the friend items from the shared allFriends and
 * presences fields. onEvent handles user input by changing the Compose state or by sending one-off
 * navigation through a channel. Deleting goes through a prompt whose destructive action sets
 * isLoading, and that flag blocks every further event until deleteList finishes.
 */
package com.fenlerel.xbox_network_presentation.custom.friend

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.xbox_network_presentation.di.XBNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.model.PromptAction
import com.fenlerel.core_domain.domain.model.PromptActionType
import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.components.lists.EmptyStateData
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.xbn_domain.model.user.XBNPresence
import com.fenlerel.xbn_domain.model.user.XBNUser
import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomFriendsListUseCases
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.friend.XBNFriendItem
import com.fenlerel.xbox_network_presentation.navigation.XBNAddCustomListItemsRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNGamesRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNReorderCustomListItemsRoute
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Composable
fun xbnCustomFriendsViewModel(
    listId: String,
    storeOwner: ViewModelStoreOwner
): XBNCustomFriendsListViewModel {
    // LocalActivity.current is nullable, so this cast throws when the composable is not hosted in
    // an Activity.
    val activity = LocalActivity.current as Activity
    // Gets the assisted factory from the Hilt entry point of the activity's component.
    val entryPoint = EntryPointAccessors.fromActivity(
        activity,
        XBNViewModelFactoryProvider::class.java
    )
    // The ViewModel lives in storeOwner's store. The factory, and so listId, is used only when
    // that store holds no instance of this class yet; otherwise the cached instance is returned.
    return viewModel(
        storeOwner,
        factory = XBNCustomFriendsListViewModel.provideFactory(
            assistedFactory = entryPoint.customXbnFriendsListViewModelFactory(),
            listId = listId
        )
    )
}

/**
 * listId is supplied at creation through the assisted Factory below. The repositories and use
 * cases come from injection.
 */
class XBNCustomFriendsListViewModel @AssistedInject constructor(
    private val useCases: XBNCustomFriendsListUseCases,
    private val userRepository: LoggedInUserRepository,
    private val userImageRepository: UserImageRepository,
    private val userRepositoryProvider: UserRepositoryProvider,
    @Assisted val listId: String
) : ViewModel() {

    /**
     * Holds the current list snapshot. It is a var because observeList replaces it on each
     * non-null update, and updateState always reads from it.
     */
    private var list = useCases.list(listId)

    /**
     * Compose-observable screen state. The empty-state texts are fixed from the list at
     * construction and are not recomputed on later list updates. A saved filter list gets the
     * filter message and a null buttonTitle; any other list gets an add-friends button.
     */
    var state by mutableStateOf(
        XBNCustomFriendsListState(
            emptyState = EmptyStateData(
                title = UIText.StringResource(R.string.empty_custom_friends_list_title),
                message = UIText.StringResource(
                    if (list.isSavedFilterList) R.string.empty_custom_friends_list_message_filter
                    else R.string.empty_custom_friends_list_message
                ),
                buttonTitle = if (list.isSavedFilterList) null else UIText.StringResource(R.string.add_friends)
            )
        )
    )
        private set

    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()

    /**
     * An unbuffered channel: send suspends until the UI receives the event, which is why every
     * send is wrapped in viewModelScope.launch. With receiveAsFlow, each event goes to a single
     * collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Friends sorted by lowercased xuid, kept so that presence updates and friend taps work
     * without reloading. presences maps each xuid to that friend's presence.
     */
    private var allFriends: List<XBNUser> = emptyList()
    private var presences: Map<String, XBNPresence> = emptyMap()

    private val _onlineFriends = MutableStateFlow<List<XBNFriendItem>>(emptyList())
    /**
     * Matches the search text case-insensitively as a substring of each item's name, which is the
     * gamer tag; for example, "ab" matches "CrabCake". Blank text, including text of only spaces,
     * shows every item. The upstream stays active for 5 s after the last subscriber leaves, and
     * the unfiltered current list is the initial value.
     */
    val onlineFriends = _searchText.combine(_onlineFriends) { search, online ->
        if (search.isBlank()) online
        else online.filter { it.name.lowercase().contains(search.lowercase()) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _onlineFriends.value)

    private val _offlineFriends = MutableStateFlow<List<XBNFriendItem>>(emptyList())
    /**
     * Applies the same search filtering as onlineFriends to the offline items.
     */
    val offlineFriends = _searchText.combine(_offlineFriends) { search, offline ->
        if (search.isBlank()) offline
        else offline.filter { it.name.lowercase().contains(search.lowercase()) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _offlineFriends.value)

    init {
        updateState()
        observePresences()
        viewModelScope.launch {
            // Null emissions are skipped, so the last known list stays in place.
            useCases.observeList(listId).asFlow().collect { newList ->
                newList?.let {
                    list = it
                    updateState()
                }
            }
        }
        // Tracks the screen view once per ViewModel, using the list type as it was at
        // construction.
        useCases.trackScreenViewed(list.type)
    }

    fun onEvent(event: XBNCustomFriendsListEvent) {
        // While a delete is in progress, every event is dropped, including dismissing an alert.
        if (state.isLoading) return

        if (event is XBNCustomFriendsListEvent.OnFriendSelected) {
            // An id that is not among the loaded friends is ignored. The tapped user is cached
            // with the repository provider before the navigation event is sent.
            allFriends.find { it.xuid == event.friendId }?.let {
                userRepositoryProvider.cacheExternalXbnUser(it)
                viewModelScope.launch { _uiEvent.send(UIEvent.Navigate(XBNGamesRoute(it.xuid))) }
            }
        } else if (event is XBNCustomFriendsListEvent.OnDismissAlert) {
            // Clears both alerts at once. The prompt's cancel action also lands here.
            state = state.copy(errorAlert = null, deleteListAlert = null)
        } else if (event is XBNCustomFriendsListEvent.OnActionSelected) {
            // Any other action type, such as FILTER, EXTRAS or CUSTOMIZE, has no effect here.
            when (event.action) {
                ListActionType.ADD_TO_LIST -> viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(XBNAddCustomListItemsRoute(list.id)))
                }
                ListActionType.SORT -> viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(XBNReorderCustomListItemsRoute(list.id)))
                }
                // This only shows the confirmation prompt; the actual delete starts from the
                // prompt's destructive action.
                ListActionType.DELETE -> displayDeleteListAlert()
                else -> { }
            }
        }
    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    /**
     * Rebuilds the friend items and header fields from the current list inside a coroutine.
     * isEmptyList is read after updateFriends, so it reflects the list just loaded, not the
     * search-filtered items.
     */
    private fun updateState() {
        viewModelScope.launch {
            updateFriends(useCases.friends(list))
            // iconUrl is built only when the display config has a non-blank image id and is left
            // empty otherwise. iconResId is taken from the list's icon regardless.
            state = state.copy(
                name = list.name,
                description = list.description,
                iconResId = list.icon.iconResourceId(),
                iconUrl = if (list.displayConfig.iconImageId.isNotBlank())
                    userImageRepository.imageUrl(imageId = list.displayConfig.iconImageId, userId = userRepository.userId())
                else "",
                actions = if (list.isSavedFilterList) {
                    // Saved filter lists show FILTER where other lists show ADD_TO_LIST.
                    listOf(ListActionType.FILTER, ListActionType.EXTRAS)
                } else {
                    listOf(ListActionType.ADD_TO_LIST, ListActionType.EXTRAS)
                },
                extraActions = listOf(ListActionType.CUSTOMIZE, ListActionType.DELETE),
                isEmptyList = allFriends.isEmpty()
            )
        }
    }

    private fun updateFriends(friends: List<XBNUser>) {
        // Sorting by lowercased xuid gives a fixed order, so items keep their places when only
        // presences change.
        val sorted = friends.sortedBy { it.xuid.lowercase() }
        allFriends = sorted

        // A friend counts as online only when its presence reports online == true.
        val online = sorted.filter { presences[it.xuid]?.online == true }
        _onlineFriends.update {
            online.map { user ->
                val presence = presences[user.xuid]
                // Uses the presence's display text when there is one, else the generic online
                // label.
                XBNFriendItem(
                    id = user.xuid,
                    name = user.gamerTag,
                    info = presence?.displayText ?: UIText.StringResource(R.string.online),
                    avatarUrl = user.avatarUrl,
                    gamerscore = user.gamerScore,
                    online = true
                )
            }
        }

        // Every other friend is offline, including one with no presence entry or a null online
        // flag. So each friend lands in exactly one of the two lists.
        val offline = sorted.filter { presences[it.xuid]?.online.orFalse().not() }
        _offlineFriends.update {
            offline.map { user ->
                val presence = presences[user.xuid]
                // Falls back to the offline label. For example, a friend missing from presences
                // shows the offline label.
                XBNFriendItem(
                    id = user.xuid,
                    name = user.gamerTag,
                    info = presence?.displayText ?: UIText.StringResource(R.string.offline),
                    avatarUrl = user.avatarUrl,
                    gamerscore = user.gamerScore,
                    online = false
                )
            }
        }
    }

    /**
     * Builds a prompt with a dismiss action and a destructive delete action. The lambdas read
     * state when they are tapped, not when the prompt is built.
     */
    private fun displayDeleteListAlert() {
        state = state.copy(
            deleteListAlert = PromptData(
                title = UIText.StringResource(R.string.delete_list_alert_title),
                message = UIText.StringResource(R.string.delete_list_alert_message),
                actions = listOf(
                    PromptAction(
                        title = UIText.StringResource(R.string.cancel),
                        action = { onEvent(XBNCustomFriendsListEvent.OnDismissAlert) },
                        type = PromptActionType.DISMISS
                    ),
                    PromptAction(
                        title = UIText.StringResource(R.string.delete_list),
                        action = {
                            if (!state.isLoading) {
                                // isLoading is set before the launch, so a second tap sees it and
                                // cannot start another delete.
                                state = state.copy(isLoading = true)
                                viewModelScope.launch { deleteList() }
                            }
                        },
                        type = PromptActionType.DESTRUCTIVE
                    )
                )
            )
        )
    }

    /**
     * On success, clears loading and asks the UI to navigate up. On failure, clears loading and
     * shows a try-again alert, which leaves the screen usable.
     */
    private suspend fun deleteList() {
        val result = useCases.deleteList(list.id, list.type)
        if (result.isSuccess) {
            state = state.copy(isLoading = false)
            _uiEvent.send(UIEvent.NavigateUp)
        } else {
            state = state.copy(
                isLoading = false,
                errorAlert = UIAlert(
                    title = UIText.StringResource(R.string.delete_custom_list_failed_title),
                    message = UIText.StringResource(R.string.please_try_again)
                )
            )
        }
    }

    /**
     * Each new presence map replaces the old one and rebuilds the items from the current
     * allFriends. Presences that arrive before the friends are loaded produce empty lists until
     * updateState fills allFriends.
     */
    private fun observePresences() {
        viewModelScope.launch {
            useCases.observePresences().asFlow().collect { newPresences ->
                presences = newPresences
                updateFriends(allFriends)
            }
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun provideFactory(
            assistedFactory: Factory,
            listId: String
        ): ViewModelProvider.Factory {
            // The requested modelClass is ignored: this factory always builds this ViewModel for
            // the captured listId, which is why the cast is unchecked.
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(listId) as T
                }
            }
        }
    }

    /**
     * Dagger generates this factory, which supplies listId at runtime. xbnCustomFriendsViewModel
     * reaches it through the activity entry point.
     */
    @AssistedFactory
    interface Factory {
        fun create(listId: String): XBNCustomFriendsListViewModel
    }
}
