package com.fenlerel.games_domain.use_case

import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.model.CollectionSelectionItem
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Replaces the [CollectionSelectionItem] matching [platform] with one carrying [date] and marked as checked.
 *
 * Only the target platform's item is changed; all other items in [current] are returned unchanged.
 */
class CollectionPlatformDateSelectedUseCase {
    /**
     * Uses the same pattern as the selections use case, so dates read alike; not thread-safe,
     * default locale.
     */
    private val dateFormat = SimpleDateFormat("dd MMM yyyy")

    operator fun invoke(
        platform: Platform,
        date: Date,
        current: List<CollectionSelectionItem>,
    ): List<CollectionSelectionItem> = current.map { item ->
        if (item.platform == platform) {
            // Every item with this platform is replaced, not just the first.
            CollectionSelectionItem(
                platform = platform,
                dateStr = dateFormat.format(date),
                date = date,
                isSelected = true,
            )
        } else {
            item
        }
    }
}
