/*
 * Closed set of three event types; since the class is sealed, a when over XBNLoginEvent can cover
 * every case without an else branch.
 */
package com.fenlerel.xbox_network_presentation.auth

import android.content.Context

sealed class XBNLoginEvent {

    data object OnDismissErrorAlert : XBNLoginEvent()

    data class OnTokensRetrieved(
        val accessToken: String,
        val refreshToken: String,
        val context: Context
    ) : XBNLoginEvent()

    data class OnEmailExtracted(
        val email: String
    ) : XBNLoginEvent()
}
