/*
 * Shows a user's name next to their avatar inside a pill-shaped, theme-coloured row. Each
 * composition builds a Coil image request from the avatar URL. An AsyncImage loads that request
 * into a circular slot, and a single-line name follows after a 10dp gap.
 */
package com.fenlerel.playstation_network_presentation.profile.components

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
import com.fenlerel.core_ui.theme.LocalAreaXColors
import kotlinx.coroutines.Dispatchers

@Composable
fun PSNUsername(
    modifier: Modifier = Modifier,
    name: String,
    avatarUrl: String
){
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    // The URL serves as both the memory and disk cache key, so every instance showing the same URL
    // can reuse one cached image. The same placeholder drawable covers loading, failed loads and
    // the fallback case.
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

    // The corner radius of 23dp is half the 46dp height, which fully rounds both ends. The 4dp
    // start padding matches the vertical gap around the 38dp avatar, since (46 - 38) / 2 = 4.
    Row(
        modifier = modifier
            .height(46.dp)
            .clip(RoundedCornerShape(23.dp))
            .background(
                colors.displayViewBackgroundColor
            )
            .padding(start = 4.dp, end = 15.dp),
        horizontalArrangement= Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // A 19dp radius on a 38dp square makes a circle. ContentScale.Fit keeps the whole image
        // visible, so a non-square avatar leaves empty bands inside the circle rather than being
        // cropped.
        AsyncImage(
            model = request,
            contentDescription = "",
            modifier = Modifier
                .height(38.dp)
                .width(38.dp)
                .clip(RoundedCornerShape(19.dp)),
            contentScale = ContentScale.Fit
        )
        Spacer(Modifier.width(10.dp))
        // With a single line and ellipsis, a long name is cut off with "…" instead of wrapping, so
        // the row keeps its fixed height.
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
