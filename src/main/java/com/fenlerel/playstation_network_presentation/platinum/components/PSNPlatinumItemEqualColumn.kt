/*
 * Renders one platinum entry as a centered, clickable vertical card. The card has an optional
 * header row with a platinum badge and a square icon, then an optional logo, then name, date and
 * rarity text. Each part appears only when its flag is set or its string is non-blank.
 * numberOfColumns sets the header and logo heights, so the images shrink as the grid gets more
 * columns. The 10dp spacers have conditions that depend on which neighbours are shown, so gaps sit
 * only between visible parts. Both images load through Coil, with memory and disk cache keys set
 * to the URL.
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

@Composable
fun PSNPlatinumItemEqualColumn(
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
    val context = LocalContext.current

    // Order matters: background, then clickable, then padding, so the tap area and the rounded
    // background both include the 10dp top padding. The empty Modifier in the else branch leaves
    // the chain unchanged when showBackground is false.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (showBackground) {
                    Modifier.background(
                        brush = colors.displayViewBrush,
                        shape = RoundedCornerShape(6.dp)
                    )
                } else {
                    Modifier
                }
            )
            .clickable { onClick() }
            .padding(top = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Null and blank URLs are treated alike. The header row exists only if the badge or a
        // usable icon will fill it, so an empty card does not reserve 40–80dp of height.
        if (showPlatinum || iconUrl.isNullOrBlank().not()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        when (numberOfColumns) {
                            2 -> 80.dp
                            3 -> 60.dp
                            else -> 40.dp
                        }
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showPlatinum) {
                    Image(
                        painter = painterResource(
                            R.drawable.ic_platinum_no_space
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxHeight()
                    )
                }
                if (iconUrl.isNullOrBlank().not()) {
                    // This spacer goes only between the badge and the icon, so a lone icon or a
                    // lone badge stays centered.
                    if (showPlatinum) {
                        Spacer(
                            Modifier.width(10.dp)
                        )
                    }
                    // The placeholder, error and fallback all use the same square drawable, so a
                    // failed or pending load keeps the square slot. Items that share an iconUrl
                    // share cache entries.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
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
                            .fillMaxHeight()
                            .aspectRatio(1f, false)
                            .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                        contentScale = ContentScale.Fit
                    )
                }
            }

            // This gap sits inside the header branch, so it appears only when there is both a
            // header and a logo below it.
            if (logoUrl.isNullOrBlank().not()) {
                Spacer(
                    Modifier.height(10.dp)
                )
            }
        }
        if (logoUrl.isNullOrBlank().not()) {
            // Only the logo's height is fixed: 80dp for 2 columns, 65dp for 3, 50dp otherwise. Its
            // width follows the image, which is scaled with Fit. It has no placeholder, so nothing
            // shows in that space until the load finishes.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(logoUrl)
                    .dispatcher(Dispatchers.IO)
                    .memoryCacheKey(logoUrl)
                    .diskCacheKey(logoUrl)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .height(
                        when (numberOfColumns) {
                            2 -> 80.dp
                            3 -> 65.dp
                            else -> 50.dp
                        }
                    )
                    .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                contentScale = ContentScale.Fit
            )
        }
        if (!name.isNullOrBlank()) {
            // The name always takes a fixed 36dp box, and its font shrinks between 14sp and 11sp
            // to fit. wrapContentHeight centers the text vertically, so cards in a row stay
            // aligned whatever the name length.
            AutoResizeText(
                text = name,
                fontSizeRange = FontSizeRange(11.sp, 14.sp),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .padding(horizontal = 10.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = colors.primaryTextColor,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp
            )
            if (date.isNullOrBlank().not() || rarity.isNullOrBlank().not()) {
                Spacer(
                    Modifier.height(10.dp)
                )
            }
        }
        // Without a name, date or rarity would touch the visual above them, so a gap is added when
        // the badge, icon or logo is shown. If none of those is shown, the text starts right after
        // the 10dp top padding.
        if (name.isNullOrBlank() && (date.isNullOrBlank().not() || rarity.isNullOrBlank().not())) {
            if (showPlatinum) {
                Spacer(
                    Modifier.height(10.dp)
                )
            } else if (iconUrl.isNullOrBlank().not() || logoUrl.isNullOrBlank().not()) {
                Spacer(
                    Modifier.height(10.dp)
                )
            }
        }
        // The date is limited to one line at 12sp. AutoSizeText is left to fit it to the padded
        // width.
        if (!date.isNullOrBlank()) {
            AutoSizeText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                text = date,
                color = colors.secondaryTextColor,
                fontSize = 12.sp,
                maxLines = 1,
                textAlign = TextAlign.Center
            )
            // This spacer goes only between date and rarity. If the date is missing, the gap
            // before the rarity comes from the name branch or the no-name branch above.
            if (rarity.isNullOrBlank().not()) {
                Spacer(
                    Modifier.height(10.dp)
                )
            }
        }
        if (!rarity.isNullOrBlank()) {
            AutoSizeText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                text = rarity,
                color = colors.secondaryTextColor,
                fontSize = 12.sp,
                maxLines = 1,
                textAlign = TextAlign.Center
            )
        }
        // Adds bottom breathing room. The only case without it is a name with neither date nor
        // rarity, for example name "X" with date and rarity null, where the 36dp name box closes
        // the card.
        if (name.isNullOrBlank() || date.isNullOrBlank().not() || rarity.isNullOrBlank().not()) {
            Spacer(
                Modifier.height(10.dp)
            )
        }
    }
}
