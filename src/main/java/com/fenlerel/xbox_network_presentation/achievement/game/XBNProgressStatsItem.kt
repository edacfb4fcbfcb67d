/*
 * Renders the achievement progress section: a header, then two stat rows separated by a 15 dp
 * spacer. The first row shows gamerscore and the second shows achievements. Each row reads
 * progress, earned and missed from its own stats object in the state. Both rows apply the same
 * horizontal list side padding from LocalSpacing, so they line up with other list content.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.achievement.game.stats.XBNGameAchievementsProgressStatRow
import com.fenlerel.xbox_network_presentation.achievement.game.stats.XBNGameStatHeader

internal class XBNProgressStatsItem(private val state: XBNAchievementsState) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        XBNGameStatHeader(
            title = stringResource(R.string.achievements_progress)
        )
        // The icon is taken from another module's R class by its fully qualified name. A plain R
        // here would resolve to the imported xbox_network_presentation R.
        XBNGameAchievementsProgressStatRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalSpacing.current.listSidePadding,
                    top = 0.dp,
                    end = LocalSpacing.current.listSidePadding,
                    bottom = 0.dp
                ),
            icon = com.fenlerel.xbn_presentation.R.drawable.ic_gamer_score,
            progress = state.gamerscoreProgressStats.progress,
            earned = state.gamerscoreProgressStats.earned,
            missed = state.gamerscoreProgressStats.missed
        )

        Spacer(modifier = Modifier.height(15.dp))

        // This row mirrors the gamerscore row except for its icon and stats object, so any padding
        // or layout change has to be made in both calls.
        XBNGameAchievementsProgressStatRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalSpacing.current.listSidePadding,
                    top = 0.dp,
                    end = LocalSpacing.current.listSidePadding,
                    bottom = 0.dp
                ),
            icon = com.fenlerel.xbn_domain.R.drawable.ic_xbox_live_achievement_trophy,
            progress = state.achievementsProgressStats.progress,
            earned = state.achievementsProgressStats.earned,
            missed = state.achievementsProgressStats.missed,
        )
    }

}
