/*
 * Renders one line series with the Vico chart library from (x, y) pairs, and fixes the top of the
 * y axis just above the largest y. The first value of each pair becomes x and the second,
 * converted to Int, becomes y. The model is rebuilt on every recomposition and passed straight to
 * CartesianChartHost. Both axes use white 10 sp labels, the start axis has no guidelines, and the
 * line uses one solid fill. Nothing is drawn for an empty list.
 */
package com.fenlerel.core_ui.components.chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.PSNLight
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottomAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStartAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLabelComponent
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.core.cartesian.Zoom
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.AxisValueOverrider
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer

@Composable
fun LineGraph(
    modifier: Modifier = Modifier,
    values: List<Pair<Long, Long>>,
    color: Color = Color.PSNLight,
    zoomIn : Boolean = true
) {
    val startAxisLabelComponent = rememberAxisLabelComponent(color = Color.White, textSize = 10.sp)
    val bottomAxisComponent = rememberAxisLabelComponent(color = Color.White, textSize = 10.sp)
    // The guard also keeps maxBy below from running on an empty list, where it would throw.
    if(values.isNotEmpty()) {
        val modelProducer = CartesianChartModel(
            LineCartesianLayerModel.build {
                series(
                    values.map { it.first },
                    values.map { it.second.toInt() }
                )
            }
        )

        // Only the y of this pair is used. For example, a peak of 500 becomes a fixed maxY of
        // 510.0, and only the top of the y range is pinned.
        val maxValue = values.maxBy { it.second }
        // Leave a little headroom above the highest point
        val valueFloat = maxValue.second.toFloat() * 1.02

        // With zoomIn set, the chart starts zoomed to fit its content. Otherwise it starts at the
        // larger of the static zoom and the content fit. The choice is remembered, so changing
        // zoomIn later does not alter the initial zoom.
        CartesianChartHost(
            chart = rememberCartesianChart(
                rememberLineCartesianLayer(
                    LineCartesianLayer.LineProvider.series(
                        rememberLine(fill = LineCartesianLayer.LineFill.single(fill(color))),
                    ),
                    axisValueOverrider = AxisValueOverrider.fixed(maxY = valueFloat)
                ),
                startAxis = rememberStartAxis(
                    label = startAxisLabelComponent,
                    horizontalLabelPosition = VerticalAxis.HorizontalLabelPosition.Outside,
                    guideline = null,
                ),
                bottomAxis = rememberBottomAxis(
                    label = bottomAxisComponent,
                ),
            ),
            model = modelProducer,
            modifier = modifier,
            zoomState = rememberVicoZoomState(initialZoom = remember { if(zoomIn) Zoom.Content else Zoom.max(Zoom.static(), Zoom.Content) })
        )
    }
}
