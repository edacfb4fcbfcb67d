/*
 * Draws one profile section tile in a ConstraintLayout that fills its space and is painted with
 * the theme brush. The tile can hold a background image, an icon and a title, each optional. Each
 * image is loaded through Coil when its URL is non-blank, and otherwise comes from a bitmap or,
 * for the icon, a drawable resource id. The icon's placement depends on the badge flag, on whether
 * and where the background is shown, and on whether the title is shown. The title's placement then
 * depends on the background position and on isBadgeVisible, so the icon decision has to be
 * computed before the title is laid out.
 */
package com.fenlerel.core_ui.components.lists

import android.graphics.Bitmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout

import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.fenlerel.core_ui.components.lists.model.BackgroundPosition
import com.fenlerel.core_ui.components.lists.model.IconPosition
import com.fenlerel.core_ui.components.lists.model.IconSize
import com.fenlerel.core_ui.components.lists.model.TitlePosition
import com.fenlerel.core_ui.dimensions.LocalFontSizes
import com.fenlerel.core_ui.extensions.toColor
import com.fenlerel.core_ui.theme.AreaXColors

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers

import unnamed.AutoSizeText

/**
 * Renders the content (background image, icon image, and title) for a
 * single user profile section tile.
 *
 * @param colors Theme colours used for the tile background brush and the title fallback colour.
 */
