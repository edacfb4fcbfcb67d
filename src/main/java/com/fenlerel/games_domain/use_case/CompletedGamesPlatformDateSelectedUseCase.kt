/*
 * Sets the given date on every entry for one platform and returns a new list with the other
 * entries unchanged and in order.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.model.CompletedGameSelectionItem
import java.text.SimpleDateFormat
import java.util.Date

class CompletedGamesPlatformDateSelectedUseCase {

    private val dateFormat = SimpleDateFormat("dd MMM yyyy")

    operator fun invoke(
        platform: Platform,
        date: Date,
        current: List<CompletedGameSelectionItem>
    ): List<CompletedGameSelectionItem> {
        return mutableListOf<CompletedGameSelectionItem>().apply {
            current.forEach { item ->
                if (item.platform == platform) {
                    // The entry is always marked selected, whatever its previous state, so picking
                    // a date also selects the platform. Its text is the date formatted as dd MMM
                    // yyyy.
                    add(
                        CompletedGameSelectionItem(
                            platform = item.platform,
                            dateStr = dateFormat.format(date),
                            date = date,
                            isSelected = true
                        )
                    )
                } else {
                    add(item)
                }
            }
        }
    }
}
