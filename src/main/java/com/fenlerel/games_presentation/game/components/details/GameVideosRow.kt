/*
 * Renders a trailers section: a themed header sits above a horizontally scrolling, rounded strip
 * of video thumbnails with a fixed height. GameVideosRow builds one GameVideoThumbnail per
 * GameVideo. It turns each video's url field into a YouTube thumbnail address and reports a tap as
 * the tapped GameVideo through onClick. GameVideoThumbnail loads that image with Coil's AsyncImage
 * and centers a play icon over it. Neither function holds state, so the strip is rebuilt from the
 * videos list it is given.
 */
package com.fenlerel.games_presentation.game.components.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.dimensions.localFontSizes
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.game_domain.model.game.GameVideo
import com.fenlerel.games_presentation.R

/**
 * Row containing a list of videos
 */
@Composable
fun GameVideosRow(
    modifier: Modifier = Modifier,
    videos: List<GameVideo>,
    onClick: (GameVideo) -> Unit,
) {
    // This single dp value sets the gap between header and strip, the strip's inner padding on all
    // four sides, and the gap between thumbnails, so changing it changes all three together.
    val padding = 10f

    // Wrapper column
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(padding.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // Header
        Text(
            text = stringResource(R.string.trailers),
            color = localAreaXColors.current.primaryTextColor,
            fontSize = localFontSizes.current.gameSectionHeaderFontSize,
            fontWeight = FontWeight.Medium
        )

        // Videos
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .clip(RoundedCornerShape(localDimens.current.gameSectionCornerRadius))
                .background(localAreaXColors.current.displayViewBackgroundColor),
            contentPadding = PaddingValues(
                start = padding.dp,
                end = padding.dp,
                top = padding.dp,
                bottom = padding.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(padding.dp)
        ) {
            // Items are identified only by position. An empty list still shows the themed 200 dp
            // strip, just with no thumbnails.
            items(videos.size) { index ->
                val video = videos[index]
                // The url field is placed as the path segment of the img.youtube.com address, so
                // it must hold only the video identifier. fillMaxHeight makes each thumbnail 200 −
                // 10 − 10 = 180 dp tall.
                GameVideoThumbnail(
                    modifier = Modifier.fillMaxHeight(),
                    imageUrl = "https://img.youtube.com/vi/${video.url}/maxresdefault.jpg",
                    onClick = { onClick(video) }
                )
            }
        }
    }
}

/**
 * Thumbnail for the videos
 */
@Composable
fun GameVideoThumbnail(
    modifier: Modifier = Modifier,
    imageUrl: String,
    onClick: () -> Unit,
) {
    // Clipping comes before clickable, so the touch ripple stays inside the rounded corners.
    // FillBounds stretches the image to the 280 dp box whatever its aspect ratio.
    Box(
        modifier = modifier
            .width(280.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {

        // Image
        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )

        // Play Button Overlay
        Image(
            painter = painterResource(com.fenlerel.core_ui.R.drawable.youtube),
            contentDescription = "",
        )
    }
}
