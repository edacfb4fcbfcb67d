/*
 * Closed set of inputs the games screen can send: login, refresh, choosing one game and dismissing
 * an alert.
 */
package com.fenlerel.xbox_network_presentation.game

import com.fenlerel.xbn_domain.model.game.XBNGame

sealed class XBNGamesEvent {
    object OnLogin: XBNGamesEvent()
    object OnRefresh: XBNGamesEvent()
    data class OnGameSelected(val game: XBNGame): XBNGamesEvent()
    data object OnDismissAlert: XBNGamesEvent() {
        override fun toString(): String {
            return "OnDismissAlert"
        }
    }
}
