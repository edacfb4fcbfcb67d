/*
 * Stacks a progress number above a total number with a short, thin divider between them, like a
 * vertical fraction. Both numbers are converted to strings and sized in sp from plain Int font
 * sizes, and each is kept to one centred line.
 */
package com.fenlerel.core_ui.components.generic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun FractionText(
    modifier: Modifier,
    total: Int,
    progress: Int,
    totalFontSize: Int,
    progressFontSize: Int,
    totalTextColor: Color = LocalAreaXColors.current.secondaryTextColor,
    progressTextColor: Color = LocalAreaXColors.current.primaryTextColor,
) {
    // Only the divider reads the theme directly, so it keeps the secondary text color even when
    // totalTextColor is overridden.
    val colors = LocalAreaXColors.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each number asks for half of the height the column offers it and is then centred
        // vertically within that slot.
        Text(
            text = progress.toString(),
            modifier = Modifier
                .fillMaxHeight(fraction = 0.5f)
                .padding(0.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            color = progressTextColor,
            fontSize = progressFontSize.sp,
            textAlign = TextAlign.Center,
            lineHeight = (progressFontSize + 4).sp,
            maxLines = 1
        )
        // A fixed 20dp by 0.5dp rule separates the two numbers whatever their width.
        Divider(
            modifier = Modifier
                .width(width = 20.dp)
                .height(height = 0.5.dp),
            color = colors.secondaryTextColor
        )
        Text(
            text = total.toString(),
            modifier = Modifier
                .fillMaxHeight(fraction = 0.5f)
                .padding(0.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            color = totalTextColor,
            fontSize = totalFontSize.sp,
            textAlign = TextAlign.Center,
            lineHeight = (totalFontSize + 4).sp,
            maxLines = 1
        )
    }
}
