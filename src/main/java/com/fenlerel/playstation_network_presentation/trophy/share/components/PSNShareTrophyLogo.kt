/*
 * Draws a trophy share logo: a network image laid over a custom-shaped plate with a vertical
 * gradient and a blurred drop shadow. The outer Box is sized from the image aspect ratio, the
 * requested image height and four paddings. A Canvas fills that Box with the plate, and AsyncImage
 * is centred on top of it. When the image loads, its intrinsic size replaces the ratio state,
 * which recomposes the Box, the plate and the image at the new width.
 */
package com.fenlerel.playstation_network_presentation.trophy.share.components

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asComposePaint
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun PSNShareTrophyLogo(
    modifier: Modifier,
    imageUrl: String,
    height: Dp,
    startPadding: Dp = 16.dp,
    endPadding: Dp = 16.dp,
    topPadding: Dp = 16.dp,
    bottomPadding: Dp = 16.dp,
    gradient: List<Color>,
) {
    // Starts at 1, so the first layout treats the image as square. It is changed only by the
    // onSuccess callback below.
    var imageRatio by remember { mutableStateOf(1f) }

    val density = LocalDensity.current
    // Padding and height are converted to pixels so that ratio times height and the paddings add
    // up in one unit before the total goes back to Dp. For example, height 40dp, a ratio of 2 and
    // 16dp padding on every side give a Box 112dp wide and 72dp tall.
    val heightPx = with(density) { height.toPx() }
    val startPaddingPx = with(density) { startPadding.toPx() }
    val endPaddingPx = with(density) { endPadding.toPx() }
    val topPaddingPx = with(density) { topPadding.toPx() }
    val bottomPaddingPx = with(density) { bottomPadding.toPx() }

    // A loaded image with zero intrinsic width sets the ratio to 0, and then nothing is composed.
    if (imageRatio > 0) {
        Box(
            modifier = modifier
                .width(with(density) { (imageRatio * heightPx + startPaddingPx + endPaddingPx).toDp() })
                .height(with(density) { (heightPx + topPaddingPx + bottomPaddingPx).toDp() }),
            contentAlignment = Alignment.TopStart,
        ) {
            ///////////////////////////
            // LOGO BACKGROUND
            ///////////////////////////
            Canvas(modifier = Modifier.fillMaxSize()) {
                val w = size.width
                val h = size.height
                // The blur radius is in raw pixels, while the shadow offset is scaled by density.
                val shadowRadius = 10f
                val shadowOffsetXPx = 4.dp.toPx()
                val shadowOffsetYPx = 0.dp.toPx()

                // The points are fractions of the canvas size, so the shape stretches with the
                // Box. The left corners are rounded. The top runs almost the full width, but the
                // bottom stops near 0.83w. The right edge slants inward from about 0.996w near the
                // top to about 0.87w near the bottom.
                val path = Path().apply {
                    moveTo(w * 0.02391f, 0f)
                    cubicTo(w * 0.01072f, 0f, 0f, h * 0.05635f, 0f, h * 0.12561f)
                    lineTo(0f, h * 0.87439f)
                    cubicTo(0f, h * 0.94365f, w * 0.01072f, h, w * 0.02391f, h)
                    lineTo(w * 0.82983f, h)
                    cubicTo(w * 0.84363f, h, w * 0.86261f, h * 0.95233f, w * 0.87127f, h * 0.89589f)
                    lineTo(w * 0.99583f, h * 0.08452f)
                    cubicTo(w * 0.99950f, h * 0.06057f, w * 1.00084f, h * 0.03830f, w * 0.99948f, h * 0.02342f)
                    cubicTo(w * 0.99813f, h * 0.00854f, w * 0.99399f, 0f, w * 0.98814f, 0f)
                    lineTo(w * 0.02391f, 0f)
                    close()
                }

                val canvas = drawContext.canvas
                val shadowPaint = android.graphics.Paint().apply {
                    color = android.graphics.Color.BLACK
                    // 0.3 × 255 = 76.5, truncated to an alpha of 76.
                    alpha = (0.3f * 255).toInt()
                    maskFilter = BlurMaskFilter(
                        shadowRadius,
                        BlurMaskFilter.Blur.NORMAL
                    )
                }
                // Copies the framework shadow settings, mask filter included, into the framework
                // paint behind a Compose Paint. This lets the blur reach the Compose canvas
                // drawPath.
                val framePaint = Paint().asFrameworkPaint()
                framePaint.set(shadowPaint)

                // Draw the blurred shadow; the offset is undone before the gradient path below
                canvas.translate(shadowOffsetXPx, shadowOffsetYPx)
                // The shadow is drawn first, so the gradient plate covers it. Only the part
                // shifted 4dp right and the blur spread stay visible.
                canvas.drawPath(path, framePaint.asComposePaint())
                canvas.translate(-shadowOffsetXPx, -shadowOffsetYPx)

                // Draw the gradient path
                drawPath(
                    path = path,
                    brush = Brush.verticalGradient(gradient)
                )
            }

            ///////////////////////////
            // LOGO
            ///////////////////////////
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = startPadding,
                        top = topPadding,
                        end = endPadding,
                        bottom = bottomPadding
                    )
                    .align(Alignment.Center)
                    .height(height)
                    .aspectRatio(imageRatio)
                    .clip(RoundedCornerShape(6.dp)),
                onSuccess = { success ->
                    val drawable = success.result.drawable
                    val width = drawable.intrinsicWidth
                    val height = drawable.intrinsicHeight
                    if (height > 0) {
                        // Writing this state triggers recomposition. For example, a 300×150 image
                        // sets the ratio to 2, so the image becomes twice as wide as its height.
                        imageRatio = width.toFloat() / height
                    }
                },
            )
        }
    }
}
