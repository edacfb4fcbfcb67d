/*
 * Renders one clickable profile rating tile: a padded card whose constraint layout stacks a
 * full-size click area, an optional cover image, a title and a bottom-end icon. Dimensions,
 * spacing and colours come from composition locals read once at the top. The icon size enum is
 * mapped to fixed width and height pairs. The cover model is chosen before drawing, so the image
 * joins the layout only when a bitmap or a non-blank URL is given. Clicks reach onClick through
 * both the card and the inner full-size box.
 */
package com.fenlerel.profile_presentation.profile.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_ui.components.lists.model.BackgroundPosition
import com.fenlerel.core_ui.components.lists.model.IconPosition
import com.fenlerel.core_ui.components.lists.model.IconSize
import com.fenlerel.core_ui.components.lists.model.TitlePosition
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.dimensions.localSpacing
import com.fenlerel.core_ui.theme.localAreaXColors

/**
 * The card and the constraint layout both fill the maximum size, so the tile's size comes from the
 * modifier the caller passes in. The icon parameter is a drawable resource id that is handed to
 * painterResource.
 */
@Composable
fun UserProfileSectionRatingsItem(
    modifier: Modifier,
    title: String,
    icon: Int,
    iconPosition: IconPosition = IconPosition.STANDARD,
    iconSize: IconSize = IconSize.STANDARD,
    backgroundPosition: BackgroundPosition = BackgroundPosition.TOP,
    titlePosition: TitlePosition = TitlePosition.STANDARD,
    backgroundUrl: String = "",
    backgroundBitmap: Bitmap? = null,
    titleColor: String = "",
    cacheImages: Boolean,
    onClick: () -> Unit,
) {

    // These locals resolve to whatever providers are current at this point in the composition, so
    // a parent that provides other values changes the tile's look.
    val dimens = localDimens.current
    val colors = localAreaXColors.current
    val spacing = localSpacing.current

    // Each pair is width to height. For example, SMALL gives a 61dp by 54dp icon. Because the when
    // is used as an expression over an enum, it must be exhaustive, so a new IconSize value will
    // not compile until it is mapped here.
    val iconDp = when (iconSize) {
        IconSize.STANDARD -> 68.dp to 60.dp
        IconSize.SMALL -> 61.dp to 54.dp
        IconSize.LARGE -> 75.dp to 66.dp
    }

    // The bottom padding is zero, so stacked tiles get spacing only above and at the sides.
    Box(
        modifier = modifier
            .padding(
                start = spacing.profileItemPaddingSide,
                top = spacing.profileItemPaddingTop,
                end = spacing.profileItemPaddingSide,
                bottom = 0.dp
            )
    ) {
        // The card's own onClick already makes the whole card surface clickable.
        Card(
            onClick = onClick,
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(dimens.profileItemCornerRadius)
        ) {
            // The brush is painted behind every child, so it stays visible wherever the cover does
            // not reach, such as the 36dp strip left below a top-positioned cover.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = colors.displayViewBrush
                    )
            ) {
                // createRefs hands out four references, one for each constrained child below.
                val (background, backgroundImage, titleText, iconImage) = createRefs()

                // Fills the parent; a top-positioned background leaves 36dp free at the bottom
                val bgConstrainBlock: ConstrainScope.() -> Unit = {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(
                        parent.bottom,
                        margin = if (backgroundPosition == BackgroundPosition.TOP) 36.dp else 0.dp
                    )
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }

                // This empty box is linked to all four parent edges and calls onClick through its
                // own clickable. It is declared first, so every later child draws above it.
                Box(
                    modifier = Modifier
                        .constrainAs(background) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        }
                        .clickable { onClick() }
                )

                // A bitmap wins over the URL. With neither, no cover image is drawn and only the
                // brush background shows. With cacheImages false, both caches are disabled.
                val coverModel: Any? = backgroundBitmap ?: if (backgroundUrl.isNotBlank()) {
                    // The URL serves as both the memory key and the disk key, so tiles that share
                    // a URL also share cache entries.
                    ImageRequest.Builder(LocalContext.current)
                        .data(backgroundUrl)
                        .memoryCacheKey(backgroundUrl)
                        .diskCacheKey(backgroundUrl)
                        .diskCachePolicy(if (cacheImages) CachePolicy.ENABLED else CachePolicy.DISABLED)
                        .memoryCachePolicy(if (cacheImages) CachePolicy.ENABLED else CachePolicy.DISABLED)
                        .build()
                } else null
                // AsyncImage is composed only when a model exists, which means the backgroundImage
                // reference can stay unused.
                coverModel?.let {
                    // With TOP, FillWidth plus TopCenter scales the image to the card's width and
                    // anchors it to the top edge. Otherwise, Crop fills the whole constrained area
                    // around its centre.
                    AsyncImage(
                        model = it,
                        contentDescription = "profile cover",
                        modifier = Modifier
                            .fillMaxSize()
                            .constrainAs(backgroundImage, bgConstrainBlock),
                        contentScale = if (backgroundPosition == BackgroundPosition.TOP) ContentScale.FillWidth else ContentScale.Crop,
                        alignment = if (backgroundPosition == BackgroundPosition.TOP) Alignment.TopCenter else Alignment.Center
                    )
                }

                // A blank titleColor falls back to the theme colour.
                Text(
                    text = title,
                    color = if (titleColor.isBlank()) colors.headerOnSurface
                        else runCatching { Color(android.graphics.Color.parseColor(titleColor)) }.getOrDefault(colors.headerOnSurface),
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(titleText) {
                            // The title is linked only to the top, 12dp down, and spans the full
                            // width through fillMaxWidth. A colour string that parseColor rejects,
                            // such as "notacolor", throws; runCatching catches it and the theme
                            // colour is used instead.
                            top.linkTo(parent.top, margin = 12.dp)
                        }
                )

                // The icon is pinned 4dp from the end and bottom edges. It is the last child, so
                // it draws above the title and the cover.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = "Profile Icon",
                    modifier = Modifier
                        .size(
                            width = iconDp.first,
                            height = iconDp.second
                        )
                        .constrainAs(iconImage) {
                            end.linkTo(parent.end, margin = 4.dp)
                            bottom.linkTo(parent.bottom, margin = 4.dp)
                        }
                )
            }
        }
    }
}
