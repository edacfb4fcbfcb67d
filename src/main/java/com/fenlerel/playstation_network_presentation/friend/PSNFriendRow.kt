/*
 * Draws one tappable friend entry as a 64dp pill-shaped row. On the left is a round avatar loaded
 * by Coil, with an online indicator over its bottom-right corner. Beside it are the name, an
 * optional icon when isPlus is true, and a secondary info line. The caller supplies all data and
 * the click handler, and the composable keeps no state of its own.
 */
package com.fenlerel.playstation_network_presentation.friend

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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_ui.components.generic.OnlineStatus
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.psn_domain.R
import kotlinx.coroutines.Dispatchers

@Composable
fun PSNFriendRow(
    modifier: Modifier = Modifier,
    name: String,
    info: String,
    avatarUrl: String,
    online: Boolean,
    isPlus: Boolean,
    onClick: () -> Unit
) {
    val colors = LocalAreaXColors.current

    val context = LocalContext.current
    // The avatar URL serves as both the memory and the disk cache key, so rows showing the same
    // URL reuse one cached image. The same drawable appears while loading and when the load fails.
    val request = ImageRequest.Builder(context)
        .data(avatarUrl)
        .dispatcher(Dispatchers.IO)
        .memoryCacheKey(avatarUrl)
        .diskCacheKey(avatarUrl)
        .placeholder(R.drawable.ic_psn_friends_color)
        .error(R.drawable.ic_psn_friends_color)
        .fallback(R.drawable.ic_psn_friends_color)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()

    // The clip comes before the background, so the brush is painted only inside the rounded shape.
    // The 32dp radius is half the 64dp height, which gives the row fully rounded ends.
    val clickModifier = modifier
        .height(64.dp)
        .clip(RoundedCornerShape(32.dp))
        .background(colors.displayViewBrush)

    // Clickable is applied after the clip and before the padding. As a result the whole pill,
    // padding included, reacts to taps, and the touch feedback stays inside the rounded shape.
    Row (
        modifier = clickModifier
            .clickable { onClick() }
            .padding(start = 4.dp, end = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With vertical centering, the 56dp avatar box leaves 4dp above and below it inside the
        // 64dp row.
        ConstraintLayout(
            modifier = Modifier
                .height(56.dp)
                .width(56.dp)
        ) {
            val (avatar, status) = createRefs()

            // The 28dp clip radius is half of the 56dp box, so the image is cut to a circle.
            // ContentScale.Fit keeps the whole image visible inside that circle.
            AsyncImage(
                model = request,
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(avatar) { }
                    .fillMaxSize()
                    .clip(RoundedCornerShape(28.dp)),
                contentScale = ContentScale.Fit
            )

            // The indicator is declared after the avatar, so it draws on top of the image.
            OnlineStatus(
                isOnline = online,
                modifier = Modifier.constrainAs(status) {
                    // Linking the indicator's end and bottom to the parent pins it to the box's
                    // bottom-right corner, overlapping the avatar.
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        // Filling the 64dp height and subtracting 5dp top and bottom padding leaves 54dp. The two
        // text lines are centered vertically within that space.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(top = 5.dp, bottom = 5.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Row (
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = name,
                    color = colors.primaryTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 18.sp
                )
                if (isPlus){
                    // Color.Unspecified turns off tinting, so the icon keeps its drawable's own
                    // colors.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_ps_plus),
                        contentDescription = "",
                        modifier = Modifier.size(15.dp),
                        tint = Color.Unspecified
                    )
                }
            }
            Spacer(modifier = Modifier.height(5.dp))
            // The info line uses the secondary text color and a smaller size than the name above
            // it.
            Text(
                text = info,
                color = colors.secondaryTextColor,
                fontSize = 12.sp,
                lineHeight = 16.sp
            )
        }
    }
}
