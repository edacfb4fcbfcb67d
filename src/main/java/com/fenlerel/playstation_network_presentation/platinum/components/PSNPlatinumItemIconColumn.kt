/*
 * Draws one clickable cell of a platinum list or grid: an optional square cover image, a bottom
 * row with a platinum badge and/or a logo, and then centered name, date and rarity lines. The
 * cover, a spacer and the row share a ConstraintLayout, so the spacer adds height under the cover
 * for the bottom-pinned row. Margins, spacer height and square-logo width shrink as
 * numberOfColumns grows. Each image and text block is skipped when its string is null or blank.
 * Each spacer between text blocks appears only when the blocks on both sides are shown.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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

import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.playstation_network_presentation.R

import kotlinx.coroutines.Dispatchers

import unnamed.AutoSizeText

/**
 * Null and blank strings are treated the same throughout, so an empty name hides its block just as
 * a missing one does. onClick covers the whole column, including spacers and padding.
 */
@Composable
fun PSNPlatinumItemIconColumn(
    showBackground: Boolean,
    iconUrl: String?,
    showPlatinum: Boolean,
    logoUrl: String?,
    name: String?,
    date: String?,
    rarity: String?,
    numberOfColumns: Int,
    isLogoSquare: Boolean,
    onClick: () -> Unit
) {
    // Colours and dimensions are read from composition locals, so the cell follows whichever theme
    // provider wraps it.
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .let {
                // The rounded brush background is added only when showBackground is true.
                // Otherwise the modifier passes through unchanged to clickable.
                if (showBackground) {
                    it.background(brush = colors.displayViewBrush, shape = RoundedCornerShape(6.dp))
                } else {
                    it
                }
            }
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {

            // Icon and spacer are constrained only when iconUrl is present. The row is always
            // placed.
            val (icon,  spacer, row) = createRefs()

            // Without an icon URL, neither the cover nor its spacer is composed. The row is then
            // left alone, pinned 10.dp above the layout's bottom.
            if (iconUrl.isNullOrBlank().not()) {

                // The URL serves as both the memory and disk cache key, so cells showing the same
                // address reuse one cached image. The same placeholder covers loading, failure and
                // a null model.
                AsyncImage(
                    model = ImageRequest
                        .Builder(LocalContext.current)
                        .data(iconUrl)
                        .dispatcher(Dispatchers.IO)
                        .memoryCacheKey(iconUrl)
                        .diskCacheKey(iconUrl)
                        .placeholder(com.fenlerel.core_ui.R.drawable.no_cover_square_placeholder)
                        .error(com.fenlerel.core_ui.R.drawable.no_cover_square_placeholder)
                        .fallback(com.fenlerel.core_ui.R.drawable.no_cover_square_placeholder)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .constrainAs(icon) {
                            top.linkTo(parent.top, 10.dp)
                            // For example, with 3 columns the cover has 15.dp on each side, and
                            // with 4 or more it has 10.dp because the cells are narrower.
                            start.linkTo(parent.start, if (numberOfColumns < 4) 15.dp else 10.dp)
                            end.linkTo(parent.end, if (numberOfColumns < 4) 15.dp else 10.dp)
                            // fillToConstraints together with aspectRatio(1f) makes the cover a
                            // square whose side is the parent width minus both side margins.
                            width = Dimension.fillToConstraints
                        }
                        .fillMaxWidth()
                        .aspectRatio(1f, true)
                        .clip(shape = RoundedCornerShape(dimens.gameCoverCornerRadius)),
                    contentScale = ContentScale.Fit
                )

                Spacer(
                    modifier = Modifier.constrainAs(spacer) {
                        top.linkTo(icon.bottom)
                        start.linkTo(icon.start)
                        end.linkTo(icon.end)
                        // The gap under the cover is larger when the row will show something:
                        // 30.dp below 4 columns, otherwise 20.dp. It is only 10.dp when there is
                        // neither a badge nor a logo.
                        height = if (showPlatinum || logoUrl.isNullOrBlank().not()) {
                            Dimension.value(if (numberOfColumns < 4) 30.dp else 20.dp)
                        } else {
                            Dimension.value(10.dp)
                        }
                    }
                )
            }

            // The row links only to the parent's bottom and sides, not to the spacer. It therefore
            // sits within the height the spacer adds under the cover, rather than being chained
            // strictly below it.
            Row(
                modifier = Modifier.constrainAs(row) {
                    bottom.linkTo(parent.bottom, margin = 10.dp)
                    start.linkTo(parent.start, margin = 5.dp)
                    end.linkTo(parent.end, margin = 5.dp)
                    width = Dimension.fillToConstraints
                },
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = if (showPlatinum) Arrangement.Start else Arrangement.Center
            ) {
                if (showPlatinum) {
                    // The badge takes 34% of the row's width, and the logo uses what remains.
                    Image(
                        painter = painterResource(id = R.drawable.ic_platinum_no_space),
                        contentDescription = "",
                        modifier = Modifier.fillMaxWidth(0.34f)
                    )
                }

                if (logoUrl.isNullOrBlank().not()) {
                    AsyncImage(
                        model = ImageRequest
                            .Builder(LocalContext.current)
                            .data(logoUrl)
                            .dispatcher(Dispatchers.IO)
                            .memoryCacheKey(logoUrl)
                            .diskCacheKey(logoUrl)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .let {
                                // Only square logos get a fixed width: 70.dp for 2 columns, 60.dp
                                // for 3, and 50.dp for any other count, including 1. Non-square
                                // logos keep the unmodified modifier.
                                if (isLogoSquare) {
                                    it.width(
                                        when(numberOfColumns) {
                                            2 -> 70.dp
                                            3 -> 60.dp
                                            else -> 50.dp
                                        }
                                    )
                                } else {
                                    it
                                }
                            }
                            .clip(shape = RoundedCornerShape(dimens.gameCoverCornerRadius)),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }

        // The name gets a fixed 36.dp block, so neighbouring cells line up even when their names
        // wrap differently. The font size is bounded between 11.sp and 14.sp, and the text is
        // centered vertically in the block.
        if (name.isNullOrBlank().not()) {
            AutoResizeText(
                text = name!!,
                fontSizeRange = FontSizeRange(11.sp, 14.sp),
                color = colors.primaryTextColor,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Medium,
                lineHeight = 17.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .padding(start = 10.dp, end = 10.dp)
                    .wrapContentHeight(Alignment.CenterVertically)
            )

            // A 10.dp gap follows the name only when a date or rarity line comes after it, so no
            // dangling space is left beneath a lone name.
            if (date.isNullOrBlank().not() || rarity.isNullOrBlank().not()) {
                Spacer(modifier = Modifier.height(10.dp))
            }
        }

        if (date.isNullOrBlank().not()) {
            AutoSizeText(
                text = date!!,
                fontSize = 12.sp,
                maxLines = 1,
                color = colors.secondaryTextColor,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp)
            )
            // The same rule applies between date and rarity: the gap exists only when both lines
            // are shown.
            if (rarity.isNullOrBlank().not()) {
                Spacer(modifier = Modifier.height(10.dp))
            }
        }

        if (rarity.isNullOrBlank().not()) {
            AutoSizeText(
                text = rarity!!,
                fontSize = 12.sp,
                maxLines = 1,
                color = colors.secondaryTextColor,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp)
            )
        }

        // A final 10.dp bottom gap is added whenever any text line is shown. With no text, the
        // column ends at the ConstraintLayout's own 10.dp bottom margin.
        if (name.isNullOrBlank().not() ||
            date.isNullOrBlank().not() ||
            rarity.isNullOrBlank().not()
        ) {
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
