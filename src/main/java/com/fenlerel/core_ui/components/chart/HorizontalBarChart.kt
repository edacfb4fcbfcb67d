/*
 * Draws a vertical stack of progress rows, one per item, followed by an optional legend. Each row
 * holds an optional square icon, an AnnotatedProgressBar that takes the leftover width, and a
 * trailing text. displayProgressAsValue makes that text either a percentage or the raw progress,
 * and switches the bar's own value label the opposite way.
 */
package com.fenlerel.core_ui.components.chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.localAreaXColors

@Composable
fun HorizontalBarChart(
    modifier: Modifier = Modifier,
    items: List<HorizontalBarChartItem>,
    key: List<ChartKeyItem> = emptyList(),
    displayProgressAsValue: Boolean = false
) {
    // Read once per call and shared by every row's trailing text.
    val colors = localAreaXColors.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(space = 10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        items.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp),
                horizontalArrangement = Arrangement.spacedBy(space = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Rows without an icon skip it, so their bar starts at the left edge. The icon
                // fills the 30 dp row height, stays square, and is drawn in its own colors because
                // tint is Unspecified.
                item.icon?.let { id ->
                    Icon(
                        painter = painterResource(id = id),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxHeight()
                            .aspectRatio(1f),
                        tint = Color.Unspecified
                    )
                }

                // weight(1f) gives the bar whatever width the icon and text leave. remaining is
                // total minus progress, e.g. progress 3 of total 8 passes remaining 5.
                AnnotatedProgressBar(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    progress = item.progress,
                    remaining = item.total - item.progress,
                    gradient = item.gradient,
                    showProgressValue = !displayProgressAsValue
                )

                // Float division followed by truncation, not rounding: 3 of 8 gives 37.5, shown as
                // "37%".
                val value = ((item.progress.toFloat() / item.total.toFloat()) * 100f).toInt().toString()
                val percentage = if (!displayProgressAsValue) "$value%" else item.progress.toString()
                Text(
                    text = percentage,
                    modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                    color = colors.primaryTextColor,
                    fontSize = 14.sp
                )
            }
        }

        // spacedBy only spaces existing children, so an empty key adds no gap below the rows.
        if (key.isNotEmpty()) {
            ChartKey(
                modifier = Modifier
                    .height(20.dp)
                    .padding(start = 10.dp),
                items = key
            )
        }
    }
}
