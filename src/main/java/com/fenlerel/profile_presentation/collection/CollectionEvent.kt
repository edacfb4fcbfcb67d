/*
 * User actions on the collection screen: selecting a game, marking one for deletion, or dismissing
 * the alert.
 */
package com.fenlerel.profile_presentation.collection

import com.fenlerel.game_domain.model.game.Game

sealed class CollectionEvent {
    data class OnGameSelected(val game: Game) : CollectionEvent()
    data class OnDeleteGameSelected(val game: Game) : CollectionEvent()
    data object OnDismissAlert : CollectionEvent()
}
