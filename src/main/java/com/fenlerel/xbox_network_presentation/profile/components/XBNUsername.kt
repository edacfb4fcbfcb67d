/*
 * Shows a pill-shaped chip with a round avatar loaded from a URL and the user's name beside it. A
 * Coil ImageRequest is built from the URL on each composition and passed to AsyncImage inside a
 * fixed-height Row, followed by a single-line name.
 */
package com.fenlerel.xbox_network_presentation.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.theme.localAreaXColors
import kotlinx.coroutines.Dispatchers

@Composable
fun XBNUsername(
    modifier: Modifier = Modifier,
    name: String,
    avatarUrl: String
) {
    val colors = localAreaXColors.current
    val context = LocalContext.current

    // This request is not remembered, so it is rebuilt on every recomposition. Because the URL is
    // used as both the memory and disk cache key, the same avatar found elsewhere is served from
    // cache. One placeholder drawable covers loading, failed loads and null data.
    val request = ImageRequest.Builder(context)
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

    // The 23dp corner is half the 46dp height, so the ends are fully round. The 4dp start padding
    // equals (46 − 38) / 2, which insets the avatar evenly on the top, bottom and left.
    Row(
        modifier = modifier
            .height(46.dp)
            .clip(RoundedCornerShape(23.dp))
            .background(colors.displayViewBackgroundColor)
            .padding(start = 4.dp, end = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 38dp square with a 19dp corner radius is a circle. ContentScale.Fit keeps the whole
        // image visible, so a non-square avatar leaves some of the circle uncovered.
        AsyncImage(
            model = request,
            contentDescription = "",
            modifier = Modifier
                .height(38.dp)
                .width(38.dp)
                .clip(RoundedCornerShape(19.dp)),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.width(10.dp))
        // The name stays on one line and ends in an ellipsis once the row runs out of width.
        Text(
            text = name,
            color = colors.primaryTextColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
