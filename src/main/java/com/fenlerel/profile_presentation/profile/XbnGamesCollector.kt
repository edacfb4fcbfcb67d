/*
 * Tracks the XBN game count and completion count, and refreshes the header when either differs.
 */
package com.fenlerel.profile_presentation.profile

import com.fenlerel.xbn_domain.model.game.XBNGame
import kotlinx.coroutines.flow.FlowCollector

private class XbnGamesCollector(
	private val viewModel: UserProfileViewModel
) : FlowCollector<List<XBNGame>> {
	override suspend fun emit(games: List<XBNGame>) {
		val gameCount = games.count()
		val completionCount = games.filter { it.isCompleted() }.count()
		// For example, 10 games with 3 completed, against a header showing 10 and 2, triggers a
		// refresh.
		if (gameCount != viewModel.headerState.emeralds || completionCount != viewModel.headerState.xbnCompletions) {
			viewModel.emeraldCount = gameCount
			viewModel.xbnCompletionsCount = completionCount
			viewModel.loadHeaderState()
		}
	}
}
