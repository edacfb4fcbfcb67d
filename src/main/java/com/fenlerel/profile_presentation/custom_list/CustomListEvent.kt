/*
 * Four events a custom game list can receive: remove or select a game, dismiss an alert, or select
 * the user.
 */
package com.fenlerel.profile_presentation.custom_list

import com.fenlerel.game_domain.model.game.Game

sealed class CustomListEvent {
    data class OnRemoveGame(val game: Game) : CustomListEvent()
    data class OnGameSelected(val game: Game) : CustomListEvent()
    data object OnDismissAlert : CustomListEvent()
    data object OnUserSelected : CustomListEvent()
}
