/*
 * Draws the header card for a PSN user's games list: a rounded, shadowed panel with the avatar
 * centred above it, filter and options buttons at the top right, the username, and a row of trophy
 * counts. A ConstraintLayout places each child relative to the parent or to an earlier child, so
 * the avatar, the username and the trophy row stack from top to bottom. The panel starts 50dp
 * below the top, which lets the avatar overhang it. The caller supplies the data and both click
 * callbacks, and isLoading is passed on to the trophy row as hideEmpty.
 */
package com.fenlerel.playstation_network_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.fenlerel.core_ui.extensions.Shadow
import com.fenlerel.core_ui.extensions.advancedShadow
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.psn_domain.model.game.PSNTrophyTotals
import com.fenlerel.psn_presentation.PSNHorizontalTrophyTotals

@Composable
fun PSNUserGamesHeader(
    avatarUrl: String,
    username: String,
    totals: PSNTrophyTotals,
    isLoading: Boolean,
    onFilter: () -> Unit,
    onOptions: () -> Unit,
) {
    val colors = LocalAreaXColors.current

    // No height is set here, so the layout wraps its children; the 10dp side padding insets every
    // child, including the panel.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = 0.dp, end = 10.dp)
    ) {

        // Each reference is bound to one child below, and the trophy row also links its bottom to
        // the background reference.
        val (cover, actions, usernameText, trophies, background) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(background) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // The avatar is 80dp tall from the top, so a 50dp margin leaves its lower 30dp
                    // overlapping the panel.
                    top.linkTo(parent.top, margin = 50.dp)
                    // fillToConstraints stretches the panel across the full width and from 50dp
                    // down to the layout's bottom, so it grows with the content below the avatar.
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
                .advancedShadow(
                    shadow = Shadow(0.dp, 4.dp, 12.dp, Color.Black),
                    shape = RoundedCornerShape(8.dp)
                )
                .clip(RoundedCornerShape(8.dp))
                .background(colors.displayViewBrush)
        )

        AsyncImage(
            model = avatarUrl,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(cover) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    height = Dimension.value(80.dp)
                }
                .advancedShadow(
                    shadow = Shadow(0.dp, 2.dp, 12.dp, Color(0x4D000000)),
                    shape = RoundedCornerShape(40.dp)
                )
                .clip(RoundedCornerShape(40.dp)),
            placeholder = painterResource(com.fenlerel.psn_domain.R.drawable.ic_psn_friends_color),
            error = painterResource(com.fenlerel.psn_domain.R.drawable.ic_psn_friends_color),
            contentScale = ContentScale.Fit
        )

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
            Icon(
                painter = painterResource(id = com.fenlerel.core_ui.R.drawable.filter),
                contentDescription = "",
                modifier = Modifier
                    .size(46.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = onFilter)
                    .padding(8.dp),
                tint = colors.primaryTextColor
            )
            Spacer(modifier = Modifier.width(15.dp))
            Icon(
                painter = painterResource(id = com.fenlerel.core_ui.R.drawable.options_button),
                contentDescription = "",
                modifier = Modifier
                    .size(46.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = onOptions)
                    .padding(8.dp),
                tint = colors.primaryTextColor
            )
        }

        Text(
            text = username,
            modifier = Modifier
                .constrainAs(usernameText) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // With the 80dp avatar at the top, the name starts at 90dp and is centred
                    // between both edges.
                    top.linkTo(cover.bottom, margin = 10.dp)
                },
            color = colors.primaryTextColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )

        PSNHorizontalTrophyTotals(
            modifier = Modifier
                .constrainAs(trophies) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end, margin = 5.dp)
                    top.linkTo(usernameText.bottom, margin = 10.dp)
                    // Top and bottom are both constrained while the height is fixed at 50dp, so
                    // the row sits between the username and a point 5dp above the panel's bottom,
                    // which sets how tall the wrapped layout becomes.
                    bottom.linkTo(background.bottom, margin = 5.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(50.dp)
                },
            bronze = totals.bronze,
            silver = totals.silver,
            gold = totals.gold,
            platinum = totals.platinum,
            fontSize = 20.sp,
            hideEmpty = isLoading
        )
    }
}
