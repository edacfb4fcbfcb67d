/*
 * PSN login events: an extracted email, a received grant code, or dismissing an alert.
 */
package com.fenlerel.playstation_network_presentation.auth

sealed class PSNLoginEvent {
    data class OnEmailExtracted(val email: String): PSNLoginEvent()
    data class OnGrantCodeReceived(val code: String): PSNLoginEvent()
    data object OnDismissAlert: PSNLoginEvent()
}
