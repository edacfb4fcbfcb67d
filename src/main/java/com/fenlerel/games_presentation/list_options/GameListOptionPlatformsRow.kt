/*
 * Draws a tappable option row with a leading icon and title, a right-aligned strip of round
 * platform badges, and a trailing arrow. The caller supplies the layout modifier, the platforms to
 * show and the click handler, and a tap anywhere in the row calls onClick. When isFavourites is
 * true, the Platform.ALL entry is drawn as a favourite star instead of its logo badge.
 */
package com.fenlerel.games_presentation.list_options

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.game_domain.model.game.Platform

@Composable
fun GameListOptionPlatformsRow(
    modifier: Modifier,
    @DrawableRes icon: Int,
    title: String,
    platforms: List<Platform>,
    isFavourites: Boolean,
    onClick: () -> Unit
) {
    // Theme colors come from the composition local, and the leading icon, title and arrow all use
    // primaryTextColor.
    val colors = LocalAreaXColors.current

    // clickable is applied before padding, so the touch area includes the padded edges.
    Row(
        modifier = modifier
            .clickable { onClick() }
            .padding(
                start = 15.dp,
                end = 10.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier.size(28.dp),
            tint = colors.primaryTextColor
        )

        Spacer(modifier = Modifier.width(10.dp))

        Text(
            text = title,
            color = colors.primaryTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )

        // weight(1f, true) gives this inner row all the width left after the icon, title and
        // arrow, and Arrangement.End pushes the badges against the arrow. With an empty platforms
        // list, it stays as blank space.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f, true),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {

            for (platform in platforms) {
                // The star replaces a badge only when both conditions hold. For example,
                // isFavourites true with [ALL, X] draws a star, then X's badge. With isFavourites
                // false, ALL is drawn like any other platform.
                val isFavourite = isFavourites && platform == Platform.ALL
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .background(
                            color = if (isFavourite) {
                                Color.Transparent
                            } else {
                                platform.color
                            },
                            shape = RoundedCornerShape(18.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(
                            id = if (isFavourite) {
                                R.drawable.favourite_star
                            } else {
                                platform.logoFlat
                            }
                        ),
                        contentDescription = "",
                        modifier = Modifier.size(if (isFavourite) 36.dp else 30.dp),
                        tint = if (isFavourite) Color.Unspecified else Color.White
                    )
                }

                // The spacer follows every badge, including the last, so a 6dp gap also sits
                // before the arrow.
                Spacer(modifier = Modifier.width(6.dp))
            }
        }

        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = colors.primaryTextColor
        )
    }
}
