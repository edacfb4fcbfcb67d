/*
 * Backs the screen for one custom PSN friends list. The list is read by id from the use cases, and
 * its name, icon and header actions go into a Compose state object. Its friends are sorted, then
 * split into online and offline flows according to a cached presence map, and each flow is
 * filtered by the search text. LiveData observers for presences and for the list re-run these
 * updates, while user events turn into navigation events or a delete-confirmation alert. A
 * composable at the end gets the ViewModel through a Hilt entry point and an assisted factory.
 */
package com.fenlerel.playstation_network_presentation.custom.friend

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
import com.fenlerel.core_domain.domain.model.PromptAction
import com.fenlerel.core_domain.domain.model.PromptActionType
import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.components.lists.EmptyStateData
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.playstation_network_domain.use_case.custom.PSNCustomFriendsListUseCases
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.friend.PSNFriendItem
import com.fenlerel.playstation_network_presentation.friend.PSNPresenceFormatter
import com.fenlerel.playstation_network_presentation.navigation.PSNAddCustomListItemsRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNGamesRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNReorderCustomListItemsRoute
import com.fenlerel.psn_domain.model.friend.PSNFriend
import com.fenlerel.psn_domain.model.friend.PSNPresence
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
 * The listId is passed in at creation through assisted injection, so each instance serves exactly
 * one list.
 */
