/*
 * Renders a legend for pie chart data: PieChartKey places one PieChartKeyCell per item in a
 * vertical grid whose column count adapts to the available width. Each cell pairs a rounded color
 * swatch with the item's name and value stacked beside it. Items appear in list order, and an
 * empty list draws an empty grid.
 */
package com.fenlerel.core_ui.components.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.cheonjaeung.compose.grid.SimpleGridCells
import com.cheonjaeung.compose.grid.VerticalGrid
import unnamed.AutoSizeText

@Composable
fun PieChartKey(
    modifier: Modifier = Modifier,
    data: List<PieChartDataItem>
) {
    // Adaptive cells fit as many columns of at least 80 dp as the width allows, so a 250 dp width
    // gives three columns.
    VerticalGrid(
        columns = SimpleGridCells.Adaptive(80.dp),
        modifier = modifier
    ) {
        for (item in data) {
            PieChartKeyCell(item)
        }
    }
}

@Composable
fun PieChartKeyCell(
    item: PieChartDataItem
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The swatch uses the same color as the name text, which ties the label to its slice.
        Box(
            modifier = Modifier
                .size(30.dp)
                .background(
                    color = item.color,
                    shape = RoundedCornerShape(size = 4.dp)
                )
        )

        Spacer(modifier = Modifier.width(5.dp))

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The name is resolved through the current context so that a string resource can be
            // used, and each text is held to one line.
            AutoSizeText(
                text = item.name.asString(LocalContext.current),
                color = item.color,
                fontSize = 12.sp,
                maxLines = 1,
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically)
            )

            // The value is shown as its plain integer, so 42 becomes "42", in the theme's primary
            // text color rather than the item color.
            AutoSizeText(
                text = item.value.toString(),
                color = LocalAreaXColors.current.primaryTextColor,
                fontSize = 12.sp,
                maxLines = 1,
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically)
            )
        }

    }
}
