/*
 * Draws one clickable friend entry as a 64dp rounded pill. It shows an avatar loaded
 * asynchronously, with an online-status badge pinned to its lower-right corner, followed by a name
 * line and a single-line info line. Colors come from the theme composition local. The caller sizes
 * the row through modifier and handles taps through onClick.
 */
package com.fenlerel.xbox_network_presentation.friend

import com.fenlerel.xbox_network_presentation.R
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_ui.components.generic.OnlineStatus
import com.fenlerel.core_ui.theme.LocalAreaXColors
import kotlinx.coroutines.Dispatchers
import unnamed.AutoSizeText

@Composable
fun XBNFriendRow(
    modifier: Modifier = Modifier,
    name: String,
    info: String,
    avatarUrl: String,
    online: Boolean,
    onClick: () -> Unit
) {
    val theme = LocalAreaXColors.current
    val context: Context = LocalContext.current

    // avatarUrl serves as both the memory and disk cache key, so rows with the same URL reuse one
    // cached image. The friends icon stands in while loading and on failure.
    val request = ImageRequest.Builder(context)
        .data(avatarUrl)
        .dispatcher(Dispatchers.IO)
        .memoryCacheKey(avatarUrl)
        .diskCacheKey(avatarUrl)
        .placeholder(R.drawable.ic_friends_color)
        .error(R.drawable.ic_friends_color)
        .fallback(R.drawable.ic_friends_color)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()

    // The order of modifiers matters here. Clip comes before background and clickable, so both the
    // fill and the touch ripple follow the 32dp corners, which are half the 64dp height and give
    // fully rounded ends. Padding comes last, so it sits inside the tappable area.
    Row(
        modifier = modifier
            .height(64.dp)
            .clip(RoundedCornerShape(32.dp))
            .background(theme.displayViewBrush)
            .clickable(onClick = onClick)
            .padding(start = 4.dp, end = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 56dp box leaves 4dp above and below inside the 64dp row, matching the 4dp start
        // padding. The 28dp corner radius is half of 56dp, so the avatar is clipped to a circle.
        ConstraintLayout(modifier = Modifier.size(56.dp)) {
            val (avatar, status) = createRefs()

            AsyncImage(
                modifier = Modifier
                    .clip(RoundedCornerShape(28.dp))
                    .fillMaxSize()
                    .constrainAs(avatar) {},
                model = request,
                contentScale = ContentScale.Fit,
                contentDescription = "",
            )

            // The badge is constrained to the parent's bottom and end, so it overlaps the avatar's
            // lower-right corner. It is declared after the image, so it draws on top.
            OnlineStatus(
                isOnline = online,
                modifier = Modifier.constrainAs(status) {
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        // fillMaxHeight minus 5dp top and bottom padding leaves 54dp, and the two text lines are
        // centered vertically within it.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(
                    top = 5.dp,
                    bottom = 5.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = name,
                color = theme.primaryTextColor,
                fontSize = 14.sp,
                lineHeight = 18.sp,
                fontWeight = FontWeight.SemiBold
            )

            Spacer(modifier = Modifier.height(5.dp))

            // The info text is held to one line, with 12sp passed as its font size.
            AutoSizeText(
                text = info,
                color = theme.secondaryTextColor,
                fontSize = 12.sp,
                maxLines = 1
            )
        }
    }
}
