/*
 * Renders a fixed-width rounded tile that stacks an icon, a small title and a one-line value, all
 * centered horizontally. Colors come from LocalAreaXColors and the corner radius from LocalDimens,
 * so it must be called inside a composition that provides both.
 */
package com.fenlerel.core_ui.components.chart

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import unnamed.AutoSizeText

/**
 * The height follows the parent through fillMaxHeight. The width is fixed at 140 dp, so a long
 * value is shrunk by AutoSizeText rather than wrapped.
 */
@Composable
fun StatisticColumn(
    title: String,
    value: String,
    @DrawableRes icon: Int,
    backgroundColor: Color = LocalAreaXColors.current.displayViewBackgroundColor
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    // Clip comes before background so the fill takes the rounded shape, and padding comes last so
    // the 10 dp inset lies inside the colored area. SpaceBetween puts the icon at the top and the
    // value at the bottom.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .width(140.dp)
            .clip(RoundedCornerShape(dimens.statisticCornerRadius))
            .background(backgroundColor)
            .padding(10.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tint replaces the drawable's own colors with the theme's primary text color.
        Icon(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier
                .height(40.dp),
            tint = colors.primaryTextColor
        )
        Text(title, color = colors.secondaryTextColor, fontSize = 12.sp)
        AutoSizeText(
            text = value,
            color = colors.primaryTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1
        )
    }
}
