/*
 * Drives a friends screen for an Xbox network account: it holds Compose state, exposes online and
 * offline friend lists filtered by search text, and emits navigation events. Friends and presences
 * arrive as LiveData from the use cases and are collected as flows; each emission runs
 * updateFriends, which drops the account's own xuid, applies the cached sort and filter settings,
 * and splits the result by presence into two flows. The public lists combine those flows with the
 * search text. When xbnUserUpdated reports that an account has appeared, it starts the observers
 * and a background refresh.
 */
package com.fenlerel.xbox_network_presentation.friend

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.xbn_domain.model.sort_filter.XBNFriendSortFilterData
import com.fenlerel.xbn_domain.model.user.XBNPresence
import com.fenlerel.xbn_domain.model.user.XBNUser
import com.fenlerel.xbox_network_domain.use_case.friend.XBNFriendsUseCases
import com.fenlerel.xbox_network_domain.util.XBNFriendSortFilterProvider
import com.fenlerel.xbox_network_presentation.BaseXBNViewModel
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.navigation.XBNGamesRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNLoginRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class XBNFriendsViewModel @Inject constructor(
    internal val useCases: XBNFriendsUseCases,
    private val userRepositoryProvider: UserRepositoryProvider,
    loggedInUserRepository: LoggedInUserRepository
) : BaseXBNViewModel(
    userId = loggedInUserRepository.user()?.id.orEmpty(),
    userRepository = loggedInUserRepository,
    loggedInUserRepository = loggedInUserRepository
) {

    /**
     * Read once from the use cases at construction; only sortFilterResult replaces it, and it
     * caches the new value as well.
     */
    private var sortFilter: XBNFriendSortFilterData = useCases.sortFilter()

    /**
     * isLoggedIn starts from whether an Xbox network user exists at construction; xbnUserUpdated
     * keeps it in step afterwards.
     */
    private val _state = mutableStateOf(
        XBNFriendsState(
            isLoggedIn = userRepository.xbnUser() != null,
            subtitle = UIText.StringResource(sortFilter.sortType.subtitle)
        )
    )
    /**
     * This SharedFlow has no replay or buffer, so an event emitted while nothing collects uiEvent
     * is dropped rather than held.
     */
    internal val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent = _uiEvent.asSharedFlow()
    private fun setState(state: XBNFriendsState) { _state.value = state }
    val state: XBNFriendsState get() = _state.value

    // ====== Home state ========
    internal var presences = mapOf<String, XBNPresence>()
    /**
     * Holds the friends without the account itself, sorted by lowercase gamertag; selection
     * lookups and every rebuild start from it.
     */
    internal var allFriends = listOf<XBNUser>()


    // ====== common ======
    override fun xbnUserUpdated(xbnUser: XBNUser?) {
        // Returns at once when isDeviceUser is false, so no state below changes for that case.
        if (!isDeviceUser()) return
        // Acts only on a change of login state. isLoading set here is cleared by updateFriends
        // once the first friends or presence emission arrives.
        if (xbnUser != null && !state.isLoggedIn) {
            setState(state.copy(
                isLoggedIn = true,
                isLoading = true
            ))
            observeFriends()
            observePresences()
            refreshFriends(userInitiated = false)
        } else if (xbnUser == null && state.isLoggedIn) {
            setState(state.copy(
                isLoggedIn = false
            ))
        }
    }

    fun onEvent(event: XBNFriendsEvent) {
        when (event) {
            is XBNFriendsEvent.OnFriendSelected -> {
                // An id that is not in allFriends is ignored, with no error shown.
                val user = allFriends.firstOrNull { it.xuid == event.friendId } ?: return
                viewModelScope.launch {
                    // The navigation emit is launched only after cacheExternalXbnUser returns, so
                    // the user is cached before the games route is requested.
                    userRepositoryProvider.cacheExternalXbnUser(user)
                    viewModelScope.launch {
                        _uiEvent.emit(UIEvent.Navigate(XBNGamesRoute(user.xuid)))
                    }
                }
            }
            is XBNFriendsEvent.OnRefresh -> refreshFriends(userInitiated = true)
            is XBNFriendsEvent.OnLogin -> viewModelScope.launch {
                _uiEvent.emit(UIEvent.Navigate(XBNLoginRoute))
            }
            is XBNFriendsEvent.OnDismissAlert -> setState(state.copy(errorAlert = null))
        }
    }


    // ---------------------------
    // Presentation: search
    // ---------------------------
    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    /**
     * Blank search matches every item; otherwise it is a case-insensitive substring test, so "ab"
     * matches "XAbC".
     */
    private fun XBNFriendItem.matches(search: String): Boolean {
        if (search.isBlank()) return true
        return name.lowercase().contains(search.lowercase())
    }

    // ---------------------------
    // Presentation: loader
    // ---------------------------
    internal val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    // ---------------------------
    // filter sort
    // ---------------------------
    fun sortFilterContent(): SortFilterContent {
        return XBNFriendSortFilterProvider.sortFilterContent(sortFilter)
    }
    fun sortFilterResult(result: SortFilterResult) {
        // A null result leaves the settings untouched. Otherwise the new settings are cached, the
        // lists are rebuilt from allFriends and the subtitle follows the new sort type.
        XBNFriendSortFilterProvider.xbnFriendSortFilterData(result, sortFilter)?.let {
            sortFilter = it
            useCases.cacheSortFilter(sortFilter)
            updateFriends(allFriends)
            setState(state.copy(subtitle = UIText.StringResource(sortFilter.sortType.subtitle)))
        }
    }


    // ---------------------------
    // observation & refresh
    // ---------------------------
    private fun observeFriends() {
        // With no Xbox network user this does nothing; xbnUserUpdated calls it again once a user
        // appears.
        userRepository.xbnUser() ?: return
        viewModelScope.launch {
            useCases.observeFriends()
                .asFlow()
                .collect { updateFriends(it) }
        }
    }
    private fun observePresences() {
        userRepository.xbnUser() ?: return
        viewModelScope.launch {
            useCases.observePresences()
                .asFlow()
                .collect {
                    // The presence map is replaced as a whole, and the lists are rebuilt from the
                    // last stored friends so that online status updates without new friend data.
                    presences = it
                    updateFriends(allFriends)
                }
        }
    }
    private fun refreshFriends(userInitiated: Boolean) {
        val user = userRepository.xbnUser() ?: return
        viewModelScope.launch {
            // The spinner is raised only for a user-initiated refresh. False is emitted after
            // updateFriends returns in both cases.
            if (userInitiated) { _isRefreshing.emit(true) }
            useCases.updateFriends(
                xuid = user.xuid
            )
            _isRefreshing.emit(false)
        }
    }
    internal fun updateFriends(friends: List<XBNUser>) {
        // Example: given "zed", "Amy" and the account's own xuid, allFriends becomes [Amy, zed];
        // useCases.sort may then reorder it using the sort settings and the repository tags.
        allFriends = friends.filter { it.xuid != xbnUserId() }.sortedBy { it.gamerTag.lowercase() }
        val sortedList = useCases.sort(
            friends = allFriends,
            sortFilterData = sortFilter,
            tags = userRepository.listTags()
        )
        _onlineFriends.update {
            // A friend counts as online only when its presence says online == true; a missing
            // presence sends it to the offline list. Info falls back to the online or offline
            // string when there is no display text.
            sortedList.filter { presences[it.xuid]?.online == true }.map {
                XBNFriendItem(
                    id = it.xuid,
                    name = it.gamerTag,
                    info = presences[it.xuid]?.displayText
                        ?: UIText.StringResource(R.string.online),
                    avatarUrl = it.avatarUrl,
                    gamerscore = it.gamerScore,
                    online = true
                )
            }
        }
        _offlineFriends.update {
            sortedList.filter { !presences[it.xuid]?.online.orFalse() }.map {
                XBNFriendItem(
                    id = it.xuid,
                    name = it.gamerTag,
                    info = presences[it.xuid]?.displayText
                        ?: UIText.StringResource(R.string.offline),
                    avatarUrl = it.avatarUrl,
                    gamerscore = it.gamerScore,
                    online = false
                )
            }
        }

        // update loading
        if (state.isLoading) {
            // Only the first update after a load clears isLoading; later calls leave state
            // untouched.
            setState(state.copy(
                isLoading = false
            ))
        }
    }

    // online with search
    private val _onlineFriends = MutableStateFlow<List<XBNFriendItem>>(emptyList())
    /**
     * The search text and the online list are combined. WhileSubscribed(5_000) keeps the upstream
     * running for five seconds after the last collector leaves. The initial value is the online
     * list as it stands at construction.
     */
    val onlineFriends: StateFlow<List<XBNFriendItem>> = combine(
        _searchText,
        _onlineFriends
    ) { search, friends ->
        if (search.isBlank()) {
            friends
        } else {
            friends.filter { it.matches(search) }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = _onlineFriends.value
    )

    // offline with search
    private val _offlineFriends = MutableStateFlow<List<XBNFriendItem>>(emptyList())
    /**
     * Works like onlineFriends, but for the offline list.
     */
    val offlineFriends: StateFlow<List<XBNFriendItem>> = combine(
        _searchText,
        _offlineFriends
    ) { search, friends ->
        if (search.isBlank()) {
            friends
        } else {
            friends.filter { it.matches(search) }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = _offlineFriends.value
    )

    /**
     * The init block comes after all the properties because its calls can reach updateFriends.
     * That function reads _onlineFriends and _offlineFriends, which Kotlin initializes in
     * declaration order.
     */
    init {

        // observations
        observeFriends()
        observePresences()

        // endpoints
        refreshFriends(userInitiated = false)

        observeUser()
        // analytics
        useCases.trackScreenViewed()
    }
}
