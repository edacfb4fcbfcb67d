/*
 * Draws a header card for a user's game list: a round avatar overlapping the top of a shadowed,
 * rounded panel, filter and options buttons at the top right, the username, an earned-over-total
 * score row and a thin progress bar. Every element is placed inside one ConstraintLayout through
 * shared references, so each one is pinned either to the parent or to another element's edges. The
 * percentage is computed once and feeds both the score text and the ProgressBar. The composable
 * keeps no state of its own, and taps go straight to the onFilter and onOptions callbacks.
 */
package com.fenlerel.xbox_network_presentation.game

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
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
import com.fenlerel.core_ui.components.chart.ProgressBar
import com.fenlerel.core_ui.extensions.advancedShadow
import com.fenlerel.core_ui.extensions.Shadow
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.core_ui.R as coreR
import com.fenlerel.xbn_presentation.R as xbnR

@Composable
fun XBNUserGamesHeader(
    avatarUrl: String,
    username: String,
    earned: Int,
    total: Int,
    isLoading: Boolean,
    onFilter: () -> Unit,
    onOptions: () -> Unit
) {
    val colors = LocalAreaXColors.current
    // Integer percentage, cut toward zero: earned 37 of total 120 gives 30.83, which becomes 30. A
    // total of zero or less gives 0 instead of dividing. Earned above total is not clamped, so 150
    // of 100 gives 150.
    val progress = if(total > 0) { ((earned.toFloat() / total.toFloat()) * 100f).toInt() } else { 0 }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, end = 10.dp, top = 0.dp)
    ) {

        //References
        val (
            coverSection,
            filterSection,
            userNameSection,
            gamerScoreSection,
            scoreBar,
            background
        ) = createRefs()

        // Background Section
        Box(modifier = Modifier
            .constrainAs(background) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The panel starts 45dp below the parent's top while the 80dp avatar starts at the
                // top, so the avatar sticks out above the panel and overlaps it by 35dp. Filling
                // to constraints stretches the panel between these links, across the full width
                // and down to the parent's bottom.
                top.linkTo(parent.top, margin = 45.dp)
                bottom.linkTo(parent.bottom)
                height = Dimension.fillToConstraints
                width = Dimension.fillToConstraints
            }
            .advancedShadow(
                Shadow(
                    offsetX = 0.dp,
                    offsetY = 4.dp,
                    blurRadius = 12.dp,
                    color = Color.Black
                ),
                shape = RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
            .background(colors.displayViewBackgroundColor)
        )

        // Avatar Section
        AsyncImage(
            model = avatarUrl,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(coverSection) {
                    // Linking both start and end to the parent centres the avatar horizontally.
                    // Only the height is fixed, so the width wraps the image as scaled by
                    // ContentScale.Fit. The same drawable serves as placeholder and error image,
                    // so a slow or failed load of avatarUrl shows the friends icon.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)

                    // An 80dp height with a 40dp corner radius on both the shadow and the clip
                    // gives a circle when the image is square.
                    height = Dimension.value(80.dp)
                }
                .advancedShadow(
                    Shadow(
                        offsetX = 0.dp,
                        offsetY = 2.dp,
                        blurRadius = 12.dp,
                        color = Color(0x4D000000)
                    ),
                    shape = RoundedCornerShape(40.dp)
                )
                .clip(RoundedCornerShape(40.dp)),
            placeholder = painterResource(R.drawable.ic_friends_color),
            error = painterResource(R.drawable.ic_friends_color),
            contentScale = ContentScale.Fit
        )

        // Filter Section
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .constrainAs(filterSection) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // The button row hangs from the top-right corner, above the panel's 45dp top
                    // edge. Its children are top-aligned inside this 65dp height.
                    height = Dimension.value(65.dp)
                }

        ) {

            // Modifier order matters here: clip comes before clickable, so the ripple keeps the
            // rounded corners. Padding comes after clickable, so the whole 46dp is the touch
            // target while the glyph is drawn inset by 8dp on each side.
            Icon(
                painter = painterResource(coreR.drawable.filter),
                contentDescription = "",
                modifier = Modifier
                    .size(46.dp)
                    .clip(shape = RoundedCornerShape(8.dp))
                    .clickable { onFilter() }
                    .padding(8.dp),
                tint = colors.primaryTextColor
            )

            Spacer(modifier = Modifier.width(15.dp))

            Icon(
                painter = painterResource(coreR.drawable.options_button),
                contentDescription = "",
                modifier = Modifier
                    .size(46.dp)
                    .clip(shape = RoundedCornerShape(8.dp))
                    .clickable { onOptions() }
                    .padding(8.dp),
                tint = colors.primaryTextColor
            )
        }

        // Username Section
        Text(
            text = username,
            fontWeight = FontWeight.Medium,
            fontSize = 20.sp,
            color = colors.primaryTextColor,
            textAlign = TextAlign.Center,
            modifier = Modifier.constrainAs(userNameSection) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The name is centred under the avatar with a 10dp gap, so a longer name grows
                    // outward from the centre.
                    top.linkTo(coverSection.bottom, margin = 10.dp)
            }
        )

        Row(modifier = Modifier
            .constrainAs(gamerScoreSection) {
                // The 40dp row is constrained both below the username and 5dp above the panel's
                // bottom, so ConstraintLayout centres it between those two edges. It spans the
                // width between 20dp insets.
                top.linkTo(userNameSection.bottom)
                bottom.linkTo(background.bottom, margin = 5.dp)
                start.linkTo(parent.start, 20.dp)
                end.linkTo(parent.end, 20.dp)
                width = Dimension.fillToConstraints
                height = Dimension.value(40.dp)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Icon(
                painter = painterResource(xbnR.drawable.ic_gamer_score),
                contentDescription = "",
                modifier = Modifier.size(30.dp),
                tint = colors.primaryTextColor
            )

            // This spacer and the one before the percentage both have weight 1, so they split the
            // leftover width equally. That keeps the earned/total group midway between the icon
            // and the percentage.
            Spacer(modifier = Modifier.weight(1f))

            // While loading, the row keeps its 40dp height but shows only the icon. The progress
            // bar below is still drawn from the current earned and total.
            if(!isLoading) {
                Text(
                    text = "$earned",
                    fontWeight = FontWeight.Medium,
                    fontSize = 24.sp,
                    lineHeight = 24.sp,
                    color = colors.primaryTextColor
                )


                // The slash is centred in a box that fills the row height, with 5dp of top padding
                // that lowers it slightly relative to the earned number.
                Box(contentAlignment = Alignment.Center, modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = 5.dp)) {
                    Text(
                        text = " / ",
                        fontWeight = FontWeight.Medium,
                        fontSize = 26.sp,
                        lineHeight = 29.sp,
                        color = colors.primaryTextColor
                    )
                }

                // Bottom alignment in a full-height box sets the smaller 20sp total at the bottom
                // of the row, next to the larger earned value.
                Box(contentAlignment = Alignment.BottomCenter, modifier = Modifier
                    .fillMaxHeight()
                ) {
                    Text(
                        text = "$total",
                        fontWeight = FontWeight.Medium,
                        fontSize = 20.sp,
                        lineHeight = 24.sp,
                        color = colors.primaryTextColor
                    )
                }

                Spacer(modifier = Modifier.weight(1f))

                Text(
                    text = "$progress%",
                    fontWeight = FontWeight.Medium,
                    fontSize = 20.sp,
                    color = colors.xbnLight,
                    modifier = Modifier.wrapContentSize(Alignment.BottomStart)
                )
            }
        }

        Box(
            contentAlignment = Alignment.BottomCenter,
            modifier = Modifier
                .constrainAs(scoreBar) {
                    // Linking to the panel's edges gives the bar the panel's full width, placed
                    // directly under the score row.
                    start.linkTo(background.start)
                    end.linkTo(background.end)
                    top.linkTo(gamerScoreSection.bottom)
                    height = Dimension.value(16.dp)
                }
                .clip(RoundedCornerShape(8.dp))) {

            // The integer percentage is passed unchanged. The 4dp bar sits at the bottom centre of
            // the 16dp box, whose clip rounds its corners.
            ProgressBar(
                progress = progress,
                progressColor = colors.xbnLight,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
            )
        }
    }
}
