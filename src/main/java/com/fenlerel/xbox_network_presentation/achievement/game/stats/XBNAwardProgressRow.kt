/*
 * Shows a game's award progress as a horizontally scrolling row of up to two black cards, emerald
 * first and completion second, and leaves out either card whose award is null. Each card compares
 * earned achievements against the total. A finished award shows a large award image, and an
 * unfinished one shows a progress circle. Both kinds of card then show the gamerscore and an
 * achievement count. The isEmerald flag selects the drawables and the image padding.
 */
package com.fenlerel.xbox_network_presentation.achievement.game.stats

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.components.chart.ProgressCircle
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.XBNLight
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbn_domain.model.award.XBNGameAwardProgress
import com.fenlerel.xbn_presentation.AchievementsText
import com.fenlerel.xbn_presentation.GamerscoreText

@Composable
fun XBNAwardProgressRow(
    modifier: Modifier = Modifier,
    emerald: XBNGameAwardProgress?,
    completion: XBNGameAwardProgress?
) {
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        // Each card is added only when its award is non-null, so with both null the row has no
        // children.
        emerald?.let {
            XBNAwardProgressColumn(
                award = emerald,
                isEmerald = true
            )
        }
        completion?.let {
            XBNAwardProgressColumn(
                award = completion,
                isEmerald = false
            )
        }
    }
}

@Composable
fun XBNAwardProgressColumn(
    award: XBNGameAwardProgress,
    isEmerald: Boolean
) {
    // Uses >= so any earned count at or above the total counts as earned, including 0 of 0.
    val earned = award.earnedAchievements >= award.totalAchievements
    // Earned cards get no top padding, while progress cards keep 10dp above the circle.
    val topPadding = if (earned) 0.dp else 10.dp
    // The first horizontal padding sits outside the background and spaces the cards apart. The
    // later padding sits inside the black rounded background.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(horizontal = 20.dp)
            .background(
                color = Color.Black,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(start = 25.dp, end = 25.dp, top = topPadding, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (earned) {
            Image(
                painter = painterResource(if (isEmerald) R.drawable.xbn_emerald_large else R.drawable.xbn_completion_large),
                contentDescription = "",
                modifier = Modifier
                    .size(90.dp)
                    .padding(if (isEmerald) 0.dp else 10.dp)
            )
        } else {
            ProgressCircle(
                modifier = Modifier.size(80.dp),
                size = 80.dp,
                progress = award.progress * 100f,
                fadeIcon = false,
                foregroundIndicatorColor = Color.XBNLight,
                shadowColor = LocalAreaXColors.current.progressCircleShadow,
                iconResId = if (isEmerald) R.drawable.xbn_emerald_small else R.drawable.xbn_completion_small,
                iconPadding = 14.dp,
                showValue = true
            )
        }
        GamerscoreText(
            modifier = Modifier
                .fillMaxWidth()
                .height(26.dp),
            gamerscore = award.gamerscore.toLong(),
            fontSize = 20.sp
        )
        AchievementsText(
            modifier = Modifier
                .fillMaxWidth()
                .height(26.dp),
            achievements = if (award.earnedAchievements < award.totalAchievements) {
                "${award.earnedAchievements} / ${award.totalAchievements}"
            } else {
                "${award.totalAchievements}"
            },
            fontSize = 20.sp
        )
    }
}
