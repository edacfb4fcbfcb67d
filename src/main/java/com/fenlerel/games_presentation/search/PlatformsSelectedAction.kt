/*
 * Wraps the view model as a callback that takes a platform list and forwards it inside a
 * platforms-selected event.
 */
package com.fenlerel.games_presentation.search

import com.fenlerel.game_domain.model.game.Platform

internal class PlatformsSelectedAction(
    private val viewModel: GameSearchViewModel
) : (List<Platform>) -> Unit {
    override fun invoke(it: List<Platform>) {
        viewModel.onEvent(GameSearchEvent.OnPlatformsSelected(it))
    }
}
