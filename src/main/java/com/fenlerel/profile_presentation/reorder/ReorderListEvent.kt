/*
 * Events the reorder screen sends: save the games in their new order, or dismiss the alert.
 */
package com.fenlerel.profile_presentation.reorder

import com.fenlerel.game_domain.model.game.Game

sealed class ReorderListEvent {
    data class SaveOrderPressed(val games: List<Game>): ReorderListEvent()
    data object OnDismissAlert: ReorderListEvent()
}