internal class UserProfileSectionItemContent(
    private val colors: AreaXColors,
    private val showBackground: Boolean,
    private val backgroundPosition: BackgroundPosition,
    private val backgroundUrl: String,
    private val cacheImages: Boolean,
    private val backgroundBitmap: Bitmap?,
    private val iconUrl: String,
    private val icon: Int,
    private val iconBitmap: Bitmap?,
    private val iconPosition: IconPosition,
    private val isBadgeInsideBox: Boolean,
    private val showTitle: Boolean,
    private val iconSize: IconSize,
    private val titlePosition: TitlePosition,
    private val titleColor: String,
    private val title: String,
    private val iconDp: Ref.FloatRef,
) : @Composable ColumnScope.() -> Unit {

    /**
     * The class implements the composable ColumnScope function type, so an instance can be passed
     * where Column content is expected. The body reads only the constructor fields, not the
     * columnScope argument.
     */
    @Composable
    override fun invoke(columnScope: ColumnScope) {

        // Despite its name, this modifier adds no padding; it only fills the available size and
        // paints colors.displayViewBrush behind all three children.
        val tilePadding = Modifier
            .fillMaxSize()
            .background(brush = colors.displayViewBrush)
        ConstraintLayout(modifier = tilePadding) {
            // All three references are created on every call, even when their composables are not
            // emitted, so later constraint blocks can name backgroundRef or iconRef without null
            // checks.
            val (backgroundRef, iconRef, titleRef) = createRefs()

            // Background image
            if (showBackground) {
                // Keyed on backgroundPosition, so the constraint block is rebuilt only when the
                // position changes, not on every recomposition.
                val bgConstrainBlock = remember(backgroundPosition) {
                    backgroundConstrainBlock(backgroundPosition)
                }
                // A non-blank URL takes precedence over backgroundBitmap. If the URL is blank and
                // the bitmap is null, nothing is drawn, although showBackground is still true and
                // still affects the icon and title placement below.
                if (backgroundUrl.isNotBlank()) {
                    val context = LocalContext.current
                    // Both cache keys are the URL; the cache policies follow cacheImages
                    val request = if (cacheImages) {
                        ImageRequest.Builder(context)
                            .data(backgroundUrl)
                            .dispatcher(Dispatchers.IO)
                            .memoryCacheKey(backgroundUrl)
                            .diskCacheKey(backgroundUrl)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .build()
                    } else {
                        ImageRequest.Builder(context)
                            .data(backgroundUrl)
                            .dispatcher(Dispatchers.IO)
                            .memoryCacheKey(backgroundUrl)
                            .diskCacheKey(backgroundUrl)
                            .diskCachePolicy(CachePolicy.DISABLED)
                            .memoryCachePolicy(CachePolicy.DISABLED)
                            .build()
                    }
                    // Crop fills the whole constrained area and trims any overflow, so the
                    // background never letterboxes.
                    AsyncImage(
                        model = request,
                        contentDescription = "",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.constrainAs(backgroundRef, bgConstrainBlock)
                    )
                } else if (backgroundBitmap != null) {
                    val backgroundImageModifier = Modifier.constrainAs(backgroundRef, bgConstrainBlock)
                    // The bitmap is handed to Coil as the painter's model rather than drawn
                    // directly, so the bitmap path gets the same Crop drawing as the URL path.
                    val painter = rememberAsyncImagePainter(backgroundBitmap)
                    Image(
                        painter = painter,
                        contentDescription = "",
                        contentScale = ContentScale.Crop,
                        modifier = backgroundImageModifier
                    )
                }
            }

            // Icon layout — four modes:
            //   • isBadgeInsideBox → constrained against the background
            //   • background shown and (backgroundPosition == TOP || showTitle == false) → constrained against the background
            //   • no title → constrained by icon size only
            //   • default → constrained using the icon size setting
            //
            // The icon is shown only when there is an icon source and it is
            // either a standard-position icon or a badge inside the box.
            val hasIcon = iconUrl.isNotBlank() || icon > 0 || iconBitmap != null
            // Worked example: with iconUrl blank, icon 0 and iconBitmap null, hasIcon is false and
            // no icon is drawn. With a source present but iconPosition not STANDARD and
            // isBadgeInsideBox false, the icon is also hidden. In both cases the title falls
            // through to the later branches instead of the icon branch.
            val isBadgeVisible = hasIcon && (isBadgeInsideBox || iconPosition == IconPosition.STANDARD)
            if (isBadgeVisible) {
                // The checks run in priority order. A badge always anchors to the background, even
                // when the title or background flags would pick another block. For example,
                // showBackground true, backgroundPosition not TOP and showTitle false picks the
                // background block, while the same case with showBackground false picks the plain
                // block.
                val iconConstrainBlock = if (isBadgeInsideBox) {
                    badgeIconConstrainBlock(backgroundRef, iconDp)

                } else if (showBackground && (backgroundPosition == BackgroundPosition.TOP || !showTitle)) {
                    backgroundIconConstrainBlock(backgroundRef, iconDp)

                } else if (!showTitle) {
                    plainIconConstrainBlock(iconDp)

                } else {
                    sizedIconConstrainBlock(iconSize, iconDp)
                }
                val iconImageModifier = Modifier.constrainAs(iconRef, iconConstrainBlock)

                // The icon sources are tried in order: URL, then bitmap, then resource id. The
                // else branch is reached only when the URL is blank, so by hasIcon either
                // iconBitmap is non-null or icon is greater than 0 before painterResource runs.
                if (iconUrl.isNotBlank()) {
                    val context = LocalContext.current
                    // Both cache keys are the URL; the cache policies follow cacheImages
                    val request = if (cacheImages) {
                        ImageRequest.Builder(context)
                            .data(iconUrl)
                            .dispatcher(Dispatchers.IO)
                            .memoryCacheKey(iconUrl)
                            .diskCacheKey(iconUrl)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .build()
                    } else {
                        ImageRequest.Builder(context)
                            .data(iconUrl)
                            .dispatcher(Dispatchers.IO)
                            .memoryCacheKey(iconUrl)
                            .diskCacheKey(iconUrl)
                            .diskCachePolicy(CachePolicy.DISABLED)
                            .memoryCachePolicy(CachePolicy.DISABLED)
                            .build()
                    }
                    // Fit keeps the icon's aspect ratio inside its constrained box instead of
                    // cropping it as the background is cropped.
                    AsyncImage(
                        model = request,
                        contentDescription = "",
                        contentScale = ContentScale.Fit,
                        modifier = iconImageModifier
                    )
                } else {
                    val painterResource = if (iconBitmap != null) {
                        rememberAsyncImagePainter(iconBitmap)
                    } else {
                        painterResource(id = icon)
                    }

                    Image(
                        painter = painterResource,
                        contentDescription = "",
                        contentScale = ContentScale.Fit,
                        modifier = iconImageModifier
                    )
                }
            }

            // Section title — placed relative to the top background, beside
            // the visible icon, or by the title position setting.
            if (showTitle) {
                // A top background wins over a visible icon. The remembered blocks are keyed on
                // the references they capture, and iconSize is also a key for the icon block. The
                // centre and default blocks are fixed values, so they need no remember.
                val titleModifier = if (showBackground && backgroundPosition == BackgroundPosition.TOP) {
                    remember(backgroundRef) { titleBelowBackgroundConstrainBlock(backgroundRef) }
                } else if (isBadgeVisible) {
                    // Only constrain the title against iconRef when the icon is shown.
                    remember(iconRef, iconSize) { titleIconConstrainBlock(iconRef, iconSize) }
                } else if (titlePosition == TitlePosition.CENTER) {
                    titleCenterConstrainBlock
                } else {
                    titleDefaultConstrainBlock
                }

                // The title is limited to one line, centred horizontally, and centred vertically
                // within whatever height its constraints give. titleColor is converted by toColor
                // with colors.primaryTextColor passed as the fallback argument.
                AutoSizeText(
                    modifier = Modifier.constrainAs(titleRef, titleModifier).wrapContentHeight(
                        align = Alignment.CenterVertically
                    ),
                    text = title,
                    color = titleColor.toColor(colors.primaryTextColor),
                    fontSize = LocalFontSizes.current.profileItemTitle,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
