/*
 * Renders one list row that hands the first date, last date and duration of the given
 * progress-over-time stats to PSNProgressDurationStatsRow unchanged.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fenlerel.playstation_network_presentation.trophy.stats.PSNGameProgressOverTimeStats
import com.fenlerel.playstation_network_presentation.trophy.stats.PSNProgressDurationStatsRow

internal class PSNProgressDurationItem(
    private val stats: PSNGameProgressOverTimeStats
) {
    @Composable
    fun LazyItemScope.Content() {
        PSNProgressDurationStatsRow(
            first = stats.firstDate,
            last = stats.lastDate,
            duration = stats.duration
        )
    }
}
