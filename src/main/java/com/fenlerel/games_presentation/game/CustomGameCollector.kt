/*
 * Reloads the backdrop and cover images in the shared GameViewModel when a custom game value is
 * collected, guarded by the view model's canReloadImages flag.
 */
package com.fenlerel.games_presentation.game

import com.fenlerel.areax_user_domain.model.game.UserCustomGame
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class CustomGameCollector(
    private val viewModel: GameViewModel,
) : FlowCollector<UserCustomGame?> {
    override suspend fun emit(value: UserCustomGame?) {
        if (!viewModel.canReloadImages) return

        // The flag is cleared before suspending, so values collected afterwards return at the
        // guard while it stays false.
        viewModel.canReloadImages = false
        // Clear both images first, then load the new urls after a short delay.
        viewModel.state = viewModel.state.copy(backdropUrl = "", coverUrl = "")
        delay(100L)

        // value may be null and is passed on to getImageUrls unchanged.
        val urls = viewModel.useCases.getImageUrls(viewModel.game.id, value)

        viewModel.state = viewModel.state.copy(
            backdropUrl = urls.artworkUrl,
            coverUrl = urls.coverUrl,
        )
    }
}
