/*
 * Composable that draws a vertical share card for a platinum trophy: a ConstraintLayout places a
 * drawn card background, a trophy image, an optional count badge, an optional corner icon and a
 * centered details column. The Canvas background is inset 30dp from each side of the layout and
 * spans its full height, and the other children link to its edges, so everything is positioned
 * relative to the card. zIndex values set the draw order: background 2, trophy and details 4,
 * count badge 5, icon 6. The card itself is a path with rounded corners and a slanted top edge,
 * filled with a gradient over an offset blurred shadow.
 */
package com.fenlerel.playstation_network_presentation.trophy.share.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asComposePaint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.fenlerel.playstation_network_presentation.R
import kotlin.math.tan

@Composable
fun PSNShareTrophyVertical(
    modifier: Modifier = Modifier,
    logoUrl: String,
    iconUrl: String,
    displayIcon: Boolean,
    displayWings: Boolean,
    platinumNumber: Int,
    earnedDate: String,
    rarityIcon: Int,
    rarityText: String,
    sessions: String,
    gradient: List<Color>,
    textColor: Color
) {
    ConstraintLayout(
        modifier = modifier
            .padding(10.dp)
    ) {
        // The background reference is used by children emitted before the Canvas that owns it;
        // this works because ConstraintLayout resolves all constraints together.
        val (background, trophy, icon, details, platCount) = createRefs()

        if (displayIcon) {
            AsyncImage(
                model = iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(icon) {
                        // Negative margins push the 80dp icon 10dp past the card's top-right
                        // corner so it overhangs the edge, and zIndex 6 keeps it above every other
                        // child.
                        end.linkTo(background.end, margin = (-10).dp)
                        top.linkTo(background.top, margin = (-10).dp)
                        height = Dimension.value(80.dp)
                        width = Dimension.value(80.dp)
                    }
                    .clip(RoundedCornerShape(6.dp))
                    .zIndex(6f)
            )
        }

        Image(
            painter = painterResource(
                id = if (displayWings) R.drawable.platinum_trophy_wings else R.drawable.ic_platinum_no_space
            ),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(trophy) {
                    start.linkTo(background.start)
                    end.linkTo(background.end)
                    top.linkTo(parent.top, margin = 10.dp)
                    // The wings artwork is 200dp square and the plain trophy is 160dp; either is
                    // centered horizontally over the card and sits 10dp below the layout top.
                    height = Dimension.value(if (displayWings) 200.dp else 160.dp)
                    width = Dimension.value(if (displayWings) 200.dp else 160.dp)
                }
                .zIndex(4f)
        )

        // The badge appears only for a positive count, and its top is pulled up into the trophy's
        // bottom edge. Without wings the trophy ends at 170dp, so the badge spans 152dp to 212dp;
        // with wings it ends at 210dp, so the badge spans 162dp to 222dp.
        if (platinumNumber > 0) {
            val model =
                if (displayWings) Modifier
                    .constrainAs(platCount) {
                        top.linkTo(trophy.bottom, margin = (-48).dp)
                        start.linkTo(trophy.start)
                        end.linkTo(trophy.end)
                        width = Dimension.value(60.dp)
                        height = Dimension.value(60.dp)
                    }
                else Modifier.constrainAs(platCount) {
                    top.linkTo(trophy.bottom, margin = (-18).dp)
                    start.linkTo(trophy.start)
                    end.linkTo(trophy.end)
                    width = Dimension.value(60.dp)
                    height = Dimension.value(60.dp)
                }

            // The chosen constraint modifier is chained in before zIndex so the badge gets both
            // the placement and the draw order.
            PSNShareTrophyCount(
                modifier = Modifier
                    .then(model)
                    .zIndex(5f),
                count = platinumNumber
            )
        }

        Column(
            modifier = Modifier
                .constrainAs(details) {
                    start.linkTo(background.start, margin = 10.dp)
                    end.linkTo(background.end, margin = 10.dp)
                    // This check matches the one guarding the badge, so the column never links to
                    // a reference that has no placed child.
                    top.linkTo(if (platinumNumber > 0) platCount.bottom else trophy.bottom, margin = 10.dp)
                    // With fillToConstraints the column is 20dp narrower than the card, and the
                    // 20dp start and end padding narrows the content further.
                    width = Dimension.fillToConstraints
                }
                .zIndex(4f)
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    bottom = 15.dp
                ),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AsyncImage(
                model = logoUrl,
                contentDescription = null,
                modifier = Modifier
                    .height(70.dp)
                    .clip(RoundedCornerShape(6.dp)),
                contentScale = ContentScale.Fit
            )
            // spacedBy adds a 5dp gap on each side of this spacer, so when a line follows, the
            // logo ends up 15dp above it.
            Spacer(modifier = Modifier.height(5.dp))
            // Each of the three text lines is skipped when its string is blank, so the column
            // shrinks to the logo alone if all three are empty.
            if (rarityText.isNotBlank()) {
                PSNShareRarityText(
                    modifier = Modifier.height(30.dp),
                    rarityIcon = rarityIcon,
                    text = rarityText,
                    textColor = textColor
                )
            }
            if (earnedDate.isNotBlank()) {
                Text(
                    text = earnedDate,
                    color = textColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            if (sessions.isNotBlank()) {
                Text(
                    text = sessions,
                    color = textColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        Canvas(
            modifier = Modifier
                .constrainAs(background) {
                    start.linkTo(parent.start, margin = 30.dp)
                    end.linkTo(parent.end, margin = 30.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .zIndex(2f)
        ) {
            val sw = size.width
            val sh = size.height
            // The corner radius is converted to pixels because the path below works in pixel
            // coordinates.
            val radius = 20.dp.toPx()
            // Top edge slopes down from right to left at 16 degrees, capped at the card height
            val tiltAmount = (sw * tan(Math.toRadians(16.0))).toFloat().coerceAtMost(sh)
            // The path starts at the top-left corner, runs counter-clockwise around the left,
            // bottom and right edges, and closes with a straight slanted line back to the start.
            // The top-left curve bends sooner, with its control point only 0.2 radius down. For a
            // card 300px wide, the tilt is 300 × tan 16° ≈ 86px, so the top edge meets the left
            // side 86px lower than the right.
            val shape = Path().apply {
                moveTo(radius, tiltAmount)
                quadraticTo(0f, tiltAmount + (radius * 0.2f), 0f, tiltAmount + radius)
                lineTo(0f, sh - radius)
                quadraticTo(0f, sh, radius, sh)
                lineTo(sw - radius, sh)
                quadraticTo(sw, sh, sw, sh - radius)
                lineTo(sw, radius)
                quadraticTo(sw, 0f, sw - radius, 0f)
                lineTo(radius, tiltAmount)
                close()
            }

            // Blurred drop shadow, offset before the gradient fill is drawn
            drawIntoCanvas {
                // Alpha is set after color because assigning BLACK also sets alpha to 255; the
                // result is (0.3 × 255).toInt() = 76. The blur radius is 10 pixels, not dp.
                val shadowPaint = android.graphics.Paint().apply {
                    color = android.graphics.Color.BLACK
                    alpha = (0.3f * 255).toInt()
                    maskFilter = android.graphics.BlurMaskFilter(10f, android.graphics.BlurMaskFilter.Blur.NORMAL)
                }
                // The framework shadow settings are copied into the framework paint behind a
                // Compose Paint, which is then wrapped again so the Compose canvas can draw with
                // it.
                val androidPaint = Paint().asFrameworkPaint().also { it.set(shadowPaint) }
                // Only the shadow is shifted 4dp right and down; restoring the canvas keeps the
                // gradient fill below at the path's true position.
                it.save()
                it.translate(4.dp.toPx(), 4.dp.toPx())
                it.drawPath(shape, androidPaint.asComposePaint())
                it.restore()
            }

            // The fill is drawn after the shadow so it covers everything except the offset,
            // blurred rim, and the gradient runs from the top of the draw area to the bottom.
            drawPath(path = shape, brush = Brush.verticalGradient(colors = gradient))
        }
    }
}
