/*
 * Draws one clickable tile for a platinum trophy entry: an optional platinum badge, a row holding
 * a game icon and logo loaded through Coil, then the name, date and rarity stacked and centred.
 * Each part is drawn only when its flag is set or its string is non-null and non-blank. The 10 dp
 * spacers are placed only between parts that are both drawn, so missing fields collapse without
 * leaving gaps. numberOfColumns chooses the height of the image row, and the whole column forwards
 * taps to onClick.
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

import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.fenlerel.core_ui.R as CoreUiR
import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.playstation_network_presentation.R

import kotlinx.coroutines.Dispatchers

import unnamed.AutoSizeText

/**
 * Nullable strings and blank strings are handled the same way throughout, and either one hides the
 * matching element and its spacing.
 */
@Composable
fun PSNPlatinumItemTrophyColumn(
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
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    // The background and the click handler are applied before the top padding, so the 10 dp top
    // inset is both painted and tappable.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (showBackground)  Modifier.background(brush = colors.displayViewBrush, shape = RoundedCornerShape(6.dp))
                else Modifier)
            .clickable { onClick() }
            .padding(top = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The badge takes 45% of the tile width and keeps its own aspect ratio for height.
        if (showPlatinum) {
            Image(
                painter = painterResource(R.drawable.ic_platinum_no_space),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(.45f)
            )
        }
        // The image row appears when at least one of the two URLs is usable. The 5 dp spacer only
        // separates it from a badge drawn above.
        if (!logoUrl.isNullOrBlank() || !iconUrl.isNullOrBlank()) {
            if (showPlatinum) {
                Spacer(Modifier.height(5.dp))
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(when(numberOfColumns) {
                        // Narrower grids get shorter rows. Three columns give 50 dp, two give 70
                        // dp, and any other count, such as one or four, falls back to 30 dp.
                        3 -> 50.dp
                        2 -> 70.dp
                        else -> 30.dp
                    })
                    .padding(start = 10.dp, end = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (iconUrl.isNullOrBlank()) {
                    // NO-OP
                } else {
                    // The icon fills the row height and matchHeightConstraintsFirst makes it
                    // square from that height, so a three-column tile gets a 50 by 50 dp icon. The
                    // URL serves as both the memory and disk cache key, so repeated tiles with the
                    // same URL reuse the cached image. The square placeholder covers loading,
                    // failure and null data.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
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
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxHeight()
                            .aspectRatio(ratio = 1f, matchHeightConstraintsFirst = true)
                            .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                        contentScale = ContentScale.Fit
                    )
                }
                if (logoUrl.isNullOrBlank()) {
                    // NO-OP
                } else {
                    // The logo has no size modifier and no placeholder. It takes whatever width is
                    // left after the icon and the 10 dp gap, scaled to fit.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(logoUrl)
                            .dispatcher(Dispatchers.IO)
                            .memoryCacheKey(logoUrl)
                            .diskCacheKey(logoUrl)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
        // A gap before the details is needed only when there is no name, some date or rarity
        // follows, and something is drawn above. For example, a badge with a date and no name gets
        // a spacer here, while a tile with no badge and no images gets none.
        if ((name.isNullOrBlank() && (!date.isNullOrBlank() || !rarity.isNullOrBlank()))) {
            if (!showPlatinum) {
                if (iconUrl.isNullOrBlank() && logoUrl.isNullOrBlank()) {
                    // NO-OP
                } else {
                    Spacer(Modifier.height(10.dp))
                }
            } else {
                Spacer(Modifier.height(10.dp))
            }
        }
        if (!name.isNullOrBlank())  {
            // The name sits in a fixed 36 dp box, and its font shrinks from 14 sp toward 11 sp to
            // fit. wrapContentHeight centres the text vertically inside that box.
            AutoResizeText(
                name,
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
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp
            )
            // A spacer follows the name only when a date or a rarity comes next.
            if (date.isNullOrBlank()) {
                if (!rarity.isNullOrBlank()) {
                    Spacer(Modifier.height(10.dp))
                }
            } else {
                Spacer(Modifier.height(10.dp))
            }
        }
        if (!date.isNullOrBlank()) {
            // The date is limited to a single centred line.
            AutoSizeText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp),
                text = date,
                color = colors.secondaryTextColor,
                fontSize = 12.sp,
                maxLines = 1,
                textAlign = TextAlign.Center
            )
            // Separates the date from the rarity only when both are present.
            if (!rarity.isNullOrBlank()) {
                Spacer(Modifier.height(10.dp))
            }
        }
        if (!rarity.isNullOrBlank()) {
            AutoSizeText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp),
                text = rarity,
                color = colors.secondaryTextColor,
                fontSize = 12.sp,
                maxLines = 1,
                textAlign = TextAlign.Center
            )
        }
        // A bottom gap is added whenever a date or rarity is shown, or when there is no name. A
        // tile with only a name ends on its 36 dp box and gets no gap here, while a badge-only
        // tile gets 10 dp here.
        if ((name.isNullOrBlank() || !date.isNullOrBlank() || !rarity.isNullOrBlank())) {
            Spacer(Modifier.height(10.dp))
        }
    }
}
