/*
 * Forwards a game to the host activity's view model to display its trophies.
 */
package com.fenlerel.areax.activity

import com.fenlerel.game_domain.model.game.Game

internal class DisplayTrophiesAction(private val activity: MainActivity) : (Game) -> Unit {
    override fun invoke(game: Game) {
        activity.viewModel.displayTrophies(game)
    }
}
