/*
 * Shows one game cover as a clickable grid cell, with Coil loading the image from its URL and
 * caching it. When canDelete is true the cover is drawn at half opacity and a red bin icon sits on
 * top of it. The one onClick callback fires in both modes, so the caller decides what a tap means.
 */
package com.fenlerel.profile_presentation.collection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.dimensions.localDimens
import kotlinx.coroutines.Dispatchers

@Composable
fun CollectedGameGridItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
    canDelete: Boolean,
    onClick: () -> Unit
) {
    val dimens = localDimens.current
    // Both caches are keyed by the URL itself, so the same cover in another cell or after
    // recomposition can come from memory or disk. The placeholder drawable shows while loading and
    // after a failed load.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(imageUrl)
        .dispatcher(Dispatchers.IO)
        .memoryCacheKey(imageUrl)
        .diskCacheKey(imageUrl)
        .placeholder(R.drawable.no_cover_placeholder)
        .error(R.drawable.no_cover_placeholder)
        .fallback(R.drawable.no_cover_placeholder)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()
    // Centred alignment puts the bin icon over the middle of the cover. Because clickable comes
    // after padding, the tap area is the cell inside its 10 dp margin.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Cover is dimmed while in delete mode so the bin icon stands out
        AsyncImage(
            model = request,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
                .alpha(if (canDelete) .5f else 1f),
            placeholder = painterResource(R.drawable.no_cover_placeholder),
            error = painterResource(R.drawable.no_cover_placeholder),
            contentScale = ContentScale.Crop
        )
        // The icon is declared after the image, so it draws on top of the dimmed cover.
        if (canDelete) {
            Icon(
                painter = painterResource(R.drawable.ic_bin),
                contentDescription = "",
                modifier = Modifier.size(36.dp),
                tint = Color.Red
            )
        }
    }
}
