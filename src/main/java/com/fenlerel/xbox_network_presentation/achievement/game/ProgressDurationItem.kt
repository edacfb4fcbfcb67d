/*
 * Shows the first date, last date and duration of a game's progress as one lazy-list row, passing
 * the stats values straight through without formatting them.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fenlerel.xbox_network_domain.model.XBNGameProgressOverTimeStats
import com.fenlerel.xbox_network_presentation.achievement.game.stats.XBNProgressDurationStatsRow

class ProgressDurationItem(
    private val stats: XBNGameProgressOverTimeStats,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        XBNProgressDurationStatsRow(
            first = stats.firstDate,
            last = stats.lastDate,
            duration = stats.duration
        )
    }
}
