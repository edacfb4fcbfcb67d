/*
 * Renders a rounded card of franchise statistics, one 56dp row per item, showing a cover image,
 * the name and either a progress circle or a plain number. Rows follow list order, with thin
 * dividers between them. When showAll is true, the last row fades out and a clickable "show all"
 * label covers it and calls onShowAll. The caller decides which items are passed and what the
 * click does.
 */
package com.fenlerel.profile_presentation.statistics.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.fenlerel.core_ui.components.chart.ProgressCircle
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.PSNLight
import com.fenlerel.profile_presentation.R
import com.fenlerel.profile_presentation.statistics.franchise.FranchiseStatRowItem

import unnamed.AutoSizeText

/**
 * Items are composed eagerly inside a Column rather than a lazy list, so every entry is built at
 * once. An empty list yields only the empty rounded background.
 */
@Composable
fun FranchiseColumn(
    modifier: Modifier = Modifier,
    items: List<FranchiseStatRowItem>,
    showAll: Boolean,
    onShowAll: () -> Unit
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colors.displayViewBackgroundColor,
                shape = RoundedCornerShape(dimens.statisticCornerRadius)
            ),
    ) {
        // The index is compared with items.size - 1 to find the last row, which alone gets the
        // fade and overlay when showAll is set. For example, with three items only index 2 is
        // faded and it has no divider below it.
        items.forEachIndexed { index, item ->
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .then(
                            if (index == items.size - 1 && showAll) {
                                // The vertical brush runs from white at the top to transparent at
                                // 70% of the row height and is handed to fadingEdge to fade the
                                // last row under the overlay text.
                                Modifier.fadingEdge(
                                    Brush.verticalGradient(
                                        0f to Color.White,
                                        0.7f to Color.Transparent
                                    )
                                )
                            } else {
                                // The plain Modifier leaves the chain unchanged for every other
                                // row, and for the last row when showAll is false.
                                Modifier
                            }
                        )
                        .padding(start = 15.dp, end = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The fixed 90dp width and 10dp top and bottom padding give the image 36dp of
                    // the 56dp row height. Fit keeps the picture's aspect ratio, and the
                    // placeholder drawable stands in while the URL loads.
                    AsyncImage(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(90.dp)
                            .padding(top = 10.dp, bottom = 10.dp),
                        model = item.iconUrl,
                        contentDescription = "",
                        placeholder = painterResource(id = com.fenlerel.core_ui.R.drawable.no_cover_placeholder),
                        contentScale = ContentScale.Fit
                    )
                    // weight(1f) gives the name whatever width remains after the 90dp image, the
                    // 10dp spacer and the trailing value, so the value keeps its place at the
                    // row's end.
                    AutoSizeText(
                        modifier = Modifier.weight(1f),
                        text = item.name,
                        color = colors.primaryTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // showProgress picks the trailing widget: the same value is either converted
                    // to Float for ProgressCircle or printed with toString.
                    if (item.showProgress) {
                        ProgressCircle(
                            modifier = Modifier.size(48.dp),
                            foregroundIndicatorColor = Color.PSNLight,
                            progress = item.value.toFloat(),
                            showValue = true,
                            showPercentage = true,
                            valueFontSize = 15.sp
                        )
                    } else {
                        Text(
                            text = item.value.toString(),
                            color = colors.primaryTextColor,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
                // The faded last row is overlaid with a "show all" action
                if (index == items.size - 1 && showAll) {
                    // Declared after the Row inside the same Box, this label draws on top of the
                    // faded row. fillMaxSize makes the whole 56dp area clickable, and
                    // wrapContentHeight then centres the text vertically within it.
                    Text(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable {
                                onShowAll()
                            }
                            .wrapContentHeight(align = Alignment.CenterVertically),
                        text = stringResource(id = R.string.show_all),
                        color = colors.primaryTextColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // Dividers go only between rows, so n items get n - 1 dividers and none follows the
            // last row.
            if (index < items.size - 1) {
                // The primary text colour at 0.2 alpha and 0.5dp height yields a faint separator
                // that matches the text colour in any theme.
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
