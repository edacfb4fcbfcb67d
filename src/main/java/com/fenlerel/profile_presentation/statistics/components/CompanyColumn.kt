/*
 * Renders a rounded card that lists name and count pairs, one 56dp row per pair, with faint
 * dividers between rows. When showAll is true, the last row's content is faded and a centered,
 * clickable "show all" label is laid over the whole row. Tapping that label calls onShowAll. The
 * composable keeps no state: it draws every pair it is given, so the caller controls how many rows
 * appear and when showAll is set.
 */
package com.fenlerel.profile_presentation.statistics.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.profile_presentation.R

import unnamed.AutoSizeText

/**
 * Each pair's first value is the row label and its second is the count. An empty list yields only
 * the empty background card.
 */
@Composable
fun CompanyColumn(
    modifier: Modifier = Modifier,
    items: List<Pair<String, Int>>,
    showAll: Boolean,
    onShowAll: () -> Unit
) {
    // The theme colors are read once here and reused for the card background, the text and the
    // dividers.
    val colors = LocalAreaXColors.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.displayViewBackgroundColor, shape = RoundedCornerShape(LocalDimens.current.statisticCornerRadius)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each item gets a fixed 56dp Box, so n items produce a card n times 56dp tall, plus the
        // dividers.
        items.forEachIndexed { index, item ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .then(
                            if (index == items.size - 1 && showAll) {
                                Modifier.fadingEdge(
                                    brush = Brush.verticalGradient(
                                        colorStops = *arrayOf(
                                            0.0f to Color.White,
                                            0.7f to Color.Transparent
                                        )
                                    ),
                                )
                            } else Modifier
                        )
                        .padding(start = 15.dp, end = 15.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the label all the width left after the spacer and the
                    // count, so the count stays at the row's end.
                    AutoSizeText(
                        modifier = Modifier.weight(1f),
                        text = item.first,
                        color = colors.primaryTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    Text(
                        text = "${item.second}",
                        color = colors.primaryTextColor,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium
                    )
                }

                // Drawn over the faded last row
                if (index == items.size - 1 && showAll) {
                    // fillMaxSize stretches the label over the whole 56dp box, so the entire faded
                    // row is the tap target. wrapContentHeight then centers the text vertically.
                    Text(
                        text = stringResource(id = R.string.show_all),
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable { onShowAll() }
                            .wrapContentHeight(Alignment.CenterVertically),
                        color = colors.primaryTextColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // Dividers go only between rows. For example, three items get dividers after index 0
            // and index 1, and none after the last row.
            if (index < items.size - 1) {
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .alpha(0.2f),
                    color = colors.primaryTextColor
                )
            }
        }
    }
}
