package com.fenlerel.areax.activity

import com.fenlerel.game_domain.model.game.Game

/**
 * Delegate that asks the view model to show achievements for the given game.
 *
 * @property activity Host activity providing the view model reference.
 */
internal class DisplayAchievementsAction(private val activity: MainActivity) : (Game) -> Unit {
    /**
     * Nothing is navigated here; the view model decides how the achievements are shown.
     */
    override fun invoke(game: Game) {
        activity.viewModel.displayAchievements(game)
    }
}
