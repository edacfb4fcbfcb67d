/*
 * Renders a fixed-height rounded card with four labeled trophy figures: total, earned, missed and
 * the earned percentage. PSNProfileTrophyBreakdownValues turns the two counts into display
 * strings. It passes each string, with a localized label, to PSNProfileTrophyBreakdownValue, which
 * stacks the figure above its label in theme text colors.
 */
package com.fenlerel.playstation_network_presentation.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.playstation_network_presentation.R
import java.text.NumberFormat

@Composable
fun PSNProfileTrophyBreakdownValues(
    modifier: Modifier = Modifier,
    total: Int,
    earned: Int,
    backgroundColor: Color = localAreaXColors.current.displayViewBackgroundColor
) {
    val colors = localAreaXColors.current

    // SpaceBetween spreads the four cells across the full width, placing the first and last cells
    // against the padded edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
            .clip(RoundedCornerShape(localDimens.current.psnProfileItemCornerRadius))
            .background(backgroundColor)
            .padding(10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // getNumberInstance follows the device's default locale, so 12345 appears as "12,345"
        // under a US locale.
        PSNProfileTrophyBreakdownValue(
            title = stringResource(R.string.total),
            value = NumberFormat.getNumberInstance().format(total)
        )
        PSNProfileTrophyBreakdownValue(
            title = stringResource(R.string.earned),
            value = NumberFormat.getNumberInstance().format(earned)
        )
        // Missed is the difference between the counts, e.g. total 50 and earned 38 give 12.
        PSNProfileTrophyBreakdownValue(
            title = stringResource(R.string.missed),
            value = NumberFormat.getNumberInstance().format(total - earned)
        )
        // toInt truncates rather than rounds: 38 of 50 shows 76%, while 2 of 3 gives 66.66 and
        // shows 66%. With both counts at 0, the float division yields NaN, which toInt turns into
        // 0%.
        PSNProfileTrophyBreakdownValue(
            title = stringResource(R.string.percentage),
            value = "${(earned.toFloat() / total.toFloat() * 100f).toInt()}%"
        )
    }
}

@Composable
fun PSNProfileTrophyBreakdownValue(
    title: String,
    value: String
) {
    val colors = localAreaXColors.current

    // fillMaxHeight takes the row's 80dp minus its padding, and SpaceBetween pushes the value to
    // the top and the title to the bottom.
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = value,
            color = colors.primaryTextColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        Text(
            text = title,
            color = colors.secondaryTextColor,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
    }
}
