/*
 * Draws a clickable card for one community user review, with three stacked parts: a header with
 * avatar and username, the review text cut to three lines, and a footer with the tagline and a
 * rating badge. The avatar comes from a drawable resource id if one is given, otherwise from an
 * image URL, otherwise from a bundled placeholder. All text and background colors are read from
 * `localAreaXColors.current`, so the card follows whatever colour set that composition local
 * provides.
 */
package com.fenlerel.games_presentation.game.components.community

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.fenlerel.core_ui.extensions.Shadow
import com.fenlerel.core_ui.extensions.advancedShadow
import com.fenlerel.core_ui.theme.localAreaXColors

/**
 * Stateless card: every value shown comes from the parameters, and the only output is the
 * `onClick` callback, which fires for a tap anywhere on the card.
 */
@Composable
fun CommunityUserReviewColumn(
    modifier: Modifier = Modifier,
    username: String,
    review: String,
    tagline: String,
    rating: Int,
    avatarUrl: String?,
    avatarIcon: Int?,
    onClick: () -> Unit
) {
    // Modifier order matters here: the shadows, background and `clickable` are applied before
    // `padding`, so they cover the full card, while only the content is inset by 10dp.
    Column(
        modifier = modifier
            .advancedShadow(
                Shadow(0.dp, 2.dp, 8.dp, Color.Black),
                RoundedCornerShape(6.dp)
            )
            .shadow(
                elevation = 6.dp,
                shape = RoundedCornerShape(6.dp)
            )
            .background(localAreaXColors.current.displayViewBackgroundColor, RoundedCornerShape(6.dp))
            .clickable { onClick() }
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The resource id is checked first, so a non-null `avatarIcon` wins even when
            // `avatarUrl` is also set.
            if (avatarIcon != null) {
                // A 13dp corner radius on a 26dp box is half the side, so each avatar branch clips
                // to a circle.
                Image(
                    modifier = Modifier
                        .size(26.dp)
                        .clip(RoundedCornerShape(13.dp)),
                    painter = painterResource(id = avatarIcon),
                    contentDescription = ""
                )
            }
            else if (!avatarUrl.isNullOrBlank()) {
                // Coil loads the URL asynchronously and shows the same no-cover drawable both
                // while loading and if the load fails.
                AsyncImage(
                    modifier = Modifier
                        .size(26.dp)
                        .clip(RoundedCornerShape(13.dp)),
                    model = avatarUrl,
                    contentScale = ContentScale.Fit,
                    contentDescription = "",
                    placeholder = painterResource(id = com.fenlerel.core_ui.R.drawable.no_cover_placeholder),
                    error = painterResource(id = com.fenlerel.core_ui.R.drawable.no_cover_placeholder)
                )
            }
            else {
                // Reached only when there is neither a resource id nor a usable URL.
                Image(
                    modifier = Modifier
                        .size(26.dp)
                        .clip(RoundedCornerShape(13.dp)),
                    painter = painterResource(id = com.fenlerel.core_ui.R.drawable.avatar_placeholder),
                    contentDescription = ""
                )
            }

            Spacer(modifier = Modifier.width(10.dp))

            Text(
                text = username,
                color = localAreaXColors.current.primaryTextColor,
                fontSize = 12.sp
            )
        }

        Spacer(modifier = Modifier.height(5.dp))

        // The review is capped at three lines and ends with an ellipsis, so a long review cannot
        // change the card's height beyond about three 16sp lines.
        Text(
            text = review,
            color = localAreaXColors.current.primaryTextColor,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )

        Spacer(modifier = Modifier.height(5.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // `weight(1f, true)` gives the tagline all width left after the spacer and the 34dp
            // badge. A long tagline is therefore cut with an ellipsis instead of pushing the
            // rating off the row.
            Text(
                modifier = Modifier.weight(1f, true),
                text = tagline,
                color = localAreaXColors.current.primaryTextColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Spacer(modifier = Modifier.width(5.dp))

            // The badge is a fixed 34dp square. `wrapContentSize(Alignment.Center)` centers the
            // text inside it, so a rating of 7 or 87 (shown via `toString`) sits in the same spot.
            Text(
                modifier = Modifier
                    .size(34.dp)
                    .advancedShadow(
                        Shadow(0.dp, 2.dp, 8.dp, Color.Black),
                        RoundedCornerShape(17.dp)
                    )
                    .background(localAreaXColors.current.displayViewBackgroundColor)
                    .wrapContentSize(Alignment.Center),
                text = rating.toString(),
                color = localAreaXColors.current.primaryTextColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }
}
