/*
 * Presents the signed-in user's PSN friends as separate online and offline lists that can be
 * narrowed by search text, along with login state, refresh state and navigation events. Friends
 * and presences arrive as LiveData streams that are collected as flows. Each emission, and each
 * sort/filter change, calls updateFriends, which rebuilds the cached friend list and both private
 * list flows. The public online and offline flows combine those lists with the current search
 * text. Navigation requests go out through uiEvent, and sort/filter choices are saved back through
 * the use cases.
 */
package com.fenlerel.playstation_network_presentation.friend

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.playstation_network_domain.use_case.friend.PSNFriendsUseCases
import com.fenlerel.playstation_network_domain.util.PSNFriendsSortFilterProvider
import com.fenlerel.playstation_network_presentation.BasePSNViewModel
import com.fenlerel.playstation_network_presentation.navigation.PSNGamesRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNLoginRoute
import com.fenlerel.psn_domain.model.friend.PSNFriend
import com.fenlerel.psn_domain.model.friend.PSNPresence
import com.fenlerel.psn_domain.model.sort_filter.PSNFriendsSortFilterData
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PSNFriendsViewModel @Inject constructor(
    private val useCases: PSNFriendsUseCases,
    private val userRepositoryProvider: UserRepositoryProvider,
    userRepository: LoggedInUserRepository
) : BasePSNViewModel(userRepository.user()?.id ?: "", userRepository, userRepository) {

    /**
     * Has no replay, so an event emitted while nothing is collecting is dropped rather than
     * queued.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * isLoggedIn is seeded from the repository here and afterwards changes only through
     * psnUserUpdated; updateFriends clears isLoading the first time it runs.
     */
    private val stateHolder = mutableStateOf(
        PSNFriendsState(
            isLoggedIn = userRepository.psnUser() != null,
            actions = listOf(
                ListActionType.FILTER,
                ListActionType.CUSTOMIZE,
            )
        )
    )

    val state: PSNFriendsState
        get() = stateHolder.value

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()

    /**
     * Starts from the cached choice and is replaced only when sortFilterResult gets a non-null
     * result.
     */
    private var sortFilter: PSNFriendsSortFilterData = useCases.sortFilter()
    /**
     * Keyed by account id; until the first presence emission it is empty, so every friend is
     * listed as offline.
     */
    private var presences: Map<String, PSNPresence> = emptyMap()
    /**
     * Holds the last list after the own account is removed and names are sorted, so presence and
     * sort changes can be reapplied without refetching.
     */
    private var allFriends: List<PSNFriend> = emptyList()

    private val _onlineFriends = MutableStateFlow<List<PSNFriendItem>>(emptyList())
    /**
     * Case-insensitive substring match: the query "ab" keeps "xAbc". A blank query returns the
     * list unchanged, and the upstream stays active for 5 seconds after the last subscriber
     * leaves.
     */
    val onlineFriends = combine(_searchText, _onlineFriends) { searchText, friends ->
        if (searchText.isNotBlank()) {
            val lowerQuery = searchText.lowercase()
            friends.filter { it.name.lowercase().contains(lowerQuery) }
        }
        else friends
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _onlineFriends.value)

    private val _offlineFriends = MutableStateFlow<List<PSNFriendItem>>(emptyList())
    /**
     * Applies the same search rule as onlineFriends to the offline list.
     */
    val offlineFriends = combine(_searchText, _offlineFriends) { searchText, friends ->
        if (searchText.isNotBlank()) {
            val lowerQuery = searchText.lowercase()
            friends.filter { it.name.lowercase().contains(lowerQuery) }
        }
        else friends
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _offlineFriends.value)

    private fun setState(state: PSNFriendsState) {
        stateHolder.value = state
    }

    override fun psnUserUpdated(psnUser: PSNUser?) {
        // Writes state only when the login flag actually flips, so repeated updates with the same
        // login status leave the state untouched.
        if ((psnUser != null && !state.isLoggedIn) || (psnUser == null && state.isLoggedIn)) {
            setState(
                state.copy(
                    isLoggedIn = psnUser != null
                )
            )
        }
    }

    /**
     * The observers start before the refresh, and the refresh never touches the lists itself; the
     * lists change only when the observed streams emit.
     */
    init {
        observeFriends()
        observePresences()
        observeUser()
        refreshFriends(userInitiated = false)
        useCases.trackScreenViewed()
    }

    fun onEvent(event: PSNFriendsEvent) {
        when (event) {
            is PSNFriendsEvent.OnFriendSelected -> {
                // The lookup uses allFriends, so the own account or an unknown id matches nothing
                // and the event is ignored.
                val friend = allFriends.firstOrNull { it.accountId == event.friendId }
                if (friend != null) {
                    // The selected friend is cached as a user before the navigation event is
                    // emitted.
                    userRepositoryProvider.cacheExternalPsnUser(friend.toUser())
                    viewModelScope.launch {
                        _uiEvent.emit(UIEvent.Navigate(PSNGamesRoute(friend.accountId)))
                    }
                }
            }
            is PSNFriendsEvent.OnLogin -> {
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.Navigate(PSNLoginRoute))
                }
            }
            is PSNFriendsEvent.OnDismissAlert -> setState(state.copy(errorAlert = null))
            is PSNFriendsEvent.OnRefresh -> refreshFriends(userInitiated = true)
        }
    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    fun sortFilterContent(): SortFilterContent {
        return PSNFriendsSortFilterProvider.sortFilterContent(sortFilter)
    }

    fun sortFilterResult(result: SortFilterResult) {
        // A null result means nothing changed, so the current sort, the lists and the cache all
        // stay as they are.
        val updatedSortFilter = PSNFriendsSortFilterProvider.psnFriendsSortFilterData(result, sortFilter)
        if (updatedSortFilter != null) {
            sortFilter = updatedSortFilter
            // Rebuilds both lists from the cached friends with the new sort before the choice is
            // saved.
            updateFriends(allFriends)
            useCases.cacheSortFilter(sortFilter)
        }
    }

    private fun observeFriends() {
        viewModelScope.launch {
            useCases.observeFriends().asFlow().collect { friends ->
                updateFriends(friends)
            }
        }
    }

    private fun observePresences() {
        viewModelScope.launch {
            useCases.observePresences().asFlow().collect { presences ->
                this@PSNFriendsViewModel.presences = presences
                updateFriends(allFriends)
            }
        }
    }

    private fun refreshFriends(userInitiated: Boolean) {
        // Without a PSN user no refresh is launched, and isRefreshing keeps its current value.
        val psnUser = userRepository.psnUser() ?: return
        viewModelScope.launch {
            // Only a user-initiated refresh shows the indicator, but false is emitted after any
            // update call that returns.
            if (userInitiated) {
                _isRefreshing.emit(true)
            }
            useCases.updateFriends(psnUser.id, psnUser.onlineId)
            _isRefreshing.emit(false)
        }
    }

    private fun updateFriends(friends: List<PSNFriend>) {
        // The signed-in account itself is never listed as a friend
        allFriends = friends.filter { it.accountId != psnUserId() }.sortedBy { it.onlineId.lowercase() }

        // Sorting uses the saved sort filter and the user's list tags, applied to the list already
        // ordered by name.
        val sortedFriends = useCases.sort(allFriends, sortFilter, userRepository.listTags())

        _onlineFriends.update {
            // A friend is online only when its presence reports isOnline true. A missing presence,
            // missing platform info or null flag puts it in the offline list below, so each friend
            // appears in exactly one list.
            sortedFriends
                .filter { presences[it.accountId]?.platformInfo?.isOnline == true }
                .map {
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
            sortedFriends
                .filter { presences[it.accountId]?.platformInfo?.isOnline.orFalse().not() }
                .map {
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

        // This runs after either observer's first emission, whichever comes first; later calls
        // leave isLoading alone.
        if (state.isLoading) {
            setState(state.copy(isLoading = false))
        }
    }
}
