/*
 * Draws the progress-over-time section of the achievements list: a fixed 20 dp gap, then a section
 * header from a string resource, then a date line graph of the state's chart data. Spacing and
 * colors come in through the constructor, and the graph's date format is read from the view model
 * on each composition.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.components.chart.DateLineGraph
import com.fenlerel.core_ui.dimensions.Spacing
import com.fenlerel.core_ui.theme.AreaXColors
import com.fenlerel.core_ui.theme.XBNLight
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.achievement.game.stats.XBNGameStatHeader

class ProgressOverTimeItem(
    private val spacing: Spacing,
    private val colors: AreaXColors,
    private val state: XBNAchievementsState,
    private val viewModel: XBNAchievementsViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(20.dp))
        XBNGameStatHeader(
            title = stringResource(R.string.progress_over_time)
        )
        DateLineGraph(
            modifier = Modifier
                .padding(
                    start = spacing.listSidePadding,
                    end = spacing.listSidePadding
                )
                .clip(RoundedCornerShape(8.dp))
                .background(color = colors.primaryBackgroundColor),
            values = state.dateChartData,
            color = Color.XBNLight,
            dateFormat = viewModel.graphDateFormat
        )
    }
}
