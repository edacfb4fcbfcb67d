/*
 * Flips the selected state of one platform in the completed-games picker and returns a new list in
 * which only entries for that platform change. When the platform is selected, it takes the
 * completion date from the original list's matching entry, or the current time if that entry has
 * no date. When it is deselected, the date becomes null and the text empty.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.model.CompletedGameSelectionItem
import com.fenlerel.core_domain.domain.extensions.orFalse
import java.text.SimpleDateFormat
import java.util.Date

class CompletedGamesPlatformSelectedUseCase {

    private val dateFormat = SimpleDateFormat("dd MMM yyyy")

    operator fun invoke(
        platform: Platform,
        current: List<CompletedGameSelectionItem>,
        original: List<CompletedGameSelectionItem>
    ): List<CompletedGameSelectionItem> {

        // The first matching entry's state decides the new state for every entry that shares the
        // platform.
        val currentPlatform = current.firstOrNull { it.platform == platform }
        val originalPlatform = original.firstOrNull { it.platform == platform }

        return mutableListOf<CompletedGameSelectionItem>().apply {
            current.forEach { item ->
                if (item.platform == platform) {
                    // Example: a selected entry becomes deselected with a null date. An unselected
                    // entry with an original date becomes selected and shows that date as dd MMM
                    // yyyy.
                    val selected = !currentPlatform?.isSelected.orFalse()
                    add(
                        CompletedGameSelectionItem(
                            platform = item.platform,
                            dateStr = if (selected) dateFormat.format(originalPlatform?.date ?: Date()) else "",
                            date = if (selected) originalPlatform?.date ?: Date() else null,
                            isSelected = selected
                        )
                    )
                } else {
                    add(item)
                }
            }
        }
    }
}
