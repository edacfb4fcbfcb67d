/*
 * Adds three drawing modifiers: a blurred shadow painted behind the content, a mask that fades the
 * content through a brush, and a dashed outline stroked over the content. The shadow and the
 * border turn the given Shape into an outline at the current size and layout direction, so they
 * follow rounded or custom shapes rather than only the bounding box. Only fadingEdge needs an
 * offscreen layer, because its mask blends against pixels it has just drawn.
 */
package com.fenlerel.core_ui.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a blurred, offset shadow of the given shape behind the content.
 */
fun Modifier.advancedShadow(shadow: Shadow, shape: Shape = RectangleShape) = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        // The shadow layer is set on the Android framework paint that backs the Compose Paint, and
        // the same Paint object is then passed to drawOutline.
        paint.asFrameworkPaint().apply {
            // With a transparent fill the outline itself stays invisible, so only the blurred
            // shadow drawn under it shows.
            color = Color.Transparent.toArgb()
            // Blur radius and offsets are Dp converted to pixels with the current density. For
            // example, 8.dp at density 2 gives a 16 px radius.
            setShadowLayer(
                shadow.blurRadius.toPx(),
                shadow.offsetX.toPx(),
                shadow.offsetY.toPx(),
                shadow.color.toArgb()
            )
        }
        // The outline is built on every draw from the current size, so the shadow tracks resizing.
        canvas.drawOutline(shape.createOutline(size, layoutDirection, this), paint)
    }
}

/**
 * Keeps the content where the brush is opaque and fades it where the brush is transparent.
 */
fun Modifier.fadingEdge(brush: Brush) = this
    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        // The content must be drawn first so the mask below has something to blend against.
        drawContent()
        // DstIn keeps the destination only where the brush has alpha. Where the brush is fully
        // transparent the content is cleared, and at half alpha it is halved. The offscreen layer
        // keeps this blend from reaching whatever lies under the composable.
        drawRect(brush = brush, blendMode = BlendMode.DstIn)
    }

/**
 * Draws the content first and then strokes the dashes on top. Dash and gap lengths are converted
 * to pixels and repeat along the outline: 4.dp and 2.dp at density 2 give an interval of 8 px on
 * and 4 px off. The stroke is centred on the outline, so half of its width falls outside the
 * bounds.
 */
fun Modifier.dashedBorder(
    color: Color,
    shape: Shape,
    dashLength: Dp,
    gapLength: Dp,
    strokeWidth: Dp = 1.dp,
) = drawWithContent {
    drawContent()
    // this@drawWithContent is needed as the Density argument, because inside Path().apply the
    // receiver is the Path.
    val path = Path().apply { addOutline(shape.createOutline(size, layoutDirection, this@drawWithContent)) }
    drawPath(
        path = path,
        color = color,
        style = Stroke(
            width = strokeWidth.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx()))
        )
    )
}
