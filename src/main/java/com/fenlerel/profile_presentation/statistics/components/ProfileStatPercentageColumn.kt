/*
 * Draws one tile holding a progress circle that shows its value as a percentage, with an optional
 * caption below it, on a rounded background taken from theme locals. A blank title gives a larger
 * tile with no caption.
 */
package com.fenlerel.profile_presentation.statistics.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.components.chart.ProgressCircle
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.PSNLight

@Composable
fun ProfileStatPercentageColumn(
    modifier: Modifier = Modifier,
    value: Float,
    title: String
) {
    // Colors and corner radius come from composition locals, so the tile follows the theme that
    // provides them.
    val areaXColors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    // The caller's modifier comes first, so its sizing applies before the background and inner
    // padding.
    Column(
        modifier = modifier
            .background(areaXColors.displayViewBackgroundColor, RoundedCornerShape(dimens.statisticCornerRadius))
            .padding(top = 5.dp, bottom = 5.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A blank title enlarges the circle from 50dp to 70dp and its text from 16sp to 20sp;
        // value goes to progress unchecked.
        ProgressCircle(
            modifier = Modifier.fillMaxWidth(),
            size = if (title.isBlank()) 70.dp else 50.dp,
            foregroundIndicatorColor = Color.PSNLight,
            progress = value,
            showValue = true,
            showPercentage = true,
            valueFontSize = if (title.isBlank()) 20.sp else 16.sp,
        )

        // isBlank also treats a whitespace-only title as empty, so " " drops the spacer and
        // caption.
        if (title.isBlank().not()) {
            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = title,
                color = LocalAreaXColors.current.primaryTextColor,
                fontSize = 14.sp
            )
        }
    }
}
