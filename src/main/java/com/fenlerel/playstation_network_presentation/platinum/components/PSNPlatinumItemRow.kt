/*
 * Renders one fixed-height row of a platinum trophy list: an optional leading image, a centred
 * text column and an optional trailing image. Which image goes where depends on the layout type
 * and the platinum flag. The trophy layout puts the platinum badge first and the game icon last,
 * while other layouts lead with the icon and end with the badge. Icon and logo are loaded with
 * Coil and keyed by URL in both memory and disk caches. A title logo shows under the icon, beside
 * the text or in place of the text, depending on which text fields have content.
 */
package com.fenlerel.playstation_network_presentation.platinum.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.areax_user_domain.model.settings.platinum.PSNPlatinumsListLayoutType
import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.playstation_network_presentation.R
import kotlinx.coroutines.Dispatchers
import unnamed.AutoSizeText
import com.fenlerel.core_ui.R as CoreUiR

/**
 * Null and blank strings are treated alike throughout, so an all-blank name, date and rarity hides
 * the text and gives the column to the logo. The click lambda defaults to a no-op, so the row
 * still reacts to taps when no handler is passed.
 */
@Composable
fun PSNPlatinumItemRow(
    layoutType: PSNPlatinumsListLayoutType,
    showBackground: Boolean,
    iconUrl: String?,
    showPlatinum: Boolean,
    logoUrl: String?,
    name: String?,
    date: String?,
    rarity: String?,
    numberOfColumns: Int,
    isLogoSquare: Boolean,
    onClick: () -> Unit = {}
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current
    // True when at least one text field has content. It decides whether the logo may sit under the
    // icon or beside the text, and whether the icon needs a bottom gap for it.
    val showText = !name.isNullOrBlank() || !date.isNullOrBlank() || !rarity.isNullOrBlank()

    // The row is 100dp tall with 10dp padding on every side, which leaves 80dp of height for the
    // images and the column.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .then(
                if (showBackground) {
                    // Background and clickable come before padding, so the rounded backdrop and
                    // the touch target both span the whole row, padding included.
                    Modifier.background(
                        colors.displayViewBrush,
                        RoundedCornerShape(6.dp)
                    )
                } else Modifier
            )
            .clickable { onClick() }
            .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
    ) {
        // Leading slot, first match wins: the platinum badge in the trophy layout, otherwise the
        // icon stack, otherwise a lone logo only when there is text to sit beside.
        if (layoutType == PSNPlatinumsListLayoutType.TROPHY && showPlatinum) {
            Image(
                painterResource(R.drawable.ic_platinum_no_space),
                "",
                modifier = Modifier.fillMaxHeight()
            )
        } else if (!iconUrl.isNullOrBlank()) {
            val context = LocalContext.current

            // The icon fills the height minus a 10dp bottom margin when a logo is shown, and the
            // logo is pinned to the bottom and stretched to the icon's width through its start and
            // end links. Example: 80dp of height gives a 70dp square icon and a 70dp-wide logo. A
            // logo taller than the 10dp gap overlaps the icon's lower edge and is drawn on top,
            // because it is placed later.
            ConstraintLayout(Modifier.fillMaxHeight()) {
                val (icon, logo) = createRefs()

                // Only the icon request has a square placeholder for loading, failure and null
                // data, so a logo that fails to load leaves empty space. Memory and disk keys
                // equal the URL, so the same image in any row is served from the same cache entry.
                AsyncImage(
                    ImageRequest.Builder(context)
                        .data(iconUrl)
                        .dispatcher(Dispatchers.IO)
                        .memoryCacheKey(iconUrl)
                        .diskCacheKey(iconUrl)
                        .placeholder(CoreUiR.drawable.no_cover_square_placeholder)
                        .error(CoreUiR.drawable.no_cover_square_placeholder)
                        .fallback(CoreUiR.drawable.no_cover_square_placeholder)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .build(),
                    "",
                    Modifier
                        .constrainAs(icon) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            height = Dimension.fillToConstraints
                            bottom.linkTo(
                                parent.bottom,
                                margin = if (!logoUrl.isNullOrBlank() && showText) 10.dp else 0.dp
                            )
                        }
                        .aspectRatio(1f, true)
                        .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                    contentScale = ContentScale.Fit
                )

                if (!logoUrl.isNullOrBlank() && showText) {
                    AsyncImage(
                        ImageRequest.Builder(context)
                            .data(logoUrl)
                            .dispatcher(Dispatchers.IO)
                            .memoryCacheKey(logoUrl)
                            .diskCacheKey(logoUrl)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .build(),
                        "",
                        Modifier
                            .constrainAs(logo) {
                                start.linkTo(icon.start)
                                end.linkTo(icon.end)
                                bottom.linkTo(parent.bottom)
                                width = Dimension.fillToConstraints
                            }
                            .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        } else if (showText && !logoUrl.isNullOrBlank()) {
            // This logo takes weight 1 like the text column, so the two split evenly the width
            // left after any trailing badge. Example: 340dp of inner width with no trailing item
            // gives each 170dp.
            val context = LocalContext.current
            AsyncImage(
                ImageRequest.Builder(context)
                    .data(logoUrl)
                    .dispatcher(Dispatchers.IO)
                    .memoryCacheKey(logoUrl)
                    .diskCacheKey(logoUrl)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .build(),
                "",
                Modifier
                    .fillMaxHeight()
                    .weight(1f, true)
                    .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                contentScale = ContentScale.Fit
            )
        }

        // Weight 1 lets the column take whatever width the fixed-size images leave. Its content is
        // centred both ways.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .weight(1f, true)
                .fillMaxHeight()
                .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
        ) {
            // Same test as showText. When it fails, the column shows the logo instead of text.
            if (!name.isNullOrBlank() || !date.isNullOrBlank() || !rarity.isNullOrBlank()) {
                if (!name.isNullOrBlank()) {
                    // The name gets a fixed 36dp box and shrinks between 14sp and 11sp to fit it.
                    // At default font scale two 17sp lines fit, and wrapContentHeight centres
                    // shorter text inside the box.
                    AutoResizeText(
                        name,
                        fontSizeRange = FontSizeRange(11.sp, 14.sp),
                        color = colors.primaryTextColor,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = 17.sp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(36.dp)
                            .padding(start = 10.dp, end = 10.dp)
                            .wrapContentHeight(Alignment.CenterVertically)
                    )
                }

                // Date and rarity are each one line at 12sp in the secondary colour. The nested
                // spacer adds 5dp only when both are present, so a lone line gets no stray gap.
                if (!date.isNullOrBlank()) {
                    AutoSizeText(
                        text = date,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        color = colors.secondaryTextColor,
                        maxLines = 1,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp, end = 10.dp)
                    )

                    if (!rarity.isNullOrBlank()) {
                        Spacer(Modifier.height(5.dp))
                    }
                }

                if (!rarity.isNullOrBlank()) {
                    AutoSizeText(
                        text = rarity,
                        color = colors.secondaryTextColor,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp, end = 10.dp)
                    )

                }
            } else {
                // Reached only when every text field is blank. The leading logo branch and both
                // icon stacks need showText to draw the logo, so this is the one place the logo
                // appears in that case.
                if (!logoUrl.isNullOrBlank()) {
                    val context = LocalContext.current
                    AsyncImage(
                        ImageRequest.Builder(context)
                            .data(logoUrl)
                            .dispatcher(Dispatchers.IO)
                            .memoryCacheKey(logoUrl)
                            .diskCacheKey(logoUrl)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .build(),
                        "",
                        Modifier.clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }

        // In the trophy layout the platinum badge leads, so the game art goes on the trailing side
        if (layoutType == PSNPlatinumsListLayoutType.TROPHY && showPlatinum && !iconUrl.isNullOrBlank()) {
            val context = LocalContext.current

            // This stack and the leading one exclude each other: the leading stack runs only when
            // the badge condition fails, and this one only when it holds. A row therefore never
            // shows the icon twice. Sizes, margins and cache keys match the leading copy.
            ConstraintLayout(Modifier.fillMaxHeight()) {
                val (icon, logo) = createRefs()

                AsyncImage(
                    ImageRequest.Builder(context)
                        .data(iconUrl)
                        .dispatcher(Dispatchers.IO)
                        .memoryCacheKey(iconUrl)
                        .diskCacheKey(iconUrl)
                        .placeholder(CoreUiR.drawable.no_cover_square_placeholder)
                        .error(CoreUiR.drawable.no_cover_square_placeholder)
                        .fallback(CoreUiR.drawable.no_cover_square_placeholder)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .build(),
                    "",
                    Modifier
                        .constrainAs(icon) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            height = Dimension.fillToConstraints
                            bottom.linkTo(
                                parent.bottom,
                                margin = if (!logoUrl.isNullOrBlank() && showText) 10.dp else 0.dp
                            )
                        }
                        .aspectRatio(1f, true)
                        .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                    contentScale = ContentScale.Fit
                )

                if (!logoUrl.isNullOrBlank() && showText) {
                    AsyncImage(
                        ImageRequest.Builder(context)
                            .data(logoUrl)
                            .dispatcher(Dispatchers.IO)
                            .memoryCacheKey(logoUrl)
                            .diskCacheKey(logoUrl)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .build(),
                        "",
                        Modifier
                            .constrainAs(logo) {
                                start.linkTo(icon.start)
                                end.linkTo(icon.end)
                                bottom.linkTo(parent.bottom)
                                width = Dimension.fillToConstraints
                            }
                            .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        } else if (layoutType != PSNPlatinumsListLayoutType.TROPHY && showPlatinum) {
            // Non-trophy layouts put the badge at the end. In the trophy layout with the badge but
            // no icon URL, neither trailing branch runs and the row ends at the text column.
            Image(
                painterResource(R.drawable.ic_platinum_no_space),
                "",
                modifier = Modifier.fillMaxHeight()
            )
        }
    }
}
