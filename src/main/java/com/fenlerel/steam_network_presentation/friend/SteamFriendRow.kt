/*
 * Draws one clickable friend entry: a pill-shaped row that holds a round avatar loaded by Coil and
 * the friend's name. The avatar request is built from the URL before layout and passed to
 * AsyncImage as its model.
 */
package com.fenlerel.steam_network_presentation.friend

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.theme.LocalAreaXColors
import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.Dispatchers

@Composable
fun SteamFriendRow(
    modifier: Modifier = Modifier,
    name: String,
    avatarUrl: String,
    onClick: () -> Unit,
) {
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    // The URL serves as both the memory and the disk cache key. One square placeholder covers
    // loading, failure and missing data, so all three states show the same image.
    val imageRequest = ImageRequest.Builder(context)
        .data(avatarUrl)
        .dispatcher(Dispatchers.IO)
        .memoryCacheKey(avatarUrl)
        .diskCacheKey(avatarUrl)
        .placeholder(R.drawable.no_cover_square_placeholder)
        .error(R.drawable.no_cover_square_placeholder)
        .fallback(R.drawable.no_cover_square_placeholder)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()
    // A 32dp corner radius is half of the 64dp height, which gives fully round ends. Clipping
    // before background and clickable keeps the fill and the ripple inside that shape. Placing
    // padding after clickable keeps the padded area tappable.
    Row(
        modifier = modifier
            .height(64.dp)
            .clip(RoundedCornerShape(32.dp))
            .background(colors.displayViewBrush)
            .clickable { onClick() }
            .padding(start = 4.dp, end = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 56dp avatar in a 64dp row leaves 4dp above and below, matching the 4dp start padding.
        // The 28dp radius makes the avatar a circle.
        AsyncImage(
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(28.dp)),
            model = imageRequest,
            contentScale = ContentScale.Fit,
            contentDescription = ""
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = name,
            color = colors.primaryTextColor,
            fontSize = 14.sp,
            lineHeight = 18.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
