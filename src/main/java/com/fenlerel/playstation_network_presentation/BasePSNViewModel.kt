/*
 * Gives PSN view models a user id and two user repositories, and forwards each value of the
 * logged-in user's PSN LiveData to the overridable psnUserUpdated hook when the viewed user is the
 * device user.
 */
package com.fenlerel.playstation_network_presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepository
import com.fenlerel.psn_domain.model.user.PSNUser
import kotlinx.coroutines.launch

abstract class BasePSNViewModel constructor(
    internal val userId: String,
    internal val userRepository: UserRepository,
    internal val loggedInUserRepository: LoggedInUserRepository
): ViewModel() {

    internal fun observeUser() {
        if (isDeviceUser()) {
            viewModelScope.launch {
                // Each call starts another collector in viewModelScope, cancelled when the view
                // model is cleared; null users are passed through to the hook unchanged.
                loggedInUserRepository.psnUserLive().asFlow().collect { user ->
                    psnUserUpdated(user)
                }
            }
        }
    }

    fun isDeviceUser(): Boolean {
        return userRepository.isDeviceUser()
    }

    fun psnUserId(): String? {
        return userRepository.psnUser()?.id
    }

    open fun psnUserUpdated(psnUser: PSNUser?) {}
}
