/*
 * Lays out a horizontal trophy share card: game artwork on a shadowed rounded frame, a platinum
 * trophy image overlapping its lower left, an optional game icon at the top right, an optional
 * count badge, a logo strip and a right-aligned column of stats. Everything sits in one
 * ConstraintLayout where the artwork is the main anchor, and most other pieces chain back to it
 * through the trophy image and logo. zIndex values set the stacking from the frame at the back to
 * the stats on top. The caller's flags and blank strings decide which pieces appear and adjust
 * margins and sizes.
 */
package com.fenlerel.playstation_network_presentation.trophy.share.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.fenlerel.core_ui.extensions.Shadow
import com.fenlerel.core_ui.extensions.advancedShadow
import com.fenlerel.playstation_network_presentation.R
import kotlin.text.isBlank

@Composable
fun PSNShareTrophyArtworkHorizontal(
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
    textColor: Color
) {
    var imageRatio by remember { mutableStateOf(0.6f) }

    ConstraintLayout(
        modifier = modifier
            .padding(10.dp)
    ) {
        // Refs for the icon and count are created even when those pieces are not shown; nothing
        // else constrains to the icon, so hiding it moves nothing else.
        val (artwork, frame, wings, icon, count, logo, stats) = createRefs()

        // Draws the shadow behind the artwork. Its edges are pinned to the artwork's four edges,
        // and its 20dp corners match the artwork's clip. With the default zIndex it stays under
        // the artwork (zIndex 1), so only the shadow shows around the image.
        Box(
            modifier = Modifier
                .constrainAs(frame) {
                    start.linkTo(artwork.start)
                    end.linkTo(artwork.end)
                    top.linkTo(artwork.top)
                    bottom.linkTo(artwork.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .background(
                    color = Color.Transparent,
                    shape = RoundedCornerShape(20.dp)
                )
                .advancedShadow(
                    Shadow(0.dp, 1.dp, 6.dp, Color(0x80000000)),
                    RoundedCornerShape(20.dp)
                )
        )

        AsyncImage(
            model = artworkUrl,
            modifier = Modifier
                .constrainAs(artwork) {
                    start.linkTo(
                        anchor = parent.start,
                        margin = 20.dp
                    )

                    // The right margin is dropped to 0 only when there is no icon and all three
                    // stat texts are blank, so the artwork can reach the right edge when nothing
                    // needs room beside it.
                    end.linkTo(
                        anchor = parent.end,
                        margin = if (!displayIcon && earnedDate.isBlank()
                            && sessions.isBlank() && rarityText.isBlank()
                        ) 0.dp else 10.dp
                    )

                    // Pushing the artwork down 10dp when the icon is shown lets the 90dp icon,
                    // pinned to the parent's top-right corner, stick out above the artwork's top
                    // edge.
                    top.linkTo(
                        anchor = parent.top,
                        margin = if (displayIcon) 10.dp else 0.dp
                    )

                    // Width spans the space between the margins, and FillWidth scaling makes the
                    // height follow the image's aspect ratio. That height decides where the trophy
                    // image, logo and stats end up.
                    width = Dimension.fillToConstraints
                }
                .clip(RoundedCornerShape(20.dp))
                .zIndex(1f),
            contentScale = ContentScale.FillWidth,
            contentDescription = "",
            onSuccess = {
                val width = it.result.drawable.intrinsicWidth
                val height = it.result.drawable.intrinsicHeight
                if (width > 0 && height > 0) {
                    imageRatio = (width.toFloat() / height.toFloat())
                }
            }
        )

        if (displayIcon) {
            val iconHeight = 90.dp
            val iconWidth = 90.dp

            AsyncImage(
                model = iconUrl,
                modifier = Modifier
                    .constrainAs(icon) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        width = Dimension.value(iconWidth)
                        height = Dimension.value(iconHeight)
                    }
                    .clip(
                        shape = RoundedCornerShape(6.dp)
                    )
                    .zIndex(6f),
                contentDescription = null,
            )
        }

        // The badge appears only for a positive count, so zero or negative values show nothing.
        if (platinumNumber > 0) {
            PSNShareTrophyCount(
                modifier = Modifier
                    .then(
                        if (displayWings) {
                            // With wings, the badge's top sits 40dp above the bottom of the trophy
                            // image, and the badge is centred horizontally on it, so it overlaps
                            // the lower part of the wings.
                            Modifier.constrainAs(count) {
                                top.linkTo(anchor = wings.bottom, margin = (-40).dp)
                                start.linkTo(anchor = wings.start)
                                end.linkTo(anchor = wings.end)
                                width = Dimension.value(60.dp)
                                height = Dimension.value(60.dp)
                            }
                        } else {
                            // Without wings, the badge goes to the artwork's top-left corner,
                            // inset 10dp on both sides.
                            Modifier.constrainAs(count) {
                                top.linkTo(anchor = artwork.top, margin = 10.dp)
                                start.linkTo(anchor = artwork.start, margin = 10.dp)
                                width = Dimension.value(60.dp)
                                height = Dimension.value(60.dp)
                            }
                        }
                    )
                    .zIndex(6f),
                count = platinumNumber
            )
        }

        Image(
            contentDescription = null,
            painter = painterResource(
                id = if (displayWings) R.drawable.platinum_trophy_wings else R.drawable.ic_platinum_no_space
            ),
            modifier = Modifier
                .constrainAs(wings) {
                    // A top margin of -84dp makes the trophy image start 84dp above the artwork's
                    // bottom edge, so it overlaps the artwork. Its zIndex of 5 draws it over both
                    // the artwork and the logo.
                    start.linkTo(parent.start)

                    top.linkTo(
                        anchor = artwork.bottom,
                        margin = (-84).dp
                    )

                    height = Dimension.value(if (displayWings) 170.dp else 150.dp)
                    width = Dimension.value(if (displayWings) 146.dp else 93.dp)
                }
                .zIndex(5f),
        )

        PSNShareTrophyLogo(
            modifier = Modifier
                .constrainAs(logo) {
                    // The logo's top is 70dp below the trophy image's top, which puts it 14dp
                    // above the artwork's bottom (-84 + 70). Its left offset is 100dp with wings
                    // and 48dp without, matching the 146dp and 93dp image widths.
                    start.linkTo(wings.start, if (displayWings) 100.dp else 48.dp)
                    top.linkTo(wings.top, 70.dp)
                    height = Dimension.value(80.dp)
                }
                .zIndex(4f),
            imageUrl = logoUrl,
            height = 80.dp,
            startPadding = 10.dp,
            endPadding = 12.dp,
            topPadding = 8.dp,
            bottomPadding = 8.dp,
            gradient = gradient
        )

        Column (
            modifier = Modifier
                .constrainAs(stats) {
                    // The stats are pinned to the right edge, and their bottom sits 5dp above the
                    // logo's top, so the column grows upward over the artwork. zIndex 10 keeps it
                    // above everything else.
                    end.linkTo(parent.end)
                    bottom.linkTo(logo.top, 5.dp)
                }
                .zIndex(10f),
            verticalArrangement = Arrangement.spacedBy(7.dp),
            horizontalAlignment = Alignment.End
        ) {
            // Each stat is added only when its text is not blank, in the order rarity, date,
            // sessions. If all three are blank, the column is empty. Only the rarity stat gets an
            // icon.
            if (rarityText.isNotBlank()) {
                PSNShareTrophyStat(
                    text = rarityText,
                    icon = rarityIcon,
                    gradient = gradient,
                    textColor = textColor
                )
            }

            if (earnedDate.isNotBlank()) {
                PSNShareTrophyStat(
                    text = earnedDate,
                    gradient = gradient,
                    textColor = textColor
                )
            }

            if (sessions.isNotBlank()) {
                PSNShareTrophyStat(
                    text = sessions,
                    gradient = gradient,
                    textColor = textColor
                )
            }
        }
    }
}
