/*
 * Base view model for XBN screens that gives subclasses the user id and the repositories. A
 * subclass calls observeUser to start listening. The LiveData is turned into a Flow and collected
 * in viewModelScope, so collection stops when the view model is cleared. Each emission goes to
 * xbnUserUpdated, which does nothing unless a subclass overrides it.
 */
package com.fenlerel.xbox_network_presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepository
import com.fenlerel.xbn_domain.model.user.XBNUser
import kotlinx.coroutines.launch

abstract class BaseXBNViewModel(
    internal val userId: String,
    internal val userRepository: UserRepository,
    internal val loggedInUserRepository: LoggedInUserRepository,
) : ViewModel() {

    // Live XBN profile updates are only followed for the device's own user
    internal fun observeUser() {
        if (isDeviceUser()) {
            viewModelScope.launch {
                loggedInUserRepository.xbnUserLive()
                    .asFlow()
                    .collect {
                        xbnUserUpdated(it)
                    }
            }
        }
    }

    fun isDeviceUser() = userRepository.isDeviceUser()
    fun xbnUserId() = userRepository.xbnUser()?.xuid
    open fun xbnUserUpdated(xbnUser: XBNUser?) {}
}
