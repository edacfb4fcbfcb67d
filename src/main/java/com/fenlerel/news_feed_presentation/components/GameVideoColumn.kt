/*
 * Shows one video entry as a 280dp-wide column: a rounded, clickable thumbnail with a play icon
 * centred over it, and a game cover pinned to the bottom-left corner, partly over the thumbnail.
 */
package com.fenlerel.news_feed_presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.dimensions.LocalDimens

@Composable
fun GameVideoColumn(
    modifier: Modifier = Modifier,
    imageUrl: String,
    coverUrl: String,
    onClick: () -> Unit
) {
    // Children stack in order, so the cover box declared second is drawn above the thumbnail.
    Box(
        modifier = modifier
            .width(280.dp)
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // The 20dp start and bottom padding leave a strip along the left and bottom edges, where
        // the cover hangs over the thumbnail's corner. Clipping comes before clickable, so the
        // click area and its ripple keep the rounded shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, bottom = 20.dp)
                .clip(shape = RoundedCornerShape(10.dp))
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // FillBounds stretches the image to the box's size and ignores its aspect ratio.
            AsyncImage(
                model = imageUrl,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
            // Declared after the thumbnail, so the icon is drawn on top, centred by the box's
            // alignment.
            Image(
                painter = painterResource(id = R.drawable.youtube),
                contentDescription = ""
            )
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomStart
        ) {
            // Height is fixed at 70dp and Fit sets the width from the image's aspect ratio. The
            // shadow comes before the clip, so the clip does not cut it off. The same placeholder
            // drawable shows while loading and when loading fails.
            AsyncImage(
                model = coverUrl,
                contentDescription = "",
                modifier = Modifier
                    .height(70.dp)
                    .shadow(
                        elevation = 4.dp,
                        shape = RoundedCornerShape(LocalDimens.current.gameCoverCornerRadius)
                    )
                    .clip(RoundedCornerShape(LocalDimens.current.gameCoverCornerRadius)),
                placeholder = painterResource(R.drawable.no_cover_placeholder),
                error = painterResource(R.drawable.no_cover_placeholder),
                contentScale = ContentScale.Fit
            )
        }
    }
}
