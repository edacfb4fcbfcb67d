/*
 * Renders the rarity section: a header, then a horizontal bar chart inset by the list side
 * padding, clipped to rounded corners and filled with the primary background. Spacing, dimensions
 * and colors come in through the constructor rather than from composition locals, so the caller
 * must supply them. The chart bars are passed straight from state.rarityChartItems.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.fenlerel.core_ui.components.chart.ChartKeyItem
import com.fenlerel.core_ui.components.chart.HorizontalBarChart
import com.fenlerel.core_ui.dimensions.Dimens
import com.fenlerel.core_ui.dimensions.Spacing
import com.fenlerel.core_ui.theme.AreaXColors
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.achievement.game.stats.XBNGameStatHeader

internal class XBNRarityChartItem(
    private val spacing: Spacing,
    private val dimens: Dimens,
    private val colors: AreaXColors,
    private val state: XBNAchievementsState
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        XBNGameStatHeader(
            title = stringResource(R.string.rarity_progress)
        )
        // Padding is applied before clip and background, so the rounded background covers only the
        // inner area and the side padding stays uncolored. Each rarityChartKey pair keeps its
        // first value and resolves its second as a string resource id into a ChartKeyItem.
        HorizontalBarChart(
            modifier = Modifier
                .padding(
                    start = spacing.listSidePadding,
                    end = spacing.listSidePadding
                )
                .clip(RoundedCornerShape(size = dimens.psnProfileItemCornerRadius))
                .background(color = colors.primaryBackgroundColor),
            items = state.rarityChartItems,
            key = state.rarityChartKey.map { ChartKeyItem(it.first, stringResource(it.second)) }
        )
    }

}
