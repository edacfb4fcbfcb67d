/*
 * Draws a game's achievement summary card with the cover image at the top centre, overlapping a
 * rounded, shadowed panel. Gamerscore sits on the left, the achievement count on the right, and
 * action icons in the top-right corner. One ConstraintLayout places every piece through shared
 * references, so each child's position depends on the background, cover or text references it
 * links to. The displayProgress flag switches both counters between a progress/total fraction and
 * a bare total. It also decides whether a percentage line and progress bar are shown at all.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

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
import com.fenlerel.xbn_domain.R as xbnDomainR

/**
 * Passing null for onOptions removes the second icon and its spacer. progress is shown and handed
 * to ProgressBar as given, with no clamping here.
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
    onFilter: () -> Unit,
    onOptions: (() -> Unit)?,
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 10.dp, end = 10.dp)
    ) {
        // Each reference is bound with constrainAs at most once per composition. progressText and
        // progressBar are only bound when displayProgress is true.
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
        ) = createRefs()

        // The panel comes first in the layout, so the cover, icons and texts declared after it are
        // drawn on top of it. fillToConstraints stretches it to fill the space between its four
        // links.
        Box(
            modifier = Modifier
                .constrainAs(background) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // The 50dp top margin against an 80dp cover leaves the top 50dp of the cover
                    // above the panel and its bottom 30dp overlapping it.
                    top.linkTo(parent.top, margin = 50.dp)

                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
                .shadow(elevation = 6.dp, shape = RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .background(colors.primaryBackgroundColor)
        )

        // Cover
        val coverModifier = Modifier
            .constrainAs(cover) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)

                // Only the height is fixed. The width is left unset, and ContentScale.Fit scales
                // the image to fit inside that 80dp height.
                height = Dimension.value(80.dp)
            }
            .shadow(elevation = 6.dp, shape = RoundedCornerShape(dimens.gameCoverCornerRadius))
            .clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
        // The same drawable is used as placeholder and error, so a cover that is still loading or
        // fails to load shows the same no-cover image.
        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier = coverModifier,
            placeholder = painterResource(R.drawable.no_cover_placeholder),
            error = painterResource(R.drawable.no_cover_placeholder),
            contentScale = ContentScale.Fit
        )

        // The action row is pinned to the parent's top-right corner rather than to the panel, so
        // its 65dp height starts above the panel's 50dp offset.
        Row(
            modifier = Modifier
                .constrainAs(actions) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)

                    height = Dimension.value(65.dp)
                },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The order of modifiers matters. The icon is sized to 46dp, then clipped so the
            // ripple is rounded, then made clickable, and only then padded. This keeps the full
            // 46dp as the touch area while the drawn icon gets 30dp.
            Icon(
                modifier = Modifier.size(46.dp).clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = onFilter)
                    .padding(8.dp),
                painter = painterResource(R.drawable.filter),
                contentDescription = "",
                tint = colors.primaryTextColor,
            )
            // The spacer is added only together with the second icon, so a lone filter icon stays
            // flush with the right edge.
            if (onOptions != null) {
                Spacer(modifier = Modifier.width(15.dp))
                Icon(
                    modifier = Modifier.size(46.dp).clip(RoundedCornerShape(8.dp))
                        .clickable(onClick = onOptions)
                        .padding(8.dp),
                    painter = painterResource(R.drawable.options_button),
                    contentDescription = "",
                    tint = colors.primaryTextColor,
                )
            }
        }

        // Linking start to the panel and end to the cover centres this 35dp icon in the gap left
        // of the cover, 10dp below the panel's top edge.
        Icon(
            modifier = Modifier
                .constrainAs(gamerscoreIcon) {
                    start.linkTo(background.start)
                    end.linkTo(cover.start)
                    top.linkTo(background.top, margin = 10.dp)
                    width = Dimension.value(35.dp)
                    height = Dimension.value(35.dp)
                },
            painter = painterResource(xbnDomainR.drawable.ic_xbox_gamer_score),
            contentDescription = "",
            tint = colors.primaryTextColor,
        )
        // Both branches bind gamerscoreText, so whichever is shown, the icon is above it and
        // progressText can link to its bottom.
        if (displayProgress) {
            FractionHorizontalText(
                modifier = Modifier
                    .constrainAs(gamerscoreText) {
                        start.linkTo(background.start, margin = 10.dp)
                        top.linkTo(gamerscoreIcon.bottom, margin = 10.dp)
                        end.linkTo(cover.start)
                    },
                progress = gamerscoreProgress.toString(),
                total = gamerscoreTotal.toString(),
                18.sp,
                22.sp,
            )
        } else {
            // The bottom padding gives the total 10dp of space beneath it inside the layout's
            // bounds. This matters when this text is among the lowest elements, since no
            // percentage or bar follows.
            Text(
                modifier = Modifier
                    .constrainAs(gamerscoreText) {
                        start.linkTo(background.start)
                        top.linkTo(gamerscoreIcon.bottom, margin = 10.dp)
                        end.linkTo(cover.start)
                    }
                    .padding(bottom = 10.dp),
                text = gamerscoreTotal.toString(),
                color = colors.primaryTextColor,
                fontSize = 26.sp,
                fontWeight = FontWeight.Medium,
            )
        }

        // Mirrors the gamerscore icon: centred in the gap between the cover's end and the panel's
        // end.
        Icon(
            modifier = Modifier
                .constrainAs(achievementsIcon) {
                    start.linkTo(cover.end)
                    end.linkTo(background.end)
                    top.linkTo(background.top, margin = 10.dp)
                    width = Dimension.value(35.dp)
                    height = Dimension.value(35.dp)
                },
            painter = painterResource(xbnDomainR.drawable.ic_xbox_live_achievement_trophy),
            contentDescription = "",
            tint = colors.primaryTextColor,
        )
        if (displayProgress) {
            FractionHorizontalText(
                modifier = Modifier
                    .constrainAs(achievementsText) {
                        start.linkTo(cover.end)
                        // The extra margin is on the end side here, mirroring the start-side
                        // margin of the gamerscore fraction.
                        end.linkTo(background.end, margin = 10.dp)
                        top.linkTo(achievementsIcon.bottom, margin = 10.dp)
                    },
                progress = achievementsProgress.toString(),
                total = achievementsTotal.toString(),
                18.sp,
                22.sp,
            )
        } else {
            Text(
                modifier = Modifier
                    .constrainAs(achievementsText) {
                        start.linkTo(cover.end)
                        end.linkTo(background.end)
                        top.linkTo(achievementsIcon.bottom, margin = 10.dp)
                    }
                    .padding(bottom = 10.dp),
                text = achievementsTotal.toString(),
                color = colors.primaryTextColor,
                fontSize = 26.sp,
                fontWeight = FontWeight.Medium,
            )
        }

        // The percentage line is placed only under gamerscoreText and centred across the whole
        // panel. The height of the achievements text is not taken into account.
        if (displayProgress) {
            Text(
                modifier = Modifier.constrainAs(progressText) {
                    top.linkTo(gamerscoreText.bottom, margin = 5.dp)
                    start.linkTo(background.start)
                    end.linkTo(background.end)
                },
                text = "$progress%",
                color = colors.xbnLight,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 26.sp
            )
            // A 16dp rounded strip holds a 4dp bar aligned to its bottom centre, so about 12dp of
            // empty space sits between the percentage and the bar.
            Box(
                modifier = Modifier
                    .constrainAs(progressBar) {
                        start.linkTo(background.start)
                        end.linkTo(background.end)
                        top.linkTo(progressText.bottom)

                        height = Dimension.value(16.dp)
                    }
                    .clip(RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The same Int progress shown in the percentage text drives the bar, so both
                // always show the same value.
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
