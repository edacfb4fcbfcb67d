/*
 * Draws one fixed-height game row: a rounded, clickable panel, a cover image that starts above the
 * panel, the name and gamerscore beside the cover, and a progress circle at the far end. Every
 * child sits in one ConstraintLayout and is linked to the parent or to a sibling, so moving one
 * anchor also shifts the children linked to it. Only the panel carries onClick, and the cover
 * loads through a Coil request built from the URL and placeholder resource.
 */
package com.fenlerel.xbox_network_presentation.game

import com.fenlerel.xbox_network_presentation.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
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
import com.fenlerel.xbn_presentation.GamerscoreText
import kotlinx.coroutines.Dispatchers

@Composable
fun XBNGameRow(
    modifier: Modifier = Modifier,
    name: String,
    imageUrl: String,
    gamerscore: Long,
    hasEmerald: Boolean,
    progress: Int,
    placeholder: Int,
    onClick: () -> Unit,
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current
    val context = LocalContext.current

    // The URL is both the memory and the disk cache key, and the same placeholder resource is
    // shown while loading, on error and when the data is null.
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

    // The vertical margins below are measured against this fixed 105dp height, so the panel spans
    // 105 − 20 = 85dp.
    ConstraintLayout(modifier = modifier.fillMaxWidth().height(105.dp)) {
        val (cover, nameText, gamerscoreText, progressCircle, background) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(background) {
                    start.linkTo(anchor = parent.start, margin = 40.dp)
                    top.linkTo(anchor = parent.top, margin = 20.dp)
                    bottom.linkTo(anchor = parent.bottom, margin = 0.dp)
                    // The panel's width is whatever lies between the 40dp start inset and 10dp
                    // before the circle; taps on the circle or on the 20dp strip above the panel
                    // never reach onClick.
                    end.linkTo(anchor = progressCircle.start, margin = 10.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .clip(RoundedCornerShape(6.dp))
                .background(colors.displayViewBrush)
                .clickable(onClick = onClick)
        )

        AsyncImage(
            model = imageRequest,
            contentDescription = "",
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .constrainAs(cover) {
                    start.linkTo(anchor = parent.start, margin = 20.dp)
                    top.linkTo(anchor = parent.top, margin = 0.dp)
                    bottom.linkTo(anchor = background.bottom, margin = 10.dp)
                    // Cover height is the row height minus the 10dp gap above the panel bottom,
                    // 105 − 10 = 95dp, and ContentScale.Fit scales the image to fit that box.
                    height = Dimension.fillToConstraints
                }
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
        )

        AutoResizeText(
            text = name,
            fontSizeRange = FontSizeRange(min = 13.sp, max = 16.sp),
            modifier = Modifier.constrainAs(nameText) {
                start.linkTo(anchor = cover.end, margin = 10.dp)
                top.linkTo(anchor = background.top, margin = 5.dp)
                end.linkTo(anchor = background.end, margin = 5.dp)
                // The name fills the space from 5dp below the panel top to 5dp above the
                // gamerscore, and AutoResizeText sizes it between 13 and 16sp in at most two
                // lines.
                bottom.linkTo(anchor = gamerscoreText.top, margin = 5.dp)
                height = Dimension.fillToConstraints
                width = Dimension.fillToConstraints
            },
            color = colors.primaryTextColor,
            lineHeight = 20.sp,
            maxLines = 2
        )

        GamerscoreText(
            modifier = Modifier.constrainAs(gamerscoreText) {
                start.linkTo(anchor = cover.end, margin = 10.dp)
                // Its bottom lines up with the cover's, so the 24dp gamerscore spans 71 to 95dp
                // from the row top, and this bounds the name above it.
                bottom.linkTo(anchor = cover.bottom, margin = 0.dp)
                end.linkTo(anchor = background.end, margin = 2.dp)
                width = Dimension.fillToConstraints
                height = Dimension.value(24.dp)
            },
            gamerscore = gamerscore,
            fontSize = 20.sp
        )

        // An icon resource goes to the circle only when hasEmerald is true, and the Int progress
        // is converted to a Float.
        ProgressCircle(
            modifier = Modifier.constrainAs(progressCircle) {
                end.linkTo(anchor = parent.end, margin = 20.dp)
                // Linking both top and bottom to the panel centres the 80dp circle on it, leaving
                // (85 − 80) / 2 = 2.5dp above and below.
                top.linkTo(anchor = background.top, margin = 0.dp)
                bottom.linkTo(anchor = background.bottom, margin = 0.dp)
                height = Dimension.value(80.dp)
                width = Dimension.value(80.dp)
            },
            size = 80.dp,
            foregroundIndicatorColor = colors.xbnLight,
            progress = progress.toFloat(),
            showValue = true,
            iconPadding = 14.dp,
            shadowColor = colors.progressCircleShadow,
            iconResId = if (hasEmerald) R.drawable.xbn_emerald_small else null
        )
    }
}
