/*
 * Renders a fixed-height card summarising gamerscore as four value-over-label columns: total,
 * earned, missed and percentage earned. The outer composable derives all four display strings from
 * total and earned and pairs each with a localized title, while XBNGamerscoreBreakdownValue only
 * lays one pair out. Colors and corner radius are read from the LocalAreaXColors and LocalDimens
 * composition locals.
 */
package com.fenlerel.xbox_network_presentation.profile.components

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
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.xbox_network_presentation.R
import java.text.NumberFormat

/**
 * Only total and earned are passed in; missed is computed here as total minus earned, and the
 * percentage comes from the same two values.
 */
@Composable
fun XBNGamerscoreBreakdownValues(
    modifier: Modifier = Modifier,
    total: Int,
    earned: Int,
    backgroundColor: Color = LocalAreaXColors.current.displayViewBackgroundColor
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    // The row is fixed at 80dp so each child column, which fills that height, has room to push its
    // value and title apart; SpaceBetween spreads the four columns across the width.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
            .clip(RoundedCornerShape(dimens.psnProfileItemCornerRadius))
            .background(backgroundColor)
            .padding(10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // NumberFormat.getNumberInstance follows the default locale, so 12345 shows as 12,345
        // under US English.
        XBNGamerscoreBreakdownValue(
            stringResource(R.string.xbn_total),
            "${NumberFormat.getNumberInstance().format(total)}"
        )
        XBNGamerscoreBreakdownValue(
            stringResource(R.string.xbn_earned),
            "${NumberFormat.getNumberInstance().format(earned)}"
        )
        XBNGamerscoreBreakdownValue(
            stringResource(id = R.string.xbn_missed),
            "${NumberFormat.getNumberInstance().format(total - earned)}"
        )
        // Float division then toInt truncates rather than rounds: earned 1234 of total 5000 gives
        // 24.68, shown as 24%.
        XBNGamerscoreBreakdownValue(
            stringResource(R.string.xbn_percentage),
            "${(earned.toFloat().div(total) * 100f).toInt()}%"
        )
    }
}

@Composable
fun XBNGamerscoreBreakdownValue(
    title: String,
    value: String
) {
    val colors = LocalAreaXColors.current

    // SpaceBetween over the filled height puts the value at the top edge and the title at the
    // bottom.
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
