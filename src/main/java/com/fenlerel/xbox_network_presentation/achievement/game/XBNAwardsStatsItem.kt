/*
 * Shows the awards part of the stats: a header with the localized awards title, then a progress
 * row fed with the emerald and completion progress from the state.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlerel.areax_user_domain.R
import com.fenlerel.xbox_network_presentation.achievement.game.stats.XBNAwardProgressRow
import com.fenlerel.xbox_network_presentation.achievement.game.stats.XBNGameStatHeader

internal class XBNAwardsStatsItem(private val state: XBNAchievementsState) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        XBNGameStatHeader(
            title = stringResource(R.string.awards)
        )
        // The row fills the item's width but is fixed at 170 dp tall, so its content must fit that
        // height regardless of screen size.
        XBNAwardProgressRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(170.dp),
            emerald = state.emeraldProgress,
            completion = state.completionProgress
        )
    }

}
