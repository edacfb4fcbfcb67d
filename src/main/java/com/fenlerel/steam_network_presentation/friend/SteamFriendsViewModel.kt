/*
 * Holds the Steam friends list for one user's screen and exposes it to Compose, along with search
 * text, a refresh flag, one-off navigation events and a screen state object. For the device user,
 * friends come from a collector on useCases.observeFriends, and fetches are asked to cache their
 * results. For any other user, each fetch result is written straight into the list. The
 * steamFriends flow joins the search text with the raw list. Login changes reported through
 * steamUserUpdated restart or stop the collector. The composable at the end builds the view model
 * through an assisted factory taken from the activity's Hilt entry point.
 */
package com.fenlerel.steam_network_presentation.friend

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.steam_domain.model.SteamUser
import com.fenlerel.steam_network_domain.use_case.friend.SteamFriendsUseCases
import com.fenlerel.steam_network_presentation.BaseSteamViewModel
import com.fenlerel.steam_network_presentation.components.SteamLoggedInStatusType
import com.fenlerel.steam_network_presentation.navigation.SteamLoginRoute
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.steam_network_presentation.di.SteamViewModelProviderFactory
import dagger.hilt.android.EntryPointAccessors

class SteamFriendsViewModel @AssistedInject constructor(
    private val useCases: SteamFriendsUseCases,
    userRepositoryProvider: UserRepositoryProvider,
    loggedInUserRepository: LoggedInUserRepository,
    @Assisted userId: String,
) : BaseSteamViewModel(
    userId = userId,
    userRepository = userRepositoryProvider.userRepository(userId),
    loggedInUserRepository = loggedInUserRepository,
) {
    // Public 
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent = _uiEvent.asSharedFlow()
    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()
    private val _friends = MutableStateFlow<List<SteamUser>>(emptyList())
    /**
     * A blank query sorts by lowercased persona name, while a non-blank one keeps the list's order
     * and does a case-insensitive substring match, so "ab" matches "xAbc"; the initial value is
     * whatever _friends holds at construction, which is empty.
     */
    val steamFriends: StateFlow<List<SteamUser>> = combine(_searchText, _friends) { text, friends ->
        if (text.isBlank()) friends.sortedBy { it.personaName.lowercase() }
        else friends.filter { it.personaName.lowercase().contains(text.lowercase()) }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        _friends.value
    )

    // State
    private val stateHolder = mutableStateOf(
        SteamFriendsState(
            isLoggedIn = userRepository.steamUser() != null,
            username = userRepository.user()?.username ?: "",
            actions = if (isDeviceUser()) listOf(ListActionType.CUSTOMIZE) else listOf(),
            emptyStateStatus = if (isDeviceUser()) SteamLoggedInStatusType.NOT_LOGGED_IN
                             else if (userRepository.steamUser() != null) SteamLoggedInStatusType.PRIVATE_PROFILE
                             else SteamLoggedInStatusType.PROFILE_NOT_CONNECTED
        )
    )
    val state: SteamFriendsState get() = stateHolder.value
    /**
     * Holds the running collector so observeFriends can replace it and a logout can stop it.
     */
    private var friendsJob: Job? = null

    /**
     * For the device user, fetched friends reach the list only through the collector started here,
     * because refreshFriends applies results directly only for other users.
     */
    init {
        observeFriends()
        refreshFriends(userInitiated = false)
        observeUser()

        useCases.trackScreenViewed(isDeviceUser())
    }

    private fun setState(state: SteamFriendsState) {
        stateHolder.value = state
    }

    /**
     * Only the device user reacts; comparing against state.isLoggedIn makes repeated reports of
     * the same login status no-ops, and logging out stops the collector but leaves the last list
     * in _friends.
     */
    override fun steamUserUpdated(steamUser: SteamUser?) {
        if (!isDeviceUser()) return

        if (steamUser != null && !state.isLoggedIn) {
            setState(state.copy(isLoggedIn = true, isLoading = true))
            observeFriends()
            refreshFriends(userInitiated = false)
        }
        else if (steamUser == null && state.isLoggedIn) {
            friendsJob?.cancel()
            setState(state.copy(isLoggedIn = false))
        }
    }

    // Public
    fun onEvent(event: SteamFriendsEvent) {
        when (event) {
            is SteamFriendsEvent.OnLogin -> {
                // emit suspends, so it runs in a coroutine; with no replay, an event emitted while
                // nothing collects uiEvent is lost.
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.Navigate(SteamLoginRoute))
                }
            }
            is SteamFriendsEvent.OnDismissAlert -> {
                setState(state.copy(errorAlert = null))
            }
            is SteamFriendsEvent.OnRefresh -> {
                refreshFriends(userInitiated = true)
            }
        }
    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    // Private
    private fun observeFriends() {
        // Other users get no cache observation, only direct fetch results.
        if (!isDeviceUser()) return
        val steamUser = userRepository.steamUser() ?: return

        // Cancelling first keeps at most one collector writing to _friends.
        friendsJob?.cancel()
        friendsJob = viewModelScope.launch {
            useCases.observeFriends(steamUser.steamId).asFlow().collect {
                updateFriends(it)
            }
        }
    }

    /**
     * Does nothing without a linked Steam user; the refresh flag turns on only for user-initiated
     * refreshes but is reset to false after every fetch.
     */
    private fun refreshFriends(userInitiated: Boolean) {
        val steamUser = userRepository.steamUser() ?: return

        viewModelScope.launch {
            if (userInitiated) _isRefreshing.emit(true)

            useCases.fetchFriends(steamUser.steamId, cacheResults = isDeviceUser())
                .onSuccess {
                    if (!isDeviceUser())
                        updateFriends(it)
                }
                .onFailure {
                    // A failed fetch for another user clears the list rather than keeping stale
                    // friends.
                    if (!isDeviceUser())
                        updateFriends(listOf())
                }

            _isRefreshing.emit(false)
        }
    }

    private fun updateFriends(friends: List<SteamUser>) {
        _friends.value = friends

        // The first delivery of friends, even an empty list, ends the loading state.
        if (state.isLoading) setState(state.copy(isLoading = false))
    }

    // Factory
    @AssistedFactory
    interface Factory {
        fun create(userId: String): SteamFriendsViewModel
    }

    companion object {
        /**
         * The returned factory ignores modelClass and always builds this view model with the given
         * userId, casting it to whatever type was requested.
         */
        fun provideFactory(assistedFactory: Factory, userId: String): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return (assistedFactory.create(userId)) as T
                }
            }
        }
    }
}

@Composable
fun steamFriendsViewModel(
    userId: String,
    storeOwner: ViewModelStoreOwner,
): SteamFriendsViewModel {
    // LocalActivity must resolve to a non-null Activity, or the cast throws.
    val factory = EntryPointAccessors.fromActivity(
        activity = LocalActivity.current as Activity,
        entryPoint = SteamViewModelProviderFactory::class.java
    ).steamFriendsViewModelFactory()

    // The instance is kept in storeOwner, so a later call with the same owner returns the existing
    // view model and its original userId instead of building a new one.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = SteamFriendsViewModel.provideFactory(factory, userId)
    )
}
