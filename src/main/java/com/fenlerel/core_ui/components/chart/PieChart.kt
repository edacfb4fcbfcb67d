/*
 * Draws a ring chart as a chain of stroked arcs, one per item, each sized by its share of the
 * total value, and places a PieChartKey legend and a spacer below it. Item values are turned into
 * degrees first. A running start angle then walks the circle clockwise from the top, so each arc
 * begins where the previous one ended.
 */
package com.fenlerel.core_ui.components.chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun PieChart(
    modifier: Modifier = Modifier,
    data: List<PieChartDataItem>,
    radiusOuter: Dp,
    chartBarWidth: Dp,
    chartSidePadding: Dp
) {
    val total = data.sumOf { it.value }
    // Each item's share of 360 degrees; for example, values 1 and 3 give 90 and 270. An empty list
    // gives no angles, so no arcs are drawn.
    val values = data.map { (360f * it.value) / total }
    // Compose measures angles clockwise from three o'clock, so -90 starts the first arc at twelve
    // o'clock.
    var lastValue = -90f

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier.size(radiusOuter * 2f), contentAlignment = Alignment.Center) {
            // The canvas is shrunk by chartSidePadding and centred in the square Box. The wide
            // stroke is drawn centred on the arc's edge, so this leaves room for its outer half.
            Canvas(modifier = Modifier.size((radiusOuter * 2f) - chartSidePadding)) {
                values.forEachIndexed { index, value ->
                    drawArc(
                        color = data[index].color,
                        startAngle = lastValue,
                        sweepAngle = value,
                        useCenter = false,
                        style = Stroke(width = chartBarWidth.toPx(), cap = StrokeCap.Butt)
                    )
                    // Moves the start angle to the end of this arc. With sweeps of 90 and 270, the
                    // arcs span -90 to 0 and then 0 to 270.
                    lastValue += value
                }
            }
        }
        PieChartKey(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp),
            data = data
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}
