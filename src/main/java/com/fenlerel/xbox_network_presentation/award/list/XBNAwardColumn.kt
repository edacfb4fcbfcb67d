/*
 * Draws one tappable award card: a game cover loaded from a URL through Coil, with award artwork
 * laid over or under it depending on the layout value. The cover request is built once per
 * composition and shared by all three layout branches. Each branch wraps the cover in its own
 * container and positions fixed drawable badges relative to it. Taps on any part of the card,
 * padding included, go to the caller's callback.
 */
package com.fenlerel.xbox_network_presentation.award.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.fenlerel.core_ui.components.generic.OverlappingColumn
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.xbox_network_presentation.R

import kotlinx.coroutines.Dispatchers

/**
 * The placeholder drawable id stands in for the cover while loading, after a failed load and when
 * the data is null. isCompleted is read only in the BOTH layout.
 */
@Composable
internal fun XBNAwardColumn(
    modifier: Modifier = Modifier,
    imageUrl: String,
    placeholder: Int,
    layout: XBNAwardsItemLayout,
    isCompleted: Boolean,
    onClick: () -> Unit
) {
    // Both cache keys are the raw URL string, so cards showing the same URL share one memory entry
    // and one disk entry.
    val cachedImage: ImageRequest = ImageRequest.Builder(LocalContext.current)
        .data(imageUrl)
        .dispatcher(Dispatchers.IO)
        .memoryCacheKey(imageUrl)
        .diskCacheKey(imageUrl)
        .placeholder(placeholder)
        .error(placeholder)
        .fallback(placeholder)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()

    // Read from the theme composition local, so the card background follows whichever colour set
    // is provided above it.
    val displayViewBackgroundColor = localAreaXColors.current.displayViewBackgroundColor
    // The modifier order matters: the rounded background is drawn first, then clip keeps the click
    // ripple inside the 10.dp corners, and padding comes last so the 10.dp inset is still part of
    // the clickable area.
    Box(
        modifier = modifier
            .background(displayViewBackgroundColor, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .padding(10.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // Any layout value other than the three handled draws nothing inside the card, but the
        // background and click handling still apply.
        when(layout) {
            XBNAwardsItemLayout.EMERALD -> {
                // Gives OverlappingColumn an overlap of 2.dp, with the cover first and the large
                // emerald graphic, inset 10.dp on each side, after it.
                OverlappingColumn(
                    overlap = 2.dp,
                ) {
                    AsyncImage(
                        model = cachedImage,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(localDimens.current.gameCoverCornerRadius)),
                        contentScale = ContentScale.FillWidth
                    )

                    Image(
                        painter = painterResource(id = R.drawable.xbn_emerald_large),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp, end = 10.dp)
                    )
                }

            }
            XBNAwardsItemLayout.COMPLETION -> {
                // The Box takes the size of its largest child, normally the full-width cover, so
                // badges aligned to its corners sit on the cover's corners.
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    AsyncImage(
                        model = cachedImage,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(localDimens.current.gameCoverCornerRadius)),
                        contentScale = ContentScale.FillWidth
                    )

                    // size comes before padding, so the 45.dp slot keeps its size and the icon is
                    // drawn in the remaining 40x40 dp, 5.dp in from the cover's right and bottom
                    // edges.
                    Image(
                        painter = painterResource(id = R.drawable.xbn_completion_small),
                        contentDescription = null,
                        modifier = Modifier
                            .size(45.dp)
                            .align(Alignment.BottomEnd)
                            .padding(end = 5.dp, bottom = 5.dp)
                    )
                }
            }
            XBNAwardsItemLayout.BOTH -> {
                Box(
                    contentAlignment = Alignment.TopStart
                ) {

                    AsyncImage(
                        model = cachedImage,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(localDimens.current.gameCoverCornerRadius)),
                        contentScale = ContentScale.FillWidth
                    )

                    // The emerald badge always sits at the bottom-left corner, mirroring the
                    // completion badge's 5.dp inset.
                    Image(
                        painter = painterResource(id = R.drawable.xbn_emerald_small),
                        contentDescription = null,
                        modifier = Modifier
                            .size(45.dp)
                            .align(Alignment.BottomStart)
                            .padding(start = 5.dp, bottom = 5.dp)
                    )

                    // The completion badge goes in the opposite bottom-right corner, so both
                    // badges can be shown without covering each other.
                    if (isCompleted) {
                        Image(
                            painter = painterResource(id = R.drawable.xbn_completion_small),
                            contentDescription = null,
                            modifier = Modifier
                                .size(45.dp)
                                .align(Alignment.BottomEnd)
                                .padding(end = 5.dp, bottom = 5.dp)
                        )
                    }
                }
            }
            else -> {}
        }
    }
}
