/*
 * Shared base for Steam view models: it holds the user id and repositories, answers device-user
 * and Steam id queries through UserRepository, and can relay logged-in Steam user changes to
 * subclasses.
 */
package com.fenlerel.steam_network_presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepository
import com.fenlerel.steam_domain.model.SteamUser
import kotlinx.coroutines.launch

abstract class BaseSteamViewModel(
    internal val userId: String,
    internal val userRepository: UserRepository,
    internal val loggedInUserRepository: LoggedInUserRepository
): ViewModel() {
    fun isDeviceUser(): Boolean {
        return userRepository.isDeviceUser()
    }

    fun steamId(): String?
        = userRepository.steamUser()?.steamId

    /**
     * Collects only for the device user, in viewModelScope, so collection ends when the view model
     * is cleared. Each emission, null included, goes to steamUserUpdated.
     */
    internal fun observeUser() {
        if (isDeviceUser()) {
            viewModelScope.launch {
                loggedInUserRepository.steamUserLive().asFlow().collect { steamUserUpdated(it) }
            }
        }
    }

    open fun steamUserUpdated(steamUser: SteamUser?) { }
}
