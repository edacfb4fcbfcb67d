/*
 * Draws a vertical share card for a platinum trophy inside one ConstraintLayout, with game artwork
 * on top, two curved gradient panels over and below the artwork's lower part, the trophy image
 * straddling the artwork's bottom edge, and an info column below. The panels and the shadow box
 * take their size from other elements: the shadow box spans from the artwork top to the lower
 * panel's bottom, and that panel ends where the info column ends. So the card's height depends on
 * the artwork's aspect ratio plus whichever info rows are present. When the artwork finishes
 * loading, its real ratio is written into remembered state, which recomposes and lays out the card
 * again. Overlap order comes from zIndex values: artwork 1, panels 2, trophy and info 4, badge 5,
 * icon 6.
 */
package com.fenlerel.playstation_network_presentation.trophy.share.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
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
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.fenlerel.core_ui.extensions.Shadow
import com.fenlerel.core_ui.extensions.advancedShadow
import com.fenlerel.playstation_network_presentation.R

/**
 * The optional string fields (rarityText, earnedDate, sessions) each add a row only when not
 * blank. platinumNumber adds the badge only when above zero. displayWings picks the trophy
 * drawable, its size and where the badge sits.
 */
@Composable
fun PSNShareTrophyArtworkVertical(
    modifier: Modifier = Modifier,
    artworkUrl: String,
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
    textColor: Color,
) {
    // Sets the gap between the artwork's top and the upper gradient panel's top, and so how far
    // down the artwork the curve starts.
    var backgroundOffset by remember { mutableStateOf(100.dp) }
    // Until the image loads, the artwork is laid out at width/height 0.6, which is taller than
    // wide, so the card already has a height before the first frame.
    var imageRatio by remember { mutableStateOf(0.6f) }


    ConstraintLayout(
        modifier = modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
    ) {
        // Some refs are used as anchors before the composable that owns them appears below;
        // ConstraintLayout resolves the links after all children are declared.
        val (
            artwork,
            border,
            background,
            foreground,
            trophy,
            icon,
            content,
            platCount,
        ) = createRefs()

        // Card shadow
        Box(
            modifier = Modifier
                .constrainAs(border) {
                    // The box has no content of its own; it only paints the card's 20dp-rounded
                    // shadow behind the artwork and the lower panel together.
                    start.linkTo(artwork.start)
                    end.linkTo(artwork.end)
                    top.linkTo(artwork.top)
                    // Ending at the lower panel's bottom makes the shadow grow with the info
                    // column, since that panel's bottom is tied to the column's bottom.
                    bottom.linkTo(foreground.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .background(
                    color = Color.Transparent,
                    shape = RoundedCornerShape(20.dp),
                )
                .advancedShadow(
                    shadow = Shadow(
                        offsetX = 0.dp,
                        offsetY = 1.dp,
                        blurRadius = 6.dp,
                        color = Color(0x80000000),
                    ),
                    shape = RoundedCornerShape(20.dp),
                ),
        )

        // Main image
        AsyncImage(
            model = artworkUrl,
            contentDescription = "",
            modifier = Modifier.constrainAs(artwork) {
                // With the icon shown, the artwork is inset 10dp from the top and start, so the
                // 80dp icon anchored at the parent corner overlaps the artwork's corner.
                start.linkTo(parent.start, if (displayIcon) 10.dp else 0.dp)
                end.linkTo(parent.end)
                top.linkTo(parent.top, if (displayIcon) 10.dp else 0.dp)
                width = Dimension.fillToConstraints
            }
                .aspectRatio(imageRatio)
                .clip(RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp,
                ))
                .zIndex(1f),
            contentScale = ContentScale.FillWidth,
            onSuccess = { pic ->
                val intrinsicWidth = pic.result.drawable.intrinsicWidth
                val intrinsicHeight = pic.result.drawable.intrinsicHeight
                if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                    // Example: a 1920×1080 image gives 1920 / 1080 = 1.777…, so the artwork
                    // becomes wider than tall. The check above skips drawables that report no
                    // intrinsic size, such as -1, which would give a negative or infinite ratio.
                    imageRatio = intrinsicWidth / intrinsicHeight.toFloat()
                }
            },
        )

        // Top gradient overlay
        Canvas(
            modifier = Modifier
                .constrainAs(background) {
                    start.linkTo(artwork.start)
                    end.linkTo(artwork.end)
                    // The negative margin lets the panel reach about 90dp past the artwork's
                    // bottom edge, so the curve continues under the trophy.
                    bottom.linkTo(artwork.bottom, (-90).dp)
                    top.linkTo(
                        anchor = artwork.top,
                        margin = backgroundOffset,
                    )
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
                .zIndex(2f),
            onDraw = {
                // Path coordinates are scaled by the canvas width
                val width = size.width / 1000

                val path = Path().apply {
                    moveTo(0f, size.height)
                    // Coordinates are in a 1000-unit-wide design space. The left edge rises to
                    // (607.5 − 346.7) = 260.8 units; on a 400px-wide canvas that is 260.8 × 0.4 =
                    // 104.32px from the top.
                    lineTo(0f, 607.5f * width - 346.7f * width)
                    // The curve ends at the top-right corner. Its second control point equals the
                    // end point, so the curve meets that corner without bending back. The shape
                    // filled is everything below the curve.
                    cubicTo(
                        655.5f * width,
                        266.7f * width,
                        size.width,
                        0f,
                        size.width,
                        0f
                    )
                    lineTo(size.width, size.height)
                    close()
                }

                drawPath(
                    path = path,
                    brush = Brush.verticalGradient(
                        colors = gradient.reversed(),
                    ),
                )
            },
        )

        // Bottom gradient overlay
        with(LocalDensity.current) {
            // Converted once to pixels so the path's rounded bottom corners match the 20dp radius
            // used by the shadow box.
            val cornerSize = 20.dp.toPx()
            Canvas(
                modifier = Modifier
                    .constrainAs(foreground) {
                        start.linkTo(background.start)
                        end.linkTo(background.end)
                        top.linkTo(background.top)
                        bottom.linkTo(content.bottom)
                        height = Dimension.fillToConstraints
                        width = Dimension.fillToConstraints
                    }
                    .zIndex(2f),
                onDraw = {
                    // Path coordinates are scaled by the canvas width
                    val width = size.width / 1000

                    val path = Path().apply {
                        // Starts at the top-right and curves down to the left edge at 324.6 units.
                        // At 400px wide that is 129.84px, below the upper panel's edge of
                        // 104.32px, so both curves stay visible. This panel uses the gradient in
                        // its given order; the upper panel uses the reversed order.
                        moveTo(size.width, 0f)
                        cubicTo(
                            580.1f * width,
                            321.9f * width,
                            0f,
                            324.6f * width,
                            0f,
                            324.6f * width
                        )
                        // The left edge stops cornerSize short of the bottom, so the quadratic
                        // curve can round the corner. The same is done at the bottom-right, which
                        // keeps the card's lower corners rounded while the artwork clips only its
                        // top corners.
                        lineTo(0f, size.height - cornerSize)
                        quadraticTo(0f, size.height, 0f + cornerSize, size.height)
                        lineTo(size.width - cornerSize, size.height)
                        quadraticTo(
                            size.width,
                            size.height,
                            size.width,
                            size.height - cornerSize
                        )
                        lineTo(size.width, 0f)
                        close()
                    }

                    drawPath(
                        path = path,
                        brush = Brush.verticalGradient(
                            colors = gradient,
                        ),
                    )
                },
            )
        }

        // Icon
        if (displayIcon) {
            AsyncImage(
                model = iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(icon) {
                        // The icon sits at the parent's corner, not the artwork's, and its zIndex
                        // of 6 keeps it above every other layer.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        height = Dimension.value(80.dp)
                        width = Dimension.value(80.dp)
                    }
                    .clip(RoundedCornerShape(6.dp))
                    .zIndex(6f),
            )
        }

        // Platinum Badge
        if (platinumNumber > 0) {
            // The badge exists only for a count above zero; the info column's top link below
            // checks the same condition before anchoring to platCount.
            PSNShareTrophyCount(
                modifier = Modifier.then(
                    if (displayWings) {
                        Modifier.constrainAs(platCount) {
                            // The badge is pulled 40dp up into the bottom of the winged trophy
                            // image and centered under it.
                            top.linkTo(trophy.bottom, (-40).dp)
                            start.linkTo(trophy.start)
                            end.linkTo(trophy.end)
                            width = Dimension.value(60.dp)
                            height = Dimension.value(60.dp)
                        }
                    } else {
                        // Without wings, the badge instead sits inside the artwork's top-end
                        // corner, inset 10dp.
                        Modifier.constrainAs(platCount) {
                            top.linkTo(artwork.top, 10.dp)
                            end.linkTo(artwork.end, 10.dp)
                            width = Dimension.value(60.dp)
                            height = Dimension.value(60.dp)
                        }
                    }
                )
                    .zIndex(5f),
                count = platinumNumber,
            )
        }

        // Platinum Icon
        Image(
            painter = painterResource(if (displayWings) R.drawable.platinum_trophy_wings else R.drawable.ic_platinum_no_space),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(trophy) {
                    start.linkTo(foreground.start)
                    end.linkTo(foreground.end)
                    // The trophy's top is 100dp above the artwork's bottom, so it overlaps the
                    // artwork's edge and the gradient panels, which lie below it at zIndex 2.
                    top.linkTo(artwork.bottom, (-100).dp)
                    height = Dimension.value(if (displayWings) 170.dp else 140.dp)
                    width = Dimension.value(if (displayWings) 170.dp else 140.dp)
                }
                .zIndex(4f),
        )

        // Info
        Column(
            modifier = Modifier
                .constrainAs(content) {
                    start.linkTo(foreground.start)
                    end.linkTo(foreground.end)
                    // The column is anchored below the badge only when the badge hangs under the
                    // winged trophy. In the other layout the badge sits in the artwork corner, and
                    // its bottom would put the column far too high.
                    top.linkTo(
                        (if (platinumNumber > 0 && displayWings) platCount else trophy).bottom,
                        8.dp,
                    )
                    // Matches the lower panel's width; the horizontal padding below then insets
                    // the contents 20dp. The 15dp bottom padding is space inside the panel,
                    // because the panel ends where this column ends.
                    width = Dimension.fillToConstraints
                }
                .zIndex(4f)
                .padding(start = 20.dp, end = 20.dp, bottom = 15.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AsyncImage(
                model = logoUrl,
                contentDescription = null,
                modifier = Modifier
                    .height(70.dp)
                    .clip(RoundedCornerShape(6.dp)),
                contentScale = ContentScale.Fit,
            )

            // Adds to the column's 5dp spacing: logo, 5dp, spacer, 5dp, next row gives 15dp under
            // the logo. With no rows after it, 10dp remains before the bottom padding.
            Spacer(modifier = Modifier.height(5.dp))

            // Blank values add no child, so no extra 5dp gap appears for a missing row.
            if (rarityText.isNotBlank()) {
                PSNShareRarityText(
                    modifier = Modifier.height(30.dp),
                    rarityIcon = rarityIcon,
                    text = rarityText,
                    textColor = textColor,
                )
            }

            if (earnedDate.isNotBlank()) {
                Text(
                    text = earnedDate,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    color = textColor,
                )
            }

            // Last optional row. When present, it ends the column just above the 15dp bottom
            // padding, and so sets where the lower panel and the shadow end.
            if (sessions.isNotBlank()) {
                Text(
                    text = sessions,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    color = textColor,
                )
            }
        }
    }
}
