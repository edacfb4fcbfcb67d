/*
 * Contract to log out of a service with a reason and to register a UI callback.
 */
package com.fenlerel.core_domain.domain.utils

interface LogoutHandler {
    fun setUiHandler(handler: () -> Unit)
    fun logout(type: LogoutServiceType, reason: LogoutReason)
}
