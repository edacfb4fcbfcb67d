/*
 * Displays a community rating as a 70dp circular chart with a caption under it, stacked in a
 * column and centered horizontally. The one rating value sets both the indicator colour, through
 * GameRatingUtil, and the chart's progress, so the two are never computed from different inputs.
 */
package com.fenlerel.games_presentation.game.components.community

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.components.chart.ProgressCircle
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.games_presentation.R
import com.fenlerel.games_presentation.util.GameRatingUtil

@Composable
fun CommunityRatingSection(
    modifier: Modifier = Modifier,
    rating: Int
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The rating is turned into a Float without scaling, so 85 becomes 85f. The chart is told
        // to show that number with a percent sign.
        ProgressCircle(
            modifier = Modifier.size(70.dp),
            foregroundIndicatorColor = GameRatingUtil.color(rating),
            progress = rating.toFloat(),
            showValue = true,
            showPercentage = true
        )
        // Fixed 10dp gap between the chart and its caption.
        Spacer(Modifier.height(10.dp))
        // The caption is read from string resources, so it follows the device locale. Its colour
        // comes from the current theme.
        Text(
            text = stringResource(R.string.community_rating),
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}
