package com.fenlerel.settings_presentation.account.delete

/**
 * Delete account events
 */
sealed class DeleteAccountEvent {

    /**
     * When password is changed
     */
    data class OnPasswordChanged(val password: String) : DeleteAccountEvent()

    /**
     * When delete is pressed
     */
    data object OnDeletePressed : DeleteAccountEvent()

    /**
     * When deleting with a google token
     */
    data class OnDeleteWithGoogle(val token: String) : DeleteAccountEvent()

    /**
     * When the alert is dismissed
     */
    data object OnDismissAlert : DeleteAccountEvent()
}
