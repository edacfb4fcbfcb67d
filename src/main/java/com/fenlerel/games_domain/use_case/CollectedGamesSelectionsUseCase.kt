package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.model.collection.CollectedGame
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.games_domain.model.CollectionSelectionItem
import java.text.SimpleDateFormat

/**
 * Returns a [CollectionSelectionItem] for every selectable platform of a given [game],
 * in descending release order.
 *
 * For each platform in [Game.selectablePlatforms], any [CollectedGame] record matching
 * the game ID and platform is mapped to a [CollectionSelectionItem] with its collection
 * date and `isChecked = true`. Platforms with no existing collection record produce an
 * item with `isChecked = false`, an empty date string and a null date.
 */
class CollectedGamesSelectionsUseCase(
    private val user: LoggedInUserRepository,
) {
    /**
     * SimpleDateFormat is not thread-safe, and this instance is shared by every call; it uses the
     * default locale.
     */
    private val dateFormat = SimpleDateFormat("dd MMM yyyy")

    /**
     * @param game The game whose platform variants should be listed.
     * @return [CollectionSelectionItem]s for every selectable platform, with collected
     *         platforms pre-checked and dated.
     */
    operator fun invoke(game: Game): List<CollectionSelectionItem> {
        // Highest releaseOrder comes first, e.g. 3, 2, 1.
        val platforms = game.selectablePlatforms().sortedByDescending { it.releaseOrder }
        // Null when no user is logged in; then every platform comes out unchecked.
        val collectedGames = user.user()?.collection?.filter { it.gameId == game.id }

        return platforms.map { platform ->
            val matchingGame = collectedGames?.firstOrNull { it.platform == platform }
            // For example, 5 March 2021 formats as "05 Mar 2021".
            val strDate = matchingGame?.collectedAt?.let { d -> dateFormat.format(d) } ?: ""

            CollectionSelectionItem(
                platform = platform,
                dateStr = strDate,
                date = matchingGame?.collectedAt,
                isSelected = matchingGame != null
            )
        }
    }
}
