/*
 * Draws a horizontal bar split into a gradient-filled segment for progress and a plain segment for
 * what remains, each sized by its share of progress plus remaining through Row weights. Counts can
 * be printed centred in each segment, the filled one in progressTextColor and the rest in
 * primaryTextColor from localAreaXColors. When progress is not positive but the total is, one
 * empty segment spans the row. When the total is not positive, the row stays empty.
 */
package com.fenlerel.core_ui.components.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.theme.localAreaXColors

@Composable
fun AnnotatedProgressBar(
    modifier: Modifier = Modifier,
    progress: Int,
    remaining: Int,
    gradient: Pair<Color, Color>,
    progressTextColor: Color = Color.White,
    emptyColor: Color = Color.Transparent,
    showProgressValue: Boolean = true
) {
    val localColors = localAreaXColors.current
    val total = progress + remaining

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both checks keep the division below from dividing by zero and give the filled segment a
        // positive weight.
        if (progress > 0 && total > 0) {
            // This is the fraction of the row for the filled part; for example progress 3 and
            // remaining 1 give total 4, so 0.75 here and 0.25 for the empty segment.
            val progressWeight = progress.toFloat() / total.toFloat()

            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(progressWeight)
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        Brush.horizontalGradient(
                            listOf(gradient.first, gradient.second)
                        )
                    )
            ) {
                if (showProgressValue)
                    Text(
                        text = progress.toString(),
                        modifier = Modifier
                            .fillMaxSize()
                            .wrapContentHeight(align = Alignment.CenterVertically),
                        color = progressTextColor,
                        textAlign = TextAlign.Center
                    )
            }

            // This is skipped when nothing remains, since the empty segment's weight would then be
            // zero and Row weights must be greater than zero.
            if (progress < total) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f - progressWeight)
                        .background(emptyColor)
                ) {
                    if (showProgressValue)
                        Text(
                            text = remaining.toString(),
                            modifier = Modifier
                                .fillMaxSize()
                                .wrapContentHeight(align = Alignment.CenterVertically),
                            color = localColors.primaryTextColor,
                            textAlign = TextAlign.Center
                        )
                }
            }

        } else if (total > 0) { // no progress yet
            // With no progress the lone segment takes the whole row and shows the total; for
            // progress 0 and remaining 5 that label is 5.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(emptyColor)
            ) {
                if (showProgressValue)
                    Text(
                        text = total.toString(),
                        modifier = Modifier
                            .fillMaxSize()
                            .wrapContentHeight(align = Alignment.CenterVertically),
                        color = localColors.primaryTextColor,
                        textAlign = TextAlign.Center
                    )
            }
        }

    }

}
