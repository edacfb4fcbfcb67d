/*
 * Draws a black rounded card that summarizes a game's achievement progress: an icon, a percentage
 * ring driven by progress, and three labeled counts. The main composable reads theme colors and
 * dimensions from composition locals. It passes each label and value pair to the row-text
 * composable, which sets a smaller secondary-colored title beside a larger primary-colored value.
 */
package com.fenlerel.xbox_network_presentation.achievement.game.stats

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.components.chart.ProgressCircle
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.xbox_network_presentation.R

/**
 * The icon must be a drawable resource ID. Progress goes to the ring unchanged, apart from
 * conversion to Float, and the ring also prints it as a value with a percent sign.
 */
@Composable
fun XBNGameAchievementsProgressStatRow(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    progress: Int,
    earned: Int,
    missed: Int,
) {
    val colors = localAreaXColors.current
    val dimens = localDimens.current

    // Background comes before padding, so the 10.dp inset falls inside the black card; swapping
    // them would put the padding outside the card.
    Row(
        modifier = modifier
            .background(Color.Black, shape = RoundedCornerShape(dimens.statisticCornerRadius), )
            .padding(10.dp),

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        ){
        Icon(
            modifier = Modifier.size(30.dp),
            painter = painterResource(id = icon),
            contentDescription = "",
            tint = colors.primaryTextColor,
        )

        Spacer(modifier = Modifier.width(10.dp))
        ProgressCircle(
            modifier = Modifier.size(100.dp),
            foregroundIndicatorColor = colors.xbnLight,
            shadowColor = colors.progressCircleShadow,
            indicatorThickness = 5.dp,
            progress = progress.toFloat(),
            showValue = true,
            valueFontSize = 30.sp,
            percentSignFontSize = 20.sp
        )

        Spacer(modifier = Modifier.width(20.dp))

        // The fixed children use 160.dp of width (30 icon, 10 spacer, 100 ring, 20 spacer), and
        // weight(1f) gives this column the rest. Its 100.dp height matches the ring, so
        // SpaceEvenly spreads the three rows over the ring's height.
        Column(
            modifier = Modifier
                .height(100.dp)
                .weight(1f),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start) {
            GameAchievementsProgressStatRowText(
                stringResource(id = R.string.xbn_earned),
                earned.toString()
            )
            GameAchievementsProgressStatRowText(
                stringResource(id = R.string.xbn_missed),
                missed.toString()
            )
            // The total is derived, not passed in: for example, earned 12 and missed 8 show a
            // total of 20.
            GameAchievementsProgressStatRowText(
                stringResource(id = R.string.xbn_total),
                (earned + missed).toString()
            )
        }
    }
}

@Composable
fun GameAchievementsProgressStatRowText(
    title: String,
    value: String
) {
    val colors = localAreaXColors.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // The title gets a space and colon suffix, so a label of Earned renders as "Earned :".
        Text(
            text = "$title :",
            color = colors.secondaryTextColor,
            fontSize = 16.sp,
        )

        Text(
            text = value,
            color = colors.primaryTextColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium
        )
    }

}
