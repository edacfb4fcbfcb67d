/*
 * Draws one ranked row of a franchise statistics list: a position label and rank icon on the left,
 * then a rounded card holding a cover image, the franchise name and the row's number. The caller
 * supplies every value shown. The only branch is showProgress, which shows the same integer either
 * as a circular progress chart or as plain text. The Coil image request is built from the URL at
 * the top of the function and passed to AsyncImage. Colors and corner radii come from theme
 * composition locals read at the start.
 */
package com.fenlerel.profile_presentation.statistics.franchise_list

import androidx.compose.foundation.background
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
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.fenlerel.core_ui.R as CoreUiR
import com.fenlerel.core_ui.components.chart.ProgressCircle
import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.PSNLight

import kotlinx.coroutines.Dispatchers

import unnamed.AutoSizeText

@Composable
fun FranchiseListStatsRow(
    modifier: Modifier = Modifier,
    name: String,
    position: String,
    imageUrl: String,
    value: Int,
    positionResId: Int,
    showProgress: Boolean
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    val context = LocalContext.current
    // Memory and disk cache keys are both the raw URL, so rows with the same cover URL share one
    // cached image. Placeholder, error and fallback all use the same no-cover drawable, so a
    // failed cover looks the same as one still loading.
    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrl)
        .dispatcher(Dispatchers.IO)
        .memoryCacheKey(imageUrl)
        .diskCacheKey(imageUrl)
        .placeholder(CoreUiR.drawable.no_cover_placeholder)
        .error(CoreUiR.drawable.no_cover_placeholder)
        .fallback(CoreUiR.drawable.no_cover_placeholder)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()

    // The fixed 80dp height is what the fillMaxHeight children below measure against, so changing
    // it resizes the icon, card and cover together.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(5.dp))
        // A fixed 30dp width with end alignment makes labels of different lengths, such as "3" and
        // "12", end at the same x so the icons line up.
        AutoSizeText(
            modifier = Modifier.width(30.dp),
            text = position,
            color = colors.primaryTextColor,
            fontSize = 16.sp,
            maxLines = 1,
            textAlign = TextAlign.End
        )
        Spacer(Modifier.width(5.dp))

        // The icon fills the row's full 80dp height. Its tint replaces the drawable's own colors
        // with the primary text color.
        Icon(
            modifier = Modifier
                .fillMaxHeight(),
            painter = painterResource(id = positionResId),
            contentDescription = "",
            tint = colors.primaryTextColor
        )
        Spacer(Modifier.width(10.dp))

        // weight(1f) gives the card all the width left after the spacers, label and icon. The 5dp
        // top and bottom padding leaves 70dp of the 80dp row for the card.
        Card(
            modifier = Modifier
                .weight(1f)
                .padding(top = 5.dp, bottom = 5.dp),
            shape = RoundedCornerShape(dimens.listGameCornerRadius),
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colors.displayViewBackgroundColor)
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Inside the card, the 10dp padding leaves a 50dp-high content row. The cover
                    // takes that height and a fixed 80dp width, and Fit keeps the image's aspect
                    // ratio within that box.
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = "",
                        contentScale = ContentScale.Fit,
                        error = painterResource(id = CoreUiR.drawable.no_cover_placeholder),
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(80.dp)
                            .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                    )
                    Spacer(Modifier.width(10.dp))
                    // The name takes whatever width is left between the cover and the value.
                    // wrapContentHeight centers the text block vertically within the full height.
                    // It gets a 12–15sp font size range and at most three lines.
                    AutoResizeText(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .padding(top = 2.dp, bottom = 2.dp)
                            .wrapContentHeight(Alignment.CenterVertically),
                        text = name,
                        lineHeight = 19.sp,
                        color = colors.primaryTextColor,
                        fontSizeRange = FontSizeRange(min = 12.sp, max = 15.sp),
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 3
                    )

                    Spacer(Modifier.width(10.dp))
                    // The integer is passed to the chart unscaled, so 75 arrives as 75f rather
                    // than 0.75f.
                    if (showProgress) {
                        ProgressCircle(
                            modifier = Modifier.size(46.dp),
                            foregroundIndicatorColor = Color.PSNLight,
                            progress = value.toFloat(),
                            showValue = true,
                            showPercentage = false,
                            valueFontSize = 16.sp
                        )
                    } else {
                        // The plain-text branch shows the same integer at 20sp with no chart.
                        Text(
                            text = value.toString(),
                            color = LocalAreaXColors.current.primaryTextColor,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    Spacer(Modifier.width(10.dp))
                }
            }
        )
        Spacer(Modifier.width(10.dp))
    }
}
