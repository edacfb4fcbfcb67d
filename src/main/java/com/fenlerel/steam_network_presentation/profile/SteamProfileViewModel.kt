/*
 * Drives a Steam profile screen for one user id. It seeds Compose state from the repository's
 * stored Steam user, then keeps that state current by reacting to login changes, live friend and
 * game counts, and a one-shot network reload. When isDeviceUser() is true, counts arrive through
 * observed data and fetches cache their results. Otherwise counts and profile details are written
 * straight from the fetch results. Navigation requests go out through a shared flow the UI
 * collects, and instances are built by an assisted factory wrapped in a ViewModelProvider.Factory.
 */
package com.fenlerel.steam_network_presentation.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.steam_domain.model.SteamUser
import com.fenlerel.steam_network_domain.use_case.profile.SteamProfileUseCases
import com.fenlerel.steam_network_presentation.BaseSteamViewModel
import com.fenlerel.steam_network_presentation.components.SteamLoggedInStatusType
import com.fenlerel.steam_network_presentation.navigation.SteamLoginRoute
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SteamProfileViewModel @AssistedInject constructor(
    private val useCases: SteamProfileUseCases,
    userRepositoryProvider: UserRepositoryProvider,
    loggedInUserRepository: LoggedInUserRepository,
    @Assisted("userId") userId: String
) : BaseSteamViewModel(
    userId = userId,
    userRepository = userRepositoryProvider.userRepository(userId),
    loggedInUserRepository = loggedInUserRepository
) {

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Only the initial login flag and actions are set here; the display fields keep their
     * SteamProfileState defaults until updateState runs in init.
     */
    var state by mutableStateOf(
        SteamProfileState(
            isLoggedIn = userRepository.steamUser() != null,
            actions = if (isDeviceUser()) {
                listOf(ListActionType.CUSTOMIZE)
            } else {
                listOf()
            }
        )
    )
        private set

    @AssistedFactory
    interface Factory {
        fun create(@Assisted("userId") userId: String): SteamProfileViewModel
    }

    /**
     * observeData and reloadData read the stored Steam user directly rather than state, so they
     * work before updateState has filled the display fields.
     */
    init {
        observeData()
        updateState(userRepository.steamUser())
        observeUser()
        reloadData()

        // Analytics
        useCases.trackScreenViewed.invoke(isDeviceUser())
    }

    /**
     * Acts only on transitions. A user appearing while state says logged out refreshes the fields
     * and starts count observation, and a user vanishing while logged in clears them. A different
     * non-null user arriving while already logged in is ignored.
     */
    override fun steamUserUpdated(steamUser: SteamUser?) {
        if (steamUser != null && !state.isLoggedIn) {
            updateState(steamUser)
            observeData()
        } else if (steamUser == null && state.isLoggedIn) {
            updateState(null)
        }
    }

    fun onEvent(event: SteamProfileEvent) {
        when (event) {
            is SteamProfileEvent.OnLogin -> {
                // emit is a suspend call, so it needs a coroutine.
                viewModelScope.launch {
                    _uiEvent.emit(
                        UIEvent.Navigate(
                            route = SteamLoginRoute
                        )
                    )
                }
            }
        }
    }

    /**
     * Missing values become empty strings. Example: with a null Steam user and isDeviceUser()
     * false, the result is isLoggedIn false, empty avatar and name, and PROFILE_NOT_CONNECTED.
     * isDeviceUser() true always gives NOT_LOGGED_IN, whatever steamUser is.
     */
    private fun updateState(steamUser: SteamUser?) {
        state = state.copy(
            isLoggedIn = steamUser != null,
            avatarUrl = steamUser?.avatarFullUrl ?: "",
            username = steamUser?.personaName ?: "",
            areaxUsername = userRepository.user()?.username ?: "",
            emptyStateStatus = when {
                isDeviceUser() -> SteamLoggedInStatusType.NOT_LOGGED_IN

                steamUser != null -> SteamLoggedInStatusType.PRIVATE_PROFILE

                else -> SteamLoggedInStatusType.PROFILE_NOT_CONNECTED
            }
        )
    }

    /**
     * Runs only for the device user with a stored steamId. Two collectors run side by side, each
     * overwriting its own count, until viewModelScope is cleared.
     */
    private fun observeData() {
        if (isDeviceUser()) {
            userRepository.steamUser()?.steamId?.let { steamId ->
                viewModelScope.launch {
                    useCases.observeFriendCount.invoke(steamId = steamId).asFlow().collect {
                        state = state.copy(friendCount = it)
                    }
                }
                viewModelScope.launch {
                    useCases.observeGameCount.invoke(steamId = steamId).asFlow().collect {
                        state = state.copy(gameCount = it)
                    }
                }
            }
        }
    }

    /**
     * Games, then friends, then the profile are fetched in order inside one coroutine. A failed
     * games or friends fetch leaves that count unchanged. For the device user the results are only
     * cached here and reach state through observeData's collectors.
     */
    private fun reloadData() {
        userRepository.steamUser()?.steamId?.let { steamId ->
            viewModelScope.launch {
                useCases.fetchGames.invoke(
                    userId = steamId,
                    cacheResults = isDeviceUser()
                ).also { result ->
                    result.onSuccess { games ->
                        if (!isDeviceUser()) {
                            state = state.copy(gameCount = games.count())
                        }
                    }
                }

                useCases.fetchFriends.invoke(
                    steamId = steamId,
                    cacheResults = isDeviceUser()
                ).also { result ->
                    result.onSuccess { friends ->
                        if (!isDeviceUser()) {
                            state = state.copy(friendCount = friends.count())
                        }
                    }
                }

                // The device user's avatar and name come from the stored Steam user in
                // updateState, so the profile fetch is skipped.
                if (isDeviceUser()) {
                    return@launch
                }

                useCases.fetchUser.invoke(
                    userRepository = userRepository
                ).also { result ->
                    result.onSuccess { user ->
                        state = state.copy(
                            avatarUrl = user.avatarFullUrl ?: "",
                            username = user.personaName
                        )
                    }.onFailure {
                        // For another user, a failed profile fetch switches the screen to logged
                        // out with PRIVATE_PROFILE status.
                        state = state.copy(
                            isLoggedIn = false,
                            emptyStateStatus = SteamLoggedInStatusType.PRIVATE_PROFILE
                        )
                    }
                }
            }
        }
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            userId: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored, so this factory must be requested only for
                // SteamProfileViewModel.
                return assistedFactory.create(userId) as T
            }
        }
    }
}
