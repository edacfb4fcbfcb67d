/*
 * Lays out a horizontal, shareable platinum-trophy card inside a ConstraintLayout. A rounded
 * background image anchors the layout, and the shadow, game logo, optional game icon, trophy
 * artwork, optional count badge and stat column are placed relative to it or to the parent. Draw
 * order comes from zIndex, not declaration order, so the background is declared last yet drawn
 * beneath everything else (2f), while the stats draw on top (10f). Optional pieces are left out of
 * composition entirely when their flag or value says so.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.fenlerel.core_ui.extensions.Shadow
import com.fenlerel.core_ui.extensions.advancedShadow
import com.fenlerel.playstation_network_presentation.R

@Composable
fun PSNShareTrophyHorizontal(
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
    ConstraintLayout(modifier = modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)) {
        // A reference can be linked to before the composable that owns it is declared. That is how
        // the shadow, logo, trophy and stats all use background, which is only constrained at the
        // end.
        val (background, shadow, trophy, icon, stats, platinumCount, logo) = createRefs()

        // Shadow
        Box(
            modifier = Modifier
                .constrainAs(shadow) {
                    // Linking all four edges with fillToConstraints makes the shadow box exactly
                    // match the background's bounds. Its 20dp corner matches the background's
                    // clip.
                    end.linkTo(background.end)
                    start.linkTo(background.start)
                    top.linkTo(background.top)
                    bottom.linkTo(background.bottom)
                    width = Dimension.fillToConstraints
                    height =  Dimension.fillToConstraints
                }
                .background(
                    shape = RoundedCornerShape(20.dp),
                    color = Color.Transparent
                )
                .advancedShadow(
                    Shadow(0.dp, 1.dp, 8.dp, Color(0x4D000000)),
                    RoundedCornerShape(20.dp)
                )
        )


        PSNShareTrophyLogo(
            modifier = Modifier
                .constrainAs(logo) {
                    // The background starts 10dp below the parent top, so the logo starts 20dp
                    // down. Because the logo is linked to the parent start rather than the
                    // background start, it can overhang the background's 10dp left inset.
                    top.linkTo(background.top, margin = 10.dp)
                    start.linkTo(parent.start)
                    height = Dimension.value(80.dp)
                }
                .zIndex(8f),
            imageUrl = logoUrl,
            height = 80.dp,
            startPadding = 5.dp,
            endPadding = 20.dp,
            topPadding = 6.dp,
            bottomPadding = 6.dp,
            gradient = gradient
        )

        if (displayIcon) {
            AsyncImage(
                model = iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(icon) {
                        // The icon is pinned to the parent's top-right corner, not the
                        // background's. Its top therefore sits 10dp above the background and
                        // reaches into the margin.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        height = Dimension.value(80.dp)
                        width = Dimension.value(80.dp)
                    }
                    .clip(RoundedCornerShape(6.dp))
                    .zIndex(6f)
            )
        }

        Image(
            painter = painterResource(
                id = if (displayWings) R.drawable.platinum_trophy_wings else R.drawable.ic_platinum_no_space),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(trophy) {
                    // The trophy's height fills the space between 10dp below the logo and the
                    // background bottom. With wings, the start is the parent edge and the bottom
                    // margin is -20dp, so the art hangs 20dp below the card. Without wings, it is
                    // inset 30dp from the background start and ends 10dp above the bottom.
                    top.linkTo(logo.bottom, margin = 10.dp)
                    start.linkTo(if (displayWings) parent.start else background.start, margin = if (displayWings) 0.dp else 30.dp)
                    bottom.linkTo(background.bottom, margin = if (displayWings) (-20).dp else 10.dp)
                    height = Dimension.fillToConstraints
                }
                .zIndex(4f)
        )

        // A zero or negative count shows no badge.
        if (platinumNumber > 0) {
            PSNShareTrophyCount(
                modifier = Modifier
                    .then(if (displayWings) {
                        Modifier.constrainAs(platinumCount) {
                            top.linkTo(trophy.bottom, margin = (-32).dp)
                            start.linkTo(trophy.start)
                            end.linkTo(trophy.end)
                            width = Dimension.value(55.dp)
                            height =  Dimension.value(55.dp)
                        }
                    } else {
                        Modifier.constrainAs(platinumCount) {
                            top.linkTo(trophy.bottom, margin = (-10).dp)
                            start.linkTo(trophy.start)
                            end.linkTo(trophy.end)
                            width = Dimension.value(55.dp)
                            height =  Dimension.value(55.dp)
                        }
                    })
                    .zIndex(5f),
                count = platinumNumber
            )
        }

        // The column's end is linked to the parent end, so it reaches 10dp past the background's
        // right edge. Its bottom sits 5dp above the background bottom.
        Column(
            modifier = Modifier
                .constrainAs(stats) {
                    bottom.linkTo(background.bottom, margin = 5.dp)
                    end.linkTo(parent.end)
                }
                .zIndex(10f),
            verticalArrangement = Arrangement.spacedBy(7.dp),
            horizontalAlignment = Alignment.End,
        ) {
            // A blank string skips its pill. Only the rarity pill carries an icon, and the pills
            // stack top to bottom as rarity, date, sessions.
            if (rarityText.isNotBlank()) {
                PSNShareTrophyStat(
                    text = rarityText,
                    gradient = gradient,
                    textColor = textColor,
                    icon = rarityIcon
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

        Image(
            painter = painterResource(id = R.drawable.psn_share_background),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(background) {
                    // No bottom or height constraint is set, so the image keeps its own height.
                    // That height defines the card's bottom edge, which the shadow, trophy and
                    // stats all depend on. The width is the parent width minus 10dp on each side.
                    top.linkTo(parent.top, margin = 10.dp)
                    end.linkTo(parent.end, margin = 10.dp)
                    start.linkTo(parent.start, margin = 10.dp)
                    width = Dimension.fillToConstraints
                }
                .zIndex(2f)
                .clip(RoundedCornerShape(20.dp))
        )
    }
}
