/*
 * Draws a game's achievement header in one ConstraintLayout. A shadowed rounded card starts 100dp
 * below the top, and a 140dp-tall cover image is centred over it. A gamerscore column sits left of
 * the cover, an achievements column sits right of it, and action icons sit at the top end.
 * displayProgress chooses between earned/total fractions and bare totals. When displayProgress is
 * true and hasEmerald is false, a percentage and a thin bar are added under the gamerscore text;
 * when hasEmerald is true, an emerald row hangs under the cover instead. Every child is placed
 * only through references made by one createRefs call, linking to the parent or to sibling
 * references.
 */
package com.fenlerel.xbox_network_presentation.achievement.game.header

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.components.chart.ProgressBar
import com.fenlerel.core_ui.components.generic.FractionHorizontalText
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

/**
 * The filter icon is always drawn, while a null onOptions removes both the options icon and its
 * spacer. progress is shown as-is in the "$progress%" text and passed unchanged to ProgressBar,
 * with no clamping here.
 */
@Composable
fun XBNAchievementsHeader(
    modifier: Modifier = Modifier,
    imageUrl: String,
    gamerscoreProgress: Int,
    gamerscoreTotal: Int,
    achievementsProgress: Int,
    achievementsTotal: Int,
    progress: Int,
    displayProgress: Boolean,
    hasEmerald: Boolean,
    onFilter: () -> Unit,
    onOptions: (() -> Unit)?
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current
    // This single value sets the cover height, the emerald row width and the gem size, so changing
    // it resizes all three together.
    val coverHeight = 140.dp

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 10.dp,
                end = 10.dp
            )
    ) {
        // References for the emerald row, percentage text and progress bar are only attached when
        // their conditional children are composed.
        val (
            gamerscoreText,
            gamerscoreIcon,
            achievementsText,
            achievementsIcon,
            cover,
            progressText,
            progressBar,
            actions,
            background,
            emeralds
        ) = createRefs()

        // The card's top is 100dp below the parent top, so the lower 40dp of the 140dp cover
        // overlaps it. Its bottom and height follow the parent, so the card stretches down to
        // whichever child ends lowest. Shadow comes before clip so the shadow is drawn outside the
        // clipped rounded shape.
        Box(
            modifier = Modifier
                .constrainAs(background) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top, 100.dp)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .shadow(
                    elevation = 6.dp,
                    shape = RoundedCornerShape(8.dp)
                )
                .clip(RoundedCornerShape(8.dp))
                .background(colors.primaryBackgroundColor)
        )

        // Linking both start and end with no width set centres the cover horizontally.
        // ContentScale.Fit keeps the image's aspect ratio inside the fixed 140dp height, and the
        // placeholder drawable is used both while loading and on failure.
        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(cover) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    height = Dimension.value(coverHeight)
                }
                .shadow(
                    elevation = 6.dp,
                    shape = RoundedCornerShape(dimens.gameCoverCornerRadius)
                )
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
            placeholder = painterResource(R.drawable.no_cover_placeholder),
            error = painterResource(R.drawable.no_cover_placeholder),
            contentScale = ContentScale.Fit
        )

        if (hasEmerald) {
            // The row is centred under the cover with the same 140dp width and a fixed 100dp
            // height. Its gemSize is 140dp, while the gem box height is 80dp.
            XBNEmeraldsRow(
                modifier = Modifier
                    .constrainAs(emeralds) {
                        top.linkTo(cover.bottom, (-2).dp)
                        start.linkTo(cover.start)
                        end.linkTo(cover.end)
                        width = Dimension.value(coverHeight)
                        height = Dimension.value(100.dp)
                    },
                gemSize = coverHeight,
                gemBoxHeight = 80.dp,
                minimumBoxes = 1
            )
        }

        // Anchored to the parent's top end, not to the card, so the 65dp-high row ends before the
        // card's top edge at 100dp and the icons sit beside the cover.
        Row(
            modifier = Modifier
                .constrainAs(actions) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    height = Dimension.value(65.dp)
                },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // clip comes before clickable so the ripple is bounded by the rounded corners. padding
            // comes after clickable, so the whole 46dp square is the touch area while the icon
            // draws in the inner 30dp.
            Icon(
                painter = painterResource(R.drawable.filter),
                contentDescription = "",
                modifier = Modifier
                    .size(46.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onFilter() }
                    .padding(8.dp),
                tint = colors.primaryTextColor
            )

            // The spacer is inside the same let block, so with no options handler the filter icon
            // stays alone at the end, with no gap after it.
            onOptions?.let { options ->
                Spacer(Modifier.width(15.dp))

                Icon(
                    painter = painterResource(R.drawable.options_button),
                    contentDescription = "",
                    modifier = Modifier
                        .size(46.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { options() }
                        .padding(8.dp),
                    tint = colors.primaryTextColor
                )
            }
        }

        // Centred between the card's start and the cover's start, and 20dp below the card's top
        // edge, so it lines up with the achievements icon on the other side.
        Icon(
            painter = painterResource(id = com.fenlerel.xbn_domain.R.drawable.ic_xbox_gamer_score),
            contentDescription = "",
            modifier = Modifier.constrainAs(gamerscoreIcon) {
                start.linkTo(background.start)
                end.linkTo(cover.start)
                top.linkTo(background.top, 20.dp)
                width = Dimension.value(35.dp)
                height = Dimension.value(35.dp)
            },
            tint = colors.primaryTextColor
        )

        // Both branches attach the same gamerscoreText reference, so the percentage text further
        // down can link to its bottom whichever branch ran. The fraction form gets a 10dp start
        // margin, and the plain total gets 10dp of bottom padding instead.
        if (displayProgress) {
            FractionHorizontalText(
                modifier = Modifier.constrainAs(gamerscoreText) {
                    start.linkTo(background.start, 10.dp)
                    top.linkTo(gamerscoreIcon.bottom, 10.dp)
                    end.linkTo(cover.start)
                },
                progress = gamerscoreProgress.toString(),
                total = gamerscoreTotal.toString(),
                totalFontSize = 18.sp,
                progressFontSize = 22.sp
            )
        } else {
            Text(
                text = gamerscoreTotal.toString(),
                modifier = Modifier
                    .constrainAs(gamerscoreText) {
                        start.linkTo(background.start)
                        top.linkTo(gamerscoreIcon.bottom, 10.dp)
                        end.linkTo(cover.start)
                    }
                    .padding(
                        bottom = 10.dp
                    ),
                color = colors.primaryTextColor,
                fontSize = 26.sp,
                fontWeight = FontWeight.Medium
            )
        }

        // Mirrors the gamerscore icon: centred between the cover's end and the card's end, 20dp
        // below the card top.
        Icon(
            painter = painterResource(id = com.fenlerel.xbn_domain.R.drawable.ic_xbox_live_achievement_trophy),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(achievementsIcon) {
                    top.linkTo(background.top, 20.dp)
                    start.linkTo(cover.end)
                    end.linkTo(background.end)
                    width = Dimension.value(35.dp)
                    height = Dimension.value(35.dp)
                },
            tint = colors.primaryTextColor
        )

        // As on the gamerscore side, both branches attach achievementsText; the fraction form
        // carries its 10dp margin on the end side instead of the start.
        if (displayProgress) {
            FractionHorizontalText(
                modifier = Modifier.constrainAs(achievementsText) {
                    start.linkTo(cover.end)
                    top.linkTo(achievementsIcon.bottom, 10.dp)
                    end.linkTo(background.end, 10.dp)
                },
                progress = achievementsProgress.toString(),
                total = achievementsTotal.toString(),
                totalFontSize = 18.sp,
                progressFontSize = 22.sp
            )
        } else {
            Text(
                text = achievementsTotal.toString(),
                modifier = Modifier
                    .constrainAs(achievementsText) {
                        start.linkTo(cover.end)
                        top.linkTo(achievementsIcon.bottom, 10.dp)
                        end.linkTo(background.end)
                    }
                    .padding(
                        bottom = 10.dp
                    ),
                color = colors.primaryTextColor,
                fontSize = 26.sp,
                fontWeight = FontWeight.Medium
            )
        }

        // The percentage block needs progress to be displayed and no emeralds present. For
        // example, progress 75 renders "75%". It sits 5dp under the gamerscore text but is centred
        // across the full card width.
        if (displayProgress && !hasEmerald) {
            Text(
                text = "$progress%",
                modifier = Modifier
                    .constrainAs(progressText) {
                        top.linkTo(gamerscoreText.bottom, 5.dp)
                        start.linkTo(background.start)
                        end.linkTo(background.end)
                    },
                color = colors.xbnLight,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 26.sp
            )

            // The box is a fixed 16dp high and aligns its 4dp bar to the bottom centre, leaving
            // 12dp between the percentage text and the bar.
            Box(
                modifier = Modifier
                    .constrainAs(progressBar) {
                        top.linkTo(progressText.bottom)
                        start.linkTo(background.start)
                        end.linkTo(background.end)
                        height = Dimension.value(16.dp)
                    }
                    .clip(RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.BottomCenter
            ) {
                ProgressBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp),
                    progress = progress,
                    progressColor = colors.xbnLight
                )
            }
        }
    }
}
