/*
 * Draws one tappable card for a single rating type: an icon, a title shrunk to fit one line, and a
 * circular gauge showing the score. The caller owns both the selection and the score. The
 * composable keeps no state of its own; it only shows isSelected through its outer padding and
 * reports taps through onClick.
 */
package com.fenlerel.games_presentation.rate

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.components.chart.ProgressCircle
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.PSNLight

import unnamed.AutoSizeText

@Composable
fun RateGameRatingTypeColumn(
    title: String,
    @DrawableRes
    icon: Int,
    rating: Int,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val colors = LocalAreaXColors.current

    // The outer padding comes before width and background, so an unselected card draws its 90dp
    // background 10dp in from every edge (20dp shorter, 110dp wide in total), while a selected
    // card fills the full height. That margin lies outside the clickable area, and the inner 5dp
    // padding leaves 80dp for content.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(if (isSelected) 0.dp else 10.dp)
            .width(90.dp)
            .background(Color(0xFF37373B), RoundedCornerShape(6.dp))
            .clickable { onClick() }
            .padding(5.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.size(26.dp),
            tint = colors.primaryTextColor
        )

        // Shrinks from 16sp to keep the title on one line within the 80dp content width.
        AutoSizeText(
            text = title,
            color = colors.primaryTextColor,
            maxLines = 1,
            textAlign = TextAlign.Center,
            fontSize = 16.sp
        )

        // The integer rating is passed straight through as the progress value, with no scaling.
        ProgressCircle(
            modifier = Modifier.size(50.dp),
            foregroundIndicatorColor = Color.PSNLight,
            progress = rating.toFloat(),
            showValue = true,
            valueFontSize = 16.sp
        )
    }
}
