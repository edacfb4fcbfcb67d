/*
 * Plots time-stamped values as a single-colour line chart with date labels on the bottom axis.
 * Timestamps are shifted so the first sits at zero, then divided by the smallest gap between
 * neighbours to keep x values small. The bottom-axis formatter reverses both steps and reads the
 * result as seconds since the epoch before formatting it with dateFormat. The y axis is capped
 * just above the largest value, and the chart opens zoomed to fit its content.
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
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLabelComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottomAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStartAxis
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.core.cartesian.Zoom
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.AxisValueOverrider
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import java.text.DateFormat
import java.util.Date

@Composable
fun DateLineGraph(
    modifier: Modifier = Modifier,
    values: List<Pair<Long, Long>>,
    color: Color = Color.PSNLight,
    dateFormat: DateFormat,
    ) {

    // Both labels are remembered before the empty check, so they are created on every composition
    // whether or not there is data.
    val bottomLabel =
        rememberAxisLabelComponent(
            color = Color.White,
            textSize = 10.sp,
        )
    val startLabel =
        rememberAxisLabelComponent(
            color = Color.White,
            textSize = 10.sp,
        )


    // With no values nothing is drawn, which also keeps first() and maxOf from running on an empty
    // list.
    if (values.isNotEmpty()) {

        val firstX = values.first().first

        // For example, timestamps 1000, 1060 and 1180 become 0, 60 and 180.
        val chartValues = values.map { Pair(it.first - firstX, it.second) }

        // Smallest gap between consecutive x values, -1 while unknown
        var timeInterval: Long = -1
        var lastX: Long = 0
        // For that example the gaps are 60 and 120, so timeInterval ends at 60. It stays -1 with a
        // single point and becomes 0 if two neighbours share a timestamp.
        chartValues.forEachIndexed { index, pair ->
            if (index == 0) {
                lastX = pair.first
            } else {
                val time = pair.first-lastX
                if (time < timeInterval || timeInterval == -1L) {
                    timeInterval = time
                }
                lastX = pair.first
            }
        }

        // x values expressed in units of the smallest gap; scaled back in the axis formatter
        val chartValuesMinified = buildList {
            chartValues.forEachIndexed { index, pair ->
                if (index == 0 || timeInterval < 1) {
                    add(pair)
                } else {
                    // Integer division turns 0, 60 and 180 into 0, 1 and 3 for the example.
                    add(Pair(first = pair.first/timeInterval, pair.second))
                }
            }
        }



        // The y values are narrowed to Int for the single series.
        val model1 = CartesianChartModel(
            LineCartesianLayerModel.build {
                series(
                    chartValuesMinified.map { it.first },
                    chartValuesMinified.map { it.second.toInt() }
                )
            },

        )


        // maxY is the largest value times 1.02, leaving 2% headroom above the highest point. The
        // formatter maps x = 3 back to 3 * 60 + 1000 = 1180 and formats Date(1180 * 1000) in
        // milliseconds.
        CartesianChartHost(
            chart = rememberCartesianChart(
                rememberLineCartesianLayer(
                    lineProvider =
                        LineCartesianLayer.LineProvider.series(
                            rememberLine(
                                fill = LineCartesianLayer.LineFill.single(fill(color)),

                            ),

                        ),

                    axisValueOverrider =
                        AxisValueOverrider.fixed(
                            maxY = values.maxOf { it.second }.toDouble()*1.02
                        )
                ),
                startAxis = rememberStartAxis(
                    label = startLabel,
                    horizontalLabelPosition = VerticalAxis.HorizontalLabelPosition.Outside,
                    guideline = null,
                ),
                bottomAxis = rememberBottomAxis(
                    label = bottomLabel,
                    valueFormatter = { value, chartValues, verticalAxisPosition ->
                        val calculatedValue = if (timeInterval > 0) value*timeInterval else value
                        val date = dateFormat.format(Date(((calculatedValue+firstX)*1000).toLong()))
                        date
                    }

                )
            ),

            model = model1,
            modifier = modifier,
            zoomState = rememberVicoZoomState(
                initialZoom = remember { Zoom.Content }
            )
        )
    }
}