class PSNCustomFriendsListViewModel @AssistedInject constructor(
    private val useCases: PSNCustomFriendsListUseCases,
    private val userRepository: LoggedInUserRepository,
    private val userImageRepository: UserImageRepository,
    private val userRepositoryProvider: UserRepositoryProvider,
    @Assisted val listId: String
) : ViewModel() {

    // ==================================================================================================================
    // PROPERTIES

    private var list = useCases.list(listId)

    /**
     * For saved filter lists, the empty state shows a different message and no add-friends button,
     * because buttonTitle is null for them.
     */
    var state by mutableStateOf(
        PSNCustomFriendsListState(
            emptyState = EmptyStateData(
                title = UIText.StringResource(R.string.empty_custom_friends_list_title),
                message = UIText.StringResource(
                    if (list.isSavedFilterList) R.string.empty_custom_friends_list_message_filter
                    else R.string.empty_custom_friends_list_message
                ),
                buttonTitle = if (!list.isSavedFilterList) UIText.StringResource(R.string.add_friends) else null
            )
        )
    )
        /**
         * Only this ViewModel writes the state; every change replaces it through copy.
         */
        private set

    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()

    private val _onlineFriends = MutableStateFlow<List<PSNFriendItem>>(emptyList())
    /**
     * Matching is a case-insensitive substring test on the name, so the text "AB" matches
     * "crabby", and blank text returns everything. WhileSubscribed(5000) keeps the combine running
     * for five seconds after the last collector leaves, and the flow starts from the unfiltered
     * list.
     */
    val onlineFriends = _searchText.combine(_onlineFriends) { text, friends ->
        if (text.isBlank()) {
            friends
        } else {
            friends.filter { it.name.lowercase().contains(text.lowercase()) }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _onlineFriends.value)

    private val _offlineFriends = MutableStateFlow<List<PSNFriendItem>>(emptyList())
    /**
     * Filters offline friends by the search text in the same way as the online flow.
     */
    val offlineFriends = _searchText.combine(_offlineFriends) { text, friends ->
        if (text.isBlank()) {
            friends
        } else {
            friends.filter { it.name.lowercase().contains(text.lowercase()) }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _offlineFriends.value)

    /**
     * The default rendezvous Channel suspends send until a collector receives the event, which is
     * why every send runs inside a launched coroutine; receiveAsFlow hands each event to a single
     * collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Caches the sorted friends so presence updates can re-split them without fetching them again.
     */
    private var allFriends = emptyList<PSNFriend>()
    /**
     * Maps accountId to presence; it is replaced on each presence emission.
     */
    private var presences = mapOf<String, PSNPresence>()
    /**
     * Kept true while deleteList runs, so updateFriends does not clear the loading flag during
     * deletion.
     */
    private var isDeleting = false

    // ==================================================================================================================
    // EVENTS

    fun onEvent(event: PSNCustomFriendsListEvent) {
        // Every event is dropped while loading, including OnDismissAlert.
        if (state.isLoading) return
        when (event) {
            is PSNCustomFriendsListEvent.OnFriendSelected -> {
                // An id that is not in the cached friends is ignored, and nothing navigates.
                val friend = allFriends.firstOrNull { it.accountId == event.friendId } ?: return
                // The friend is cached as an external user before the games route is sent.
                userRepositoryProvider.cacheExternalPsnUser(friend.toUser())
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(PSNGamesRoute(friend.accountId)))
                }
            }

            is PSNCustomFriendsListEvent.OnActionSelected -> when (event.action) {
                ListActionType.DELETE -> displayDeleteListAlert()
                ListActionType.SORT -> viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(PSNReorderCustomListItemsRoute(list.id)))
                }
                ListActionType.ADD_TO_LIST -> viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(PSNAddCustomListItemsRoute(list.id)))
                }
                else -> {}
            }

            // Dismissing clears both the error alert and the delete alert at once.
            PSNCustomFriendsListEvent.OnDismissAlert -> {
                state = state.copy(errorAlert = null, deleteListAlert = null)
            }
        }
    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    // ==================================================================================================================
    // PRIVATE FUNCTIONS

    private fun updateState() {
        // Runs updateFriends first, so that the isEmptyList value below reflects the list's
        // current friends. Any later list emission runs this again.
        viewModelScope.launch {
            updateFriends(useCases.friends(list))
            val name = list.name
            val description = list.description
            val icon = list.icon.iconResourceId()
            // An icon URL is only looked up when the list has a custom image id; otherwise it is
            // an empty string.
            val customIconUrl = if (list.displayConfig.iconImageId.isNotBlank()) {
                val currentUserId = userRepository.userId()
                userImageRepository.imageUrl(list.displayConfig.iconImageId, currentUserId)
            } else ""
            // Saved filter lists get FILTER instead of ADD_TO_LIST. Both kinds share the same menu
            // actions.
            val headerActions = if (list.isSavedFilterList) {
                listOf(
                    ListActionType.FILTER,
                    ListActionType.EXTRAS
                )
            } else {
                listOf(
                    ListActionType.ADD_TO_LIST,
                    ListActionType.EXTRAS
                )
            }
            val menuActions = listOf(
                ListActionType.CUSTOMIZE,
                ListActionType.DELETE
            )

            state = state.copy(
                name = name,
                description = description,
                iconResId = icon,
                iconUrl = customIconUrl,
                actions = headerActions,
                extraActions = menuActions,
                isEmptyList = allFriends.isEmpty()
            )
        }
    }

    private fun updateFriends(
        friends: List<PSNFriend>
    ) {
        // The sort uses the lowercased onlineId, so the order does not depend on case and stays
        // the same across presence updates.
        allFriends = friends.sortedBy { it.onlineId.lowercase() }

        // Comparing with == true and != true puts each friend in exactly one list. A friend with
        // no presence entry, or with null platformInfo, counts as offline.
        val onlineFriends = allFriends.filter { presences[it.accountId]?.platformInfo?.isOnline == true }
        val offlineFriends = allFriends.filter { presences[it.accountId]?.platformInfo?.isOnline != true }

        _onlineFriends.update {
            onlineFriends.map {
                PSNFriendItem(
                    id = it.accountId,
                    name = it.onlineId,
                    isPlus = it.isPlus,
                    info = PSNPresenceFormatter.lastOnlineDate(it.accountId, presences),
                    avatarUrl = it.mediumAvatarUrl() ?: "",
                    isOnline = true
                )
            }
        }

        _offlineFriends.update {
            offlineFriends.map {
                PSNFriendItem(
                    id = it.accountId,
                    name = it.onlineId,
                    isPlus = it.isPlus,
                    info = PSNPresenceFormatter.lastOnlineDate(it.accountId, presences),
                    avatarUrl = it.mediumAvatarUrl() ?: "",
                    isOnline = false
                )
            }
        }

        // Clears loading after friends arrive, but not during a deletion, where a presence or list
        // emission would otherwise hide the spinner too early.
        if (state.isLoading && !isDeleting) {
            state = state.copy(
                isLoading = false
            )
        }
    }

    /**
     * The cancel action goes through onEvent to clear the alert. The delete action sets isDeleting
     * and isLoading and hides the alert before it starts the suspend deleteList.
     */
    private fun displayDeleteListAlert() {
        val alertData = PromptData(
            title = UIText.StringResource(R.string.delete_list_alert_title),
            message = UIText.StringResource(R.string.delete_list_alert_message),
            actions = listOf(
                PromptAction(
                    title = UIText.StringResource(R.string.cancel),
                    action = { onEvent(PSNCustomFriendsListEvent.OnDismissAlert) },
                    type = PromptActionType.DISMISS
                ),
                PromptAction(
                    title = UIText.StringResource(R.string.delete_list),
                    action = {
                        isDeleting = true
                        state = state.copy(isLoading = true, deleteListAlert = null)
                        viewModelScope.launch { deleteList() }
                    },
                    type = PromptActionType.DESTRUCTIVE
                )
            )
        )
        state = state.copy(deleteListAlert = alertData)
    }

    /**
     * isDeleting is reset before the state changes. On success the screen navigates up; on failure
     * loading ends and an error alert with a retry message is shown.
     */
    private suspend fun deleteList() {
        val result = useCases.deleteList(list.id, list.type)
        isDeleting = false
        if (result.isSuccess) {
            state = state.copy(isLoading = false)
            _uiEvent.send(UIEvent.NavigateUp)
        } else {
            state = state.copy(
                isLoading = false,
                errorAlert = UIAlert(
                    UIText.StringResource(R.string.delete_custom_list_failed_title),
                    UIText.StringResource(R.string.please_try_again)
                )
            )
        }
    }

    /**
     * The presences LiveData is turned into a flow. Each map replaces the cached one and re-splits
     * the cached friends, so presence changes never refetch the list.
     */
    private fun observePresences() {
        viewModelScope.launch {
            useCases.observePresences().asFlow().collect {
                presences = it
                updateFriends(allFriends)
            }
        }
    }

    // ==================================================================================================================
    // INITIALIZERS

    init {
        // The first pass uses the list read at construction. The observer below re-runs
        // updateState for each non-null emission, and null emissions keep the last list.
        updateState()
        observePresences()
        viewModelScope.launch {
            useCases.observeList(listId).asFlow()
                .collect {
                    if (it != null) {
                        list = it
                        updateState()
                    }
                }
        }
        // Screen tracking uses the type of the list held when this line runs.
        useCases.trackScreenViewed(list.type)
    }

    // ==================================================================================================================
    // COMPANION

    companion object {
        /**
         * The returned factory ignores modelClass and casts the assisted result unchecked, so it
         * only works when PSNCustomFriendsListViewModel is requested. The listId is captured in
         * the closure.
         */
        fun provideFactory(
            assistedFactory: Factory,
            listId: String
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(listId) as T
                }
            }
        }
    }

    // ==================================================================================================================
    // FACTORY

    @AssistedFactory
    interface Factory {
        /**
         * Hilt builds this implementation, and it supplies the injected repositories and use cases
         * alongside the given listId.
         */
        fun create(listId: String): PSNCustomFriendsListViewModel
    }
}

/**
 * The cast fails if no Activity is provided through LocalActivity. No key is passed to viewModel,
 * so within one store owner a later call with a different listId returns the instance that already
 * exists.
 */
@Composable
fun psnCustomFriendsViewModel(listId: String, storeOwner: ViewModelStoreOwner): PSNCustomFriendsListViewModel {
    val activity = LocalActivity.current as Activity
    val entryPoint = EntryPointAccessors.fromActivity(
        activity,
        PSNViewModelFactoryProvider::class.java
    )

    return viewModel(
        modelClass = PSNCustomFriendsListViewModel::class,
        viewModelStoreOwner = storeOwner,
        factory = PSNCustomFriendsListViewModel.provideFactory(entryPoint.customPsnFriendsListViewModelFactory(), listId),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            // The owner's default creation extras are forwarded when it has them; otherwise
            // CreationExtras.Empty is used.
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}
