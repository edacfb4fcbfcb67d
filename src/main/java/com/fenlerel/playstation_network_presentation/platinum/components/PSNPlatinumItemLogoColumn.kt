/*
 * Draws one clickable grid cell for a PSN platinum entry: artwork at the top, then optional name,
 * date and rarity lines, centred. The artwork has two layouts. When no platinum badge is wanted
 * and both icon and logo URLs are set, a ConstraintLayout overlaps the logo on the icon, sized by
 * numberOfColumns. Otherwise a Row puts the badge and/or icon in a left column and the logo to
 * their right. Blank strings count as absent throughout, and 10dp spacers go only between parts
 * that are actually drawn.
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
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import kotlinx.coroutines.Dispatchers
import unnamed.AutoSizeText

/**
 * numberOfColumns matters only in the overlapped layout: 2 and 3 pick larger image heights, and
 * any other value, including 1 or 0, takes the smallest.
 */
@Composable
fun PSNPlatinumItemLogoColumn(
    showBackground: Boolean,
    iconUrl: String?,
    showPlatinum: Boolean,
    logoUrl: String?,
    name: String?,
    date: String?,
    rarity: String?,
    numberOfColumns: Int,
    isLogoSquare: Boolean,
    onClick: () -> Unit,
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current
    // Background comes first so it sits behind everything. Clickable comes before padding, so the
    // 10dp padded edge is tappable too. There is no bottom padding; the spacer at the end of the
    // column plays that role.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if(showBackground) Modifier.background(
                    brush = colors.displayViewBrush,
                    shape = RoundedCornerShape(6.dp)
                ) else Modifier
            )
            .clickable { onClick() }
            .padding(start = 10.dp, top = 10.dp, end = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With showPlatinum true, this falls to the Row branch even when both URLs are present, so
        // the badge is never drawn in the overlapped layout.
        if(!showPlatinum && !iconUrl.isNullOrBlank() && !logoUrl.isNullOrBlank()) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                val (iconRef, logoRef) = createRefs()

                // The icon request is keyed in both caches by its URL, so cells sharing a URL
                // share entries. The square placeholder shows while loading, on error and for a
                // null model.
                AsyncImage(
                    model = ImageRequest
                        .Builder(LocalContext.current)
                        .data(iconUrl)
                        .dispatcher(Dispatchers.IO)
                        .memoryCacheKey(iconUrl)
                        .diskCacheKey(iconUrl)
                        .placeholder(R.drawable.no_cover_square_placeholder)
                        .error(R.drawable.no_cover_square_placeholder)
                        .fallback(R.drawable.no_cover_square_placeholder)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .build(),
                    contentDescription = "",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .constrainAs(iconRef) {
                            // The height below is fixed, and aspectRatio(1f, true) derives width
                            // from height, so the icon is square; with 2 columns it is 70dp by
                            // 70dp.
                            start.linkTo(parent.start, 10.dp)
                            top.linkTo(parent.top)
                            height = Dimension.value(
                                when {
                                    numberOfColumns == 2 -> 70.dp
                                    numberOfColumns == 3 -> 60.dp
                                    else -> 50.dp
                                }
                            )
                        }
                        .aspectRatio(1f, true)
                        .clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
                )

                // This request sets no placeholder, error or fallback, so the logo area stays
                // empty while loading or when loading fails.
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
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .constrainAs(logoRef) {
                            // The -20dp margins ask for the logo to start 20dp before the icon's
                            // end and to sit 20dp below the icon's bottom edge, so the two images
                            // overlap.
                            start.linkTo(iconRef.end, (-20).dp)
                            bottom.linkTo(iconRef.bottom, (-20).dp)
                            end.linkTo(parent.end, 10.dp)
                            // Width stretches from that start link to 10dp short of the parent's
                            // end, and ContentScale.Fit keeps the logo's proportions inside it.
                            width = Dimension.fillToConstraints
                            // Each logo height is 10dp less than the icon height for the same
                            // column count: 60 against 70, 50 against 60, 40 against 50.
                            height = Dimension.value(
                                when {
                                    numberOfColumns == 2 -> {
                                        60.dp
                                    }
                                    numberOfColumns == 3 -> 50.dp
                                    else -> 40.dp
                                }
                            )
                        }
                        .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                )
            }
        } else {
            // Reached when showPlatinum is true, or when the icon or the logo URL is blank. Any
            // piece whose condition fails is simply left out of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showPlatinum || !iconUrl.isNullOrBlank()) {
                    // The fraction is of the row's width: 0.3 leaves room for a logo beside it,
                    // and 0.6 applies when no logo follows.
                    Column(
                        modifier = Modifier.fillMaxWidth(
                            if (!logoUrl.isNullOrBlank()) .3f else .6f
                        ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        if (showPlatinum) {
                            Image(
                                painter = painterResource(id = com.fenlerel.playstation_network_presentation.R.drawable.ic_platinum_no_space),
                                contentDescription = ""
                            )
                        }

                        if (!iconUrl.isNullOrBlank()) {
                            // The gap is added only when the badge sits above the icon, so a lone
                            // icon starts at the top of the column.
                            if (showPlatinum)
                                Spacer(modifier = Modifier.height(10.dp))

                            AsyncImage(
                                model = ImageRequest
                                    .Builder(LocalContext.current)
                                    .data(iconUrl)
                                    .dispatcher(Dispatchers.IO)
                                    .memoryCacheKey(iconUrl)
                                    .diskCacheKey(iconUrl)
                                    .placeholder(R.drawable.no_cover_square_placeholder)
                                    .error(R.drawable.no_cover_square_placeholder)
                                    .fallback(R.drawable.no_cover_square_placeholder)
                                    .diskCachePolicy(CachePolicy.ENABLED)
                                    .memoryCachePolicy(CachePolicy.ENABLED)
                                    .build(),
                                contentDescription = "",
                                contentScale = ContentScale.Fit,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1f, true)
                                    .clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
                            )
                        }
                    }
                }

                // The logo is measured after the left column, so it only gets the width that
                // column left over, minus this 10dp gap.
                if (!logoUrl.isNullOrBlank()) {
                    Spacer(modifier = Modifier.width(10.dp))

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
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
                    )
                }
            }
        }

        // Adds a gap above the date or rarity only when there is no name and something was drawn
        // above, that is the badge, the icon or the logo. With all three absent the text starts
        // right under the top padding.
        if (name.isNullOrBlank() && (!date.isNullOrBlank() || !rarity.isNullOrBlank())) {
            if (!showPlatinum) {
                if(iconUrl.isNullOrBlank()) {
                    if(!logoUrl.isNullOrBlank()) {
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                } else {
                    Spacer(modifier = Modifier.height(10.dp))
                }
            } else {
                Spacer(modifier = Modifier.height(10.dp))
            }
        }

        if (!name.isNullOrBlank()) {
            // The fixed 36dp height keeps the text block the same size for one or two lines.
            // wrapContentHeight centres the text inside that box, and AutoResizeText works between
            // 11sp and 14sp.
            AutoResizeText(
                text = name,
                fontSizeRange = FontSizeRange(
                    min = 11.sp,
                    max = 14.sp,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .padding(start = 10.dp, end = 10.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = colors.primaryTextColor,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Medium,
                lineHeight = 17.sp
            )

            // A gap follows the name only when a date or rarity line comes next.
            if (date.isNullOrBlank()) {
                if (!rarity.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(10.dp))
                }
            } else {
                Spacer(modifier = Modifier.height(10.dp))
            }
        }

        if (!date.isNullOrBlank()) {
            // The date is a single line at 12sp in the secondary text colour, padded 10dp on each
            // side.
            AutoSizeText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp),
                text = date,
                color = colors.secondaryTextColor,

                textAlign = TextAlign.Center,
                fontSize = 12.sp,
                maxLines = 1
            )

            // Separates the date from the rarity line only when both are shown.
            if (!rarity.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(10.dp))
            }
        }

        if (!rarity.isNullOrBlank()) {
            // The rarity line uses the same single-line, 12sp styling as the date.
            AutoSizeText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp),
                text = rarity,
                color = colors.secondaryTextColor,
                textAlign = TextAlign.Center,
                fontSize = 12.sp,
                maxLines = 1
            )
        }

        // Bottom Spacer
        if((name.isNullOrBlank() || (!date.isNullOrBlank() || !rarity.isNullOrBlank()))) {
            // Skipped only when a name is shown and both date and rarity are blank. For example,
            // name "X" with no date or rarity ends at the name's 36dp box, while an entirely empty
            // cell still gets this 10dp bottom gap.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
