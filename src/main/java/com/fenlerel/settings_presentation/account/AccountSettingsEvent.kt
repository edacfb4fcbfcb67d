/*
 * Defines the events the account settings screen handles: dismissing an alert and choosing to log
 * out.
 */
package com.fenlerel.settings_presentation.account

sealed class AccountSettingsEvent {
    data object OnDismissAlert : AccountSettingsEvent()
    data object OnLogoutSelected : AccountSettingsEvent()
}
