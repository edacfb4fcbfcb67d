/*
 * Draws a rounded, clickable row with an avatar and a username, and below it up to three small
 * badges, one for each non-blank psnUsername, xbnUsername and steamUsername. ConnectionRow picks
 * the avatar source, then stacks the badges in a Box, placing each one with padding that depends
 * on which earlier badges are visible. ConnectionSubRow draws one badge and takes its position and
 * height from the modifier its caller passes in.
 */
package com.fenlerel.connections_presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.extensions.Shadow
import com.fenlerel.core_ui.extensions.advancedShadow
import com.fenlerel.core_ui.theme.LocalAreaXColors
import kotlinx.coroutines.Dispatchers

/**
 * Shows a local avatar resource when avatarId is set, even if avatarUrl is also set. Otherwise it
 * loads a non-blank URL, and falls back to the placeholder drawable in every remaining case.
 */
@Composable
fun ConnectionRow(
    modifier: Modifier = Modifier,
    username: String,
    isPro: Boolean,
    avatarUrl: String?,
    avatarId: Int?,
    psnUsername: String,
    xbnUsername: String,
    steamUsername: String,
    onClick: () -> Unit,
) {
    val colors = LocalAreaXColors.current

    // Box children are drawn on top of each other, so badges are placed with top padding instead
    // of following the row. The Box grows to hold the lowest badge, for example 100dp + 30dp =
    // 130dp when all three are shown.
    Box(
        modifier = modifier
            .padding(
                start = 10.dp,
                end = 10.dp,
            )
    ) {
        // Clipping comes before background and clickable, so the fill and ripple follow the 32dp
        // corners. Half of the 64dp height gives fully round ends. Padding after clickable keeps
        // the inset area touchable.
        Row(
            modifier = Modifier
                .height(64.dp)
                .clip(RoundedCornerShape(32.dp))
                .background(colors.displayViewBackgroundColor)
                .clickable {
                    onClick()
                }
                .padding(
                    start = 4.dp,
                    end = 20.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            if (avatarId != null) {
                Image(
                    painter = painterResource(avatarId),
                    modifier = Modifier
                        .size(58.dp)
                        .clip(RoundedCornerShape(29.dp)),
                    contentDescription = ""
                )
            } else {
                // A blank URL is treated like null, so no request is made and the static
                // placeholder is shown.
                if (avatarUrl != null && !avatarUrl.isBlank()) {
                    // Both caches are keyed by the URL itself. The placeholder is shown while
                    // loading, on error, and when the data is null. A 58dp image with 29dp corners
                    // is a circle, and in the 64dp row it leaves 3dp above and below.
                    AsyncImage(
                        modifier = Modifier
                            .size(58.dp)
                            .clip(RoundedCornerShape(29.dp)),
                        model =  ImageRequest.Builder(LocalContext.current)
                            .data(avatarUrl)
                            .dispatcher(Dispatchers.IO)
                            .memoryCacheKey(avatarUrl)
                            .diskCacheKey(avatarUrl)
                            .placeholder(R.drawable.avatar_placeholder)
                            .error(R.drawable.avatar_placeholder)
                            .fallback(R.drawable.avatar_placeholder)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .build(),
                        contentDescription = "",
                        contentScale = ContentScale.Fit,
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.avatar_placeholder),
                        modifier = Modifier
                            .size(58.dp)
                            .clip(RoundedCornerShape(29.dp)),
                        contentDescription = ""
                    )
                }
            }


            Text(
                text = username,
                color = colors.primaryTextColor,
                fontSize = 18.sp
            )
        }

        // Each visible connection is stacked below and indented from the previous one
        if (psnUsername.isNotBlank()) {
            // A top padding of 50dp makes the first badge overlap the bottom 14dp of the 64dp row.
            // Because it is drawn later, it sits above the row.
            ConnectionSubRow(
                modifier = Modifier
                    .padding(
                        start = 40.dp,
                        top = 50.dp
                    )
                    .height(30.dp),
                icon = R.drawable.psn_logo_small,
                username = psnUsername
            )
        }

        if (xbnUsername.isNotBlank()) {
            // Each visible badge before this one moves it 20dp right and 25dp down. With
            // psnUsername shown it lands at 60dp/75dp, otherwise at 40dp/50dp.
            ConnectionSubRow(
                modifier = Modifier
                    .padding(
                        start = if (psnUsername.isNotBlank()) 60.dp else 40.dp,
                        top = if (psnUsername.isNotBlank()) 75.dp else 50.dp
                    )
                    .height(30.dp),
                icon = R.drawable.xbn_logo,
                username = xbnUsername
            )
        }

        if (steamUsername.isNotBlank()) {
            // The offsets count the visible earlier badges. With none it sits at 40dp/50dp, with
            // one at 60dp/75dp, and with both at 80dp/100dp.
            ConnectionSubRow(
                modifier = Modifier
                    .padding(
                        start = if (psnUsername.isNotBlank()) {
                            if (xbnUsername.isNotBlank()) 80.dp else 60.dp
                        } else {
                            if (xbnUsername.isNotBlank()) 60.dp else 40.dp
                        },
                        top = if (psnUsername.isNotBlank()) {
                            if (xbnUsername.isNotBlank()) 100.dp else 75.dp
                        } else {
                            if (xbnUsername.isNotBlank()) 75.dp else 50.dp
                        }
                    )
                    .height(30.dp),
                icon = R.drawable.steam_logo,
                username = steamUsername
            )
        }
    }
}

/**
 * The modifier is required because it carries the badge's position and height. With the 30dp
 * height used by ConnectionRow, the 15dp corners give fully rounded ends.
 */
@Composable
fun ConnectionSubRow(
    modifier: Modifier,
    icon: Int,
    username: String,
) {
    // Zero offsets spread the blur evenly on all sides of the badge.
    val shadow = Shadow(
        offsetX = 0.dp,
        offsetY = 0.dp,
        blurRadius = 6.dp,
        color = Color.Black
    )
    val colors = LocalAreaXColors.current

    // The shadow modifier comes before the background, so the shadow is drawn beneath the filled
    // shape, and both use the same 15dp rounded outline.
    Row(
        modifier = modifier
            .advancedShadow(
                shadow = shadow,
                shape = RoundedCornerShape(15.dp),
            )
            .background(
                color = colors.displayViewBackgroundColor,
                shape = RoundedCornerShape(15.dp),
            )
            .padding(
                start = 5.dp,
                end = 10.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // icon is a drawable resource id passed to painterResource.
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )

        Text(
            text = username,
            color = colors.primaryTextColor,
            fontSize = 14.sp,
        )
    }
}
