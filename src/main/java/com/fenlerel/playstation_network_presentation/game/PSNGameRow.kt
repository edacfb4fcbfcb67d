/*
 * Renders one game as a 105dp-tall row with a rounded, clickable panel, a cover image that
 * overhangs the panel's left and top edges, a title, a strip of trophy counts and a progress
 * circle on the right. Everything sits in one ConstraintLayout. The panel's right edge is bounded
 * by the circle, and the title and totals are laid out against the panel. The cover loads through
 * one image request that falls back to the given placeholder resource. Only the panel reacts to
 * taps.
 */
package com.fenlerel.playstation_network_presentation.game

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_ui.components.chart.ProgressCircle
import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType
import com.fenlerel.psn_presentation.PSNHorizontalTrophyTotals
import kotlinx.coroutines.Dispatchers

@Composable
fun PSNGameRow(
    modifier: Modifier = Modifier,
    name: String,
    imageUrl: String,
    placeholder: Int,
    bronze: Int,
    silver: Int,
    gold: Int,
    platinum: Int,
    progress: Int,
    onClick: () -> Unit,
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current
    val context = LocalContext.current

    // Both cache keys are the URL itself, so rows sharing a URL share cached entries. The same
    // placeholder is shown while loading, on error and when the data is null.
    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrl)
        .dispatcher(Dispatchers.IO)
        .memoryCacheKey(imageUrl)
        .diskCacheKey(imageUrl)
        .placeholder(placeholder)
        .error(placeholder)
        .fallback(placeholder)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(105.dp)
    ) {
        val (
            cover,
            title,
            progressCircle,
            background,
            totals
        ) = createRefs()

        // The panel starts 40dp in and 20dp down, which leaves room for the cover to stick out
        // past it. Its width is the row width minus 40 + 10 + 80 + 20dp: a 400dp row gives 250dp,
        // and its height is 105 - 20 = 85dp. Clip comes before background and clickable so that
        // both the brush and the click indication are rounded.
        Box(
            modifier = Modifier
                .constrainAs(background) {
                    start.linkTo(parent.start, 40.dp)
                    top.linkTo(parent.top, 20.dp)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(progressCircle.start, 10.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .clip(
                    shape = RoundedCornerShape(6.dp)
                )
                .background(brush = colors.displayViewBrush)
                .clickable { onClick() }
        )

        // Only the height is constrained, running from the row top to 5dp above the totals. The
        // totals end at 100dp and are 24dp tall, so the cover is 71dp high, and Fit derives its
        // width from the aspect ratio.
        AsyncImage(
            model = imageRequest,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(cover) {
                    start.linkTo(parent.start, 20.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(totals.top, 5.dp)
                    height = Dimension.fillToConstraints
                }
                .clip(
                    shape = RoundedCornerShape(
                        dimens.gameCoverCornerRadius
                    )
                ),
            contentScale = ContentScale.Fit
        )

        // The vertical slot runs from the panel top + 5 (25dp) to the totals top - 5 (71dp), so it
        // is 46dp. wrapContentHeight centres the text inside that slot, which is sized between
        // 13sp and 16sp.
        AutoResizeText(
            text = name,
            fontSizeRange = FontSizeRange(
                min = 13.sp,
                max = 16.sp
            ),
            color = colors.primaryTextColor,
            modifier = Modifier
                .constrainAs(title) {
                    start.linkTo(cover.end, 10.dp)
                    top.linkTo(background.top, 5.dp)
                    end.linkTo(background.end, 5.dp)
                    bottom.linkTo(totals.top, 5.dp)
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
                .wrapContentHeight(Alignment.CenterVertically),
            lineHeight = 20.sp
        )

        // A fixed 24dp strip, inset 5dp from the panel's bottom and start and 2dp from its end.
        PSNHorizontalTrophyTotals(
            modifier = Modifier
                .constrainAs(totals) {
                    start.linkTo(background.start, 5.dp)
                    end.linkTo(background.end, 2.dp)
                    bottom.linkTo(background.bottom, 5.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(24.dp)
                },
            bronze = bronze,
            silver = silver,
            gold = gold,
            platinum = platinum,
            fontSize = 17.sp,
            weighted = true
        )

        // The platinum icon is passed only when at least one platinum trophy was earned. Otherwise
        // null is passed.
        val platinumIcon = if(platinum > 0) {
            PSNTrophyType.PLATINUM.icon
        } else null

        // Linking both top and bottom to the panel centres the circle on it. The panel spans 20dp
        // to 105dp, so the 80dp circle spans 22.5dp to 102.5dp.
        ProgressCircle(
            modifier = Modifier
                .constrainAs(progressCircle) {
                    end.linkTo(parent.end, 20.dp)
                    top.linkTo(background.top)
                    bottom.linkTo(background.bottom)
                    height = Dimension.value(80.dp)
                    width = Dimension.value(80.dp)
                },
            size = 80.dp,
            foregroundIndicatorColor = colors.psnLight,
            shadowColor = colors.progressCircleShadow,
            progress = progress.toFloat(),
            showValue = true,
            iconResId = platinumIcon
        )
    }
}
