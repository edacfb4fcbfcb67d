/*
 * Draws the background and title content of a game-of-the-year profile item inside a column. All
 * display settings are fixed when the class is built. Its invoke extension lays out an optional
 * background image and an optional title graphic in a ConstraintLayout that fills the available
 * space. The background comes from the URL when one is given, otherwise from the bitmap. The
 * title's placement and tint depend on whether a background is shown and on its position.
 */
package com.fenlerel.profile_presentation.profile.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_ui.components.lists.model.BackgroundPosition
import com.fenlerel.core_ui.components.lists.model.TitlePosition
import com.fenlerel.core_ui.extensions.toColor
import com.fenlerel.core_ui.theme.AreaXColors
import com.fenlerel.profile_domain.R
import kotlinx.coroutines.Dispatchers

/**
 * The settings cannot change after construction. cacheImages controls both the memory and the disk
 * cache, and only for images loaded from the URL.
 */
internal class UserProfileSectionGotyItemColumnContent(
    private val colors: AreaXColors,
    private val backgroundUrl: String,
    private val backgroundBitmap: Bitmap?,
    private val backgroundPosition: BackgroundPosition,
    private val cacheImages: Boolean,
    private val titlePosition: TitlePosition,
    private val titleColor: String,
) {

    /**
     * Because this is a member extension on ColumnScope, it can only be called where a ColumnScope
     * is the receiver.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.displayViewBrush)
        ) {
            val (background, title) = createRefs()

            // A URL made only of whitespace counts as absent, so a blank URL together with a
            // bitmap still shows the bitmap.
            val hasBackground = backgroundUrl.isNotBlank() || backgroundBitmap != null

            if (hasBackground) {
                val backgroundModifier = Modifier.constrainAs(background) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // With TOP, the 36dp bottom margin leaves an empty strip under the image, and
                    // the TOP branch of the title constraints places the title in that strip.
                    bottom.linkTo(
                        parent.bottom,
                        margin = if (backgroundPosition == BackgroundPosition.TOP) 36.dp else 0.dp
                    )

                    // Filling to the constraints makes the image span the linked edges, so any
                    // position other than TOP covers the whole layout.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }

                // When both sources are present, the URL takes precedence and the bitmap is
                // ignored.
                if (backgroundUrl.isNotBlank()) {
                    // The URL is both the memory and the disk cache key. When cacheImages is
                    // false, both policies are DISABLED, so this request neither reads from nor
                    // writes to either cache.
                    AsyncImage(
                        modifier = backgroundModifier,
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(backgroundUrl)
                            .dispatcher(Dispatchers.IO)
                            .memoryCacheKey(backgroundUrl)
                            .diskCacheKey(backgroundUrl)
                            .diskCachePolicy(
                                if (cacheImages) CachePolicy.ENABLED else CachePolicy.DISABLED
                            )
                            .memoryCachePolicy(
                                if (cacheImages) CachePolicy.ENABLED else CachePolicy.DISABLED
                            )
                            .build(),
                        contentDescription = "",
                        contentScale = ContentScale.Crop
                    )
                } else if (backgroundBitmap != null) {
                    Image(
                        modifier = backgroundModifier,
                        painter = rememberAsyncImagePainter(model = backgroundBitmap),
                        contentDescription = "",
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // With HIDDEN, no title is drawn, and the title reference stays unconstrained.
            if (titlePosition != TitlePosition.HIDDEN) {
                Icon(
                    modifier = Modifier.constrainAs(title) {
                        // With a TOP background, the title is centred in the 36dp strip between
                        // the image and the parent bottom, inset 30dp on each side. Otherwise it
                        // is centred vertically over the whole layout, inset 10dp.
                        if (hasBackground && backgroundPosition == BackgroundPosition.TOP) {
                            start.linkTo(parent.start, margin = 30.dp)
                            end.linkTo(parent.end, margin = 30.dp)
                            top.linkTo(background.bottom)
                            bottom.linkTo(parent.bottom)
                        } else {
                            start.linkTo(parent.start, margin = 10.dp)
                            end.linkTo(parent.end, margin = 10.dp)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }

                        // The width is fixed at 120dp. Because both the start and end edges are
                        // linked, the title sits between its margins.
                        width = Dimension.value(120.dp)
                    },
                    painter = painterResource(R.drawable.game_of_the_year_text),
                    tint = if (hasBackground && backgroundPosition == BackgroundPosition.FULL) {
                        // The custom titleColor is used only when a background is shown in FULL
                        // position. toColor is given primaryTextColor as its argument.
                        titleColor.toColor(colors.primaryTextColor)
                    } else {
                        colors.primaryTextColor
                    },
                    contentDescription = ""
                )
            }
        }

    }
}
