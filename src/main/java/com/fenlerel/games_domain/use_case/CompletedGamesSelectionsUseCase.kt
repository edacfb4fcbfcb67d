/*
 * Builds the completed-games picker items for a game from the logged-in user's data. It produces
 * one item per selectable platform, ordered by descending releaseOrder. An item is selected when
 * the user has a completed entry for that game and platform, and it shows that entry's completion
 * date.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.games_domain.model.CompletedGameSelectionItem
import java.text.SimpleDateFormat

class CompletedGamesSelectionsUseCase(
    private val user: LoggedInUserRepository
) {

    private val dateFormat = SimpleDateFormat("dd MMM yyyy")

    operator fun invoke(game: Game): List<CompletedGameSelectionItem> {
        val platforms = game.selectablePlatforms().sortedByDescending { it.releaseOrder }
        // This is null when no user is logged in, so every item is then unselected with empty date
        // text.
        val completedGames = user.user()?.completedGames?.filter { it.gameId == game.id }
        return platforms.map { platform ->
            val completedGame = completedGames?.firstOrNull { it.platform == platform }
            // A completed entry with no completedAt still counts as selected but has a null date
            // and empty text.
            CompletedGameSelectionItem(
                platform = platform,
                dateStr = completedGame?.completedAt?.let { dateFormat.format(it) }.orEmpty(),
                date = completedGame?.completedAt,
                isSelected = completedGame != null
            )
        }
    }
}
