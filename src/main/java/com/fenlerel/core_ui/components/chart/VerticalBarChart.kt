/*
 * Draws a vertical bar chart in Compose, with a column of y-axis labels, a horizontally scrolling
 * row of bars and two thin dividers as axes, all placed by a ConstraintLayout. VerticalBarChart
 * scales each item's value to a fraction of the y range and hands it to VerticalBar. VerticalBar
 * splits its height by weight between a label area and a gradient bar, with an icon underneath.
 * Text and divider colours come from LocalAreaXColors.
 */
package com.fenlerel.core_ui.components.chart

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.fenlerel.core_ui.theme.LocalAreaXColors
import kotlin.math.roundToInt

@Composable
fun VerticalBarChart(
    modifier: Modifier = Modifier,
    items: List<VerticalBarChartItem>,
    yMinMax: Pair<Float,Float>,
    yIncrements: Int,
    roundValues: Boolean = false
) {
    // The span of the y axis is used both for label steps and for scaling every bar; if min equals
    // max, each bar's weight becomes NaN and VerticalBar then draws only its icon.
    val axisDif = yMinMax.second.minus(yMinMax.first)
    // The step between labels, e.g. yMinMax (0, 100) with yIncrements 5 gives 20.
    val increment = (axisDif.div(yIncrements))

    ConstraintLayout(
        modifier = modifier
    ) {
        val (yAxisValues, verticalDivider, horizontalDivider, itemsRow) = createRefs()

        Column(
            modifier = Modifier
                .constrainAs(yAxisValues){
                    start.linkTo(parent.start)
                    top.linkTo(parent.top, 20.dp)
                    // The 50dp bottom margin matches the 50dp icon at the foot of each
                    // VerticalBar, so the label column spans the same height as the bar area above
                    // the icons.
                    bottom.linkTo(parent.bottom, 50.dp)

                    width = Dimension.value(50.dp)
                    height = Dimension.fillToConstraints
                }
                .padding(end = 5.dp)
        ) {
            // Labels run from the maximum downward and stop one step above the minimum, e.g. 100,
            // 80, 60, 40, 20 for the example above. Each label takes an equal weighted slice and
            // sits at the top of it. With yIncrements 0 the loop runs no times and no labels
            // appear.
            for (i in 0 until yIncrements) {
                val value = yMinMax.second.minus(i*increment)
                Text(
                    text = value.roundToInt().toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .wrapContentHeight(align = Alignment.Top),
                    color = LocalAreaXColors.current.primaryTextColor,
                    fontSize = 14.sp,
                    textAlign = TextAlign.End,
                    lineHeight = 16.sp
                )
            }
        }

        LazyRow(
            modifier = Modifier
                .constrainAs(itemsRow){
                    start.linkTo(yAxisValues.end, 5.dp)
                    end.linkTo(parent.end)
                    top.linkTo(yAxisValues.top)
                    bottom.linkTo(parent.bottom)

                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
        ) {
            items(count = items.size){ i ->
                val item = items[i]

                val itemModifier =
                    Modifier
                        .fillMaxHeight()
                        .width(50.dp)

                // For example, 42.46 shows as "42" when rounded and "42.5" otherwise.
                val value = if(roundValues) item.value.roundToInt().toString() else "%.1f".format(item.value)

                // The bar weight is the value's position in the y range, e.g. 40 in (0, 100) gives
                // 0.4. Values outside the range give weights below 0 or above 1, which VerticalBar
                // handles by skipping one of its two parts.
                VerticalBar(
                    modifier = itemModifier,
                    value = value,
                    barWeight = item.value.minus(yMinMax.first).div(axisDif),
                    gradient = item.gradient,
                    icon = item.icon
                )
                // The spacer sits inside each item, so a 10dp gap follows every bar, the last one
                // included.
                Spacer(Modifier.width(10.dp))
            }
        }

        HorizontalDivider(
            modifier = Modifier
                .constrainAs(horizontalDivider){
                    // The negative margin pulls the x axis 10dp left of the label column so it
                    // crosses the y axis. Its top sits at the label column's bottom, the line
                    // where the bars end and the icons begin.
                    start.linkTo(yAxisValues.end, (-10).dp)
                    top.linkTo(yAxisValues.bottom)
                    end.linkTo(parent.end, 10.dp)

                    width = Dimension.fillToConstraints
                    height = Dimension.value(0.5.dp)
                },
            color = LocalAreaXColors.current.primaryTextColor
        )

        VerticalDivider(
            modifier = Modifier
                .constrainAs(verticalDivider){
                    start.linkTo(yAxisValues.end)
                    top.linkTo(parent.top, 10.dp)
                    // Extending 10dp below the label column lets the y axis cross the x axis.
                    bottom.linkTo(yAxisValues.bottom, (-10).dp)

                    width = Dimension.value(0.5.dp)
                    height = Dimension.fillToConstraints
                },
            color = LocalAreaXColors.current.primaryTextColor
        )
    }
}

/**
 * The column's height, minus the fixed 50dp icon, is shared by weight. The label area gets 1 -
 * barWeight and the bar gets barWeight, so 0.4 leaves 0.6 of the space above the bar.
 */
@Composable
fun VerticalBar(
    modifier: Modifier,
    value: String,
    barWeight: Float,
    gradient: Pair<Color, Color>,
    icon: Int
) {
    // Near-full bars show their value inside the bar instead of above it
    val tooTall = barWeight > 0.8f
    Column(
        modifier = modifier
    ) {

        // Compose rejects a zero or negative weight, so the label area is left out when the bar
        // fills the whole height, or more.
        if(barWeight < 1.0) {
            // When tooTall, the empty text still keeps its share of space above the bar.
            Text(
                text = if(tooTall) "" else value,
                modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f - barWeight, true)
                    .wrapContentHeight(align = Alignment.Bottom),
                color = LocalAreaXColors.current.primaryTextColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
        // This guard likewise skips the bar for zero or negative weights, leaving only the label
        // area and the icon.
        if(barWeight > 0.0) {
            // The first gradient colour is at the top of the bar and the second is at the bottom.
            val brush = Brush.verticalGradient(listOf(gradient.first,gradient.second))
            Box(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(barWeight)
                    .background(
                        brush = brush,
                        shape = RoundedCornerShape(
                            topStart = 4.dp,
                            topEnd = 4.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        )
                    ),
                contentAlignment = Alignment.TopCenter
            ){
                if(tooTall){
                    Text(
                        text = value,
                        modifier = Modifier.fillMaxWidth(),
                        color = LocalAreaXColors.current.primaryTextColor,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.size(50.dp)
        )
    }
}
