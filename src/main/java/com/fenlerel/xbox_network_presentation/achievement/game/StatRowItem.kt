/*
 * Renders one stat from the state as a name and value row; index must be a valid position in
 * state.stats or the lookup throws.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fenlerel.xbox_network_presentation.achievement.game.stats.XBNGameStatRow

class StatRowItem(
    private val state: XBNAchievementsState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val stat = state.stats[index]
        XBNGameStatRow(
            title = stat.name,
            value = stat.value
        )
    }
}
