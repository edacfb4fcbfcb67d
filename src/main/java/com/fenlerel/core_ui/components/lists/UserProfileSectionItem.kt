/*
 * Draws a clickable profile section card inside a ConstraintLayout. The card stacks an optional
 * top background image, an optional icon and an optional title in a centred column. Icons in the
 * STANDARD position, and bottom-centre badges over a top background, are drawn inside that column.
 * Other badge positions are drawn as a sibling of the card, placed on its edge by constraints and
 * tilted toward their side. Every remote image goes through a Coil request keyed by its URL, and
 * cacheImages turns the memory and disk caches on or off together.
 */
package com.fenlerel.core_ui.components.lists

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_ui.components.lists.model.BackgroundPosition
import com.fenlerel.core_ui.components.lists.model.IconPosition
import com.fenlerel.core_ui.components.lists.model.IconSize
import com.fenlerel.core_ui.components.lists.model.TitlePosition
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.extensions.Shadow
import com.fenlerel.core_ui.extensions.advancedShadow
import com.fenlerel.core_ui.theme.LocalAreaXColors
import kotlinx.coroutines.Dispatchers

@Composable
fun UserProfileSectionItem(
    modifier: Modifier,
    title: String,
    @DrawableRes icon: Int,
    iconUrl: String = "",
    iconBitmap: Bitmap? = null,
    iconPosition: IconPosition = IconPosition.STANDARD,
    iconSize: IconSize = IconSize.STANDARD,
    backgroundPosition: BackgroundPosition = BackgroundPosition.TOP,
    titlePosition: TitlePosition = TitlePosition.STANDARD,
    backgroundUrl: String = "",
    backgroundBitmap: Bitmap? = null,
    titleColor: String = "",
    isIconTitle: Boolean = false,
    cacheImages: Boolean,
    onClick: () -> Unit,
) {
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current
    val spacing = LocalSpacing.current

    // The background counts as present when either source is given; if both are given, the bitmap
    // wins when drawing.
    val showBackground = !(backgroundUrl.isBlank() && backgroundBitmap == null)

    // A non-blank title is still suppressed when titlePosition is HIDDEN.
    val showTitle = title.isNotBlank() && titlePosition != TitlePosition.HIDDEN

    // When this is true, a BOTTOM_CENTER icon is drawn in the card's column. BOTTOM_CENTER without
    // a top background instead falls through to the edge-badge branch, where it is centred at the
    // top of the layout.
    val isBadgeInsideBox =
        iconPosition == IconPosition.BOTTOM_CENTER &&
                showBackground &&
                backgroundPosition == BackgroundPosition.TOP

    // The condition is true exactly when isBadgeInsideBox is, because that flag already requires
    // both other checks. So an inside badge is 32dp whatever iconSize says, and in every other
    // case iconSize picks the size: a LARGE icon elsewhere is 52dp.
    var iconDp =
        if (backgroundPosition == BackgroundPosition.TOP &&
            showBackground && isBadgeInsideBox
        ) {
            32.dp
        } else {
            when (iconSize) {
                IconSize.STANDARD -> 40.dp
                IconSize.SMALL -> 28.dp
                IconSize.LARGE -> 52.dp
            }
        }

    // This tests the raw title rather than showTitle, so a HIDDEN title with text does not enlarge
    // the icon. For example, STANDARD size with a blank title gives 40 + 20 = 60dp, and SMALL
    // gives 28 + 20 = 48dp.
    if (iconPosition == IconPosition.STANDARD && title.isBlank()) {
        iconDp += 20.dp
    }

    // The top padding goes on the whole layout, so the card and any edge badge are both shifted
    // down by it.
    ConstraintLayout(
        modifier = modifier.padding(
            start = 0.dp,
            top = spacing.profileItemPaddingTop,
            end = 0.dp,
            bottom = 0.dp
        )
    ) {
        // The shadow and the card use the same rounded shape, so the shadow follows the card's
        // corners.
        Card(
            onClick = onClick,
            modifier = Modifier
                .padding(
                    start = spacing.profileItemPaddingSide,
                    end = spacing.profileItemPaddingSide
                )
                .fillMaxSize()
                .advancedShadow(
                    Shadow(0.dp, 2.dp, 12.dp, Color.Black),
                    RoundedCornerShape(dimens.profileItemCornerRadius)
                ),
            shape = RoundedCornerShape(dimens.profileItemCornerRadius)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the TOP background position draws an image in the card column.
                if (showBackground && backgroundPosition == BackgroundPosition.TOP) {
                    if (backgroundBitmap != null) {
                        Image(
                            bitmap = backgroundBitmap.asImageBitmap(),
                            contentDescription = "",
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // The URL serves as both the memory and disk cache key, so items that show
                        // the same URL share one cached entry. With cacheImages false, both caches
                        // are disabled for this request.
                        AsyncImage(
                            model =
                                ImageRequest.Builder(LocalContext.current)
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
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }

                // Standard icons and badges inside the background box are drawn in the card
                if (iconPosition == IconPosition.STANDARD || isBadgeInsideBox) {
                    // Each icon drawn inside the card, remote or local, shares this size and the
                    // 10dp gap above it.
                    val iconModifier = Modifier
                        .padding(top = 10.dp)
                        .size(iconDp)
                    // The icon source is chosen by priority: a non-blank URL first, then
                    // iconBitmap, then the drawable resource. The same order is used for edge
                    // badges below.
                    if (iconUrl.isNotBlank()) {
                        AsyncImage(
                            model =
                                ImageRequest.Builder(LocalContext.current)
                                    .data(iconUrl)
                                    .dispatcher(Dispatchers.IO)
                                    .memoryCacheKey(iconUrl)
                                    .diskCacheKey(iconUrl)
                                    .diskCachePolicy(
                                        if (cacheImages) CachePolicy.ENABLED else CachePolicy.DISABLED
                                    )
                                    .memoryCachePolicy(
                                        if (cacheImages) CachePolicy.ENABLED else CachePolicy.DISABLED
                                    )
                                    .build(),
                            contentDescription = "",
                            modifier = iconModifier
                        )
                    } else {
                        Image(
                            painter =
                                if (iconBitmap != null) {
                                    // The bitmap goes through Coil's painter rather than
                                    // asImageBitmap, unlike the background bitmap.
                                    rememberAsyncImagePainter(model = iconBitmap)
                                } else {
                                    painterResource(icon)
                                },
                            contentDescription = "",
                            modifier = iconModifier,
                            contentScale = ContentScale.Fit
                        )
                    }
                }

                if (showTitle) {
                    // A STANDARD title is held to one line and any other visible position allows
                    // two, with an ellipsis on overflow in both cases.
                    Text(
                        text = title,
                        color =
                            if (titleColor.isBlank()) {
                                colors.deepSlate100
                            } else {
                                // Text that parseColor cannot read, such as a colour without its
                                // leading '#', falls back to the theme colour, as a blank value does.
                                try {
                                    Color(android.graphics.Color.parseColor(titleColor))
                                } catch (e: IllegalArgumentException) {
                                    colors.deepSlate100
                                }
                            },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp),
                        textAlign = TextAlign.Center,
                        maxLines = if (titlePosition == TitlePosition.STANDARD) 1 else 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }

        // The reference is created on every composition but is only attached when an edge badge is
        // drawn.
        val iconRef = createRef()

        // Badge icons sit on the card's edge, tilted toward their side
        if (
            iconPosition != IconPosition.STANDARD &&
            iconPosition != IconPosition.HIDDEN &&
            !isBadgeInsideBox
        ) {
            // Each corner position links the badge to two edges of the layout. The -2dp margin
            // pushes it 2dp past the top or bottom edge, and the 12dp margin insets it from the
            // side. Any other position reaching here, such as BOTTOM_CENTER without a top
            // background, is centred horizontally at the top. Width and height are fixed to iconDp
            // in every branch.
            val constrain: ConstrainScope.() -> Unit =
                when (iconPosition) {
                    IconPosition.TOP_LEFT -> {
                        {
                            top.linkTo(parent.top, (-2).dp)
                            start.linkTo(parent.start, 12.dp)
                            width = Dimension.value(iconDp)
                            height = Dimension.value(iconDp)
                        }
                    }

                    IconPosition.BOTTOM_LEFT -> {
                        {
                            bottom.linkTo(parent.bottom, (-2).dp)
                            start.linkTo(parent.start, 12.dp)
                            width = Dimension.value(iconDp)
                            height = Dimension.value(iconDp)
                        }
                    }

                    IconPosition.TOP_RIGHT -> {
                        {
                            top.linkTo(parent.top, (-2).dp)
                            end.linkTo(parent.end, 12.dp)
                            width = Dimension.value(iconDp)
                            height = Dimension.value(iconDp)
                        }
                    }

                    IconPosition.BOTTOM_RIGHT -> {
                        {
                            bottom.linkTo(parent.bottom, (-2).dp)
                            end.linkTo(parent.end, 12.dp)
                            width = Dimension.value(iconDp)
                            height = Dimension.value(iconDp)
                        }
                    }

                    else -> {
                        {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.value(iconDp)
                            height = Dimension.value(iconDp)
                        }
                    }
                }

            // Left corners tilt 30 degrees and right corners -30 degrees, so each badge leans
            // toward its own side. Centred badges stay upright.
            val rotation = when(iconPosition) {
                IconPosition.TOP_LEFT,
                IconPosition.BOTTOM_LEFT -> 30f
                IconPosition.TOP_RIGHT,
                IconPosition.BOTTOM_RIGHT -> -30f
                else -> 0f
            }

            if (iconUrl.isNotBlank()) {

                // This badge uses the same cache settings as the in-card icon, so a URL shown in
                // both places hits the same cache entry.
                AsyncImage(
                    model =
                        ImageRequest.Builder(LocalContext.current)
                            .data(iconUrl)
                            .dispatcher(Dispatchers.IO)
                            .memoryCacheKey(iconUrl)
                            .diskCacheKey(iconUrl)
                            .diskCachePolicy(
                                if (cacheImages) CachePolicy.ENABLED else CachePolicy.DISABLED
                            )
                            .memoryCachePolicy(
                                if (cacheImages) CachePolicy.ENABLED else CachePolicy.DISABLED
                            )
                            .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .constrainAs(iconRef, constrain)
                        .rotate(rotation)
                )
            } else {
                // constrainAs comes before rotate, so the badge is placed by its unrotated box and
                // then turned about its centre, without changing the space it takes in the layout.
                val mod =
                    Modifier
                        .constrainAs(iconRef, constrain)
                        .rotate(rotation)
                // Unlike a remote badge, a local badge is fitted into its fixed square with
                // ContentScale.Fit, keeping its aspect ratio.
                Image(
                    painter =
                        if (iconBitmap != null) {
                            rememberAsyncImagePainter(model = iconBitmap)
                        } else {
                            painterResource(icon)
                        },
                    contentDescription = "",
                    modifier = mod,
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}
