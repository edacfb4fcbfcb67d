/*
 * Draws one 80 dp tall ranking row. From left to right it shows a right-aligned position label, a
 * position icon and a rounded card that holds a name and a value. The card uses weight to take all
 * the width left over by the fixed leading items and the trailing spacer. Inside the card the name
 * takes the remaining width, so the value widget at the end keeps its own size. showProgress picks
 * between a progress circle and plain text for the same number.
 */
package com.fenlerel.profile_presentation.statistics.company

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.components.chart.ProgressCircle
import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.PSNLight

import unnamed.AutoSizeText

/**
 * positionResId must be a drawable resource id, because it is passed straight to painterResource.
 */
@Composable
fun CompanyStatsRow(
    modifier: Modifier = Modifier,
    name: String,
    position: String,
    value: Int,
    showProgress: Boolean,
    @DrawableRes positionResId: Int,
) {
    // Theme values are read once here and shared by the children below; the plain value text in
    // the else branch reads the colors local again on its own.
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 30 dp width for the position label keeps the icons and cards lined up across stacked
        // rows, whatever the length of the position text; TextAlign.End puts short labels next to
        // the icon.
        Spacer(modifier = Modifier.width(5.dp))
        AutoSizeText(
            modifier = Modifier.width(30.dp),
            text = position,
            color = colors.primaryTextColor,
            fontSize = 16.sp,
            maxLines = 1,
            textAlign = TextAlign.End
        )
        Spacer(modifier = Modifier.width(5.dp))
        // fillMaxHeight stretches the icon over the full 80 dp row height, which sets its vertical
        // space.
        Icon(
            painter = painterResource(id = positionResId),
            contentDescription = "",
            modifier = Modifier.fillMaxHeight(),
            tint = colors.primaryTextColor
        )

        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) gives the card whatever width remains after 5 + 30 + 5 dp, the icon, 10 dp
        // and the trailing 10 dp spacer; the 5 dp top and bottom padding leaves 70 dp of height.
        Card(
            modifier = Modifier
                .weight(weight = 1f, fill = true)
                .padding(top = 5.dp, bottom = 5.dp),
            shape = RoundedCornerShape(dimens.listGameCornerRadius)
        ) {
            // background comes before padding, so the color fills the whole card while the 10 dp
            // padding only insets the content.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.displayViewBackgroundColor)
                    .padding(10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The name shrinks between 15 and 12 sp over up to three lines; wrapContentHeight
                // centers that text block inside the full height it was given.
                AutoResizeText(
                    text = name,
                    fontSizeRange = FontSizeRange(
                        min = 12.sp,
                        max = 15.sp
                    ),
                    modifier = Modifier
                        .weight(weight = 1f, fill = true)
                        .fillMaxHeight()
                        .padding(top = 2.dp, bottom = 2.dp)
                        .wrapContentHeight(Alignment.CenterVertically),
                    color = colors.primaryTextColor,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    maxLines = 3
                )
                Spacer(modifier = Modifier.width(10.dp))
                // Both branches show the same value; for the circle it becomes a Float, so 42 is
                // passed as 42f, with the number shown and the percentage hidden.
                if (showProgress) {
                    ProgressCircle(
                        modifier = Modifier.size(46.dp),
                        foregroundIndicatorColor = Color.PSNLight,
                        progress = value.toFloat(),
                        showValue = true,
                        valueFontSize = 16.sp,
                        showPercentage = false
                    )
                } else {
                    Text(
                        text = value.toString(),
                        color = LocalAreaXColors.current.primaryTextColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
        // Trailing gap so the card does not touch the row's right edge.
        Spacer(modifier = Modifier.width(10.dp))
    }
}
