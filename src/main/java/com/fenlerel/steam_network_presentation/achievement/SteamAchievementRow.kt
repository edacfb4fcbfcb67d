/*
 * Renders one achievement as a fixed 90dp-high row, with an icon loaded through a Coil image
 * request on the left and a rounded, theme-colored text panel on the right. The panel holds the
 * name on one line and the description on up to two lines. Colors and the corner radius come from
 * composition locals that are read at the top of the function.
 */
package com.fenlerel.steam_network_presentation.achievement

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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

@Composable
fun SteamAchievementRow(modifier: Modifier = Modifier, name: String, description: String, iconUrl: String)
{
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current
    val context = LocalContext.current

    // The icon URL is used as the request data and as both cache keys, so rows that show the same
    // URL reuse one cached image.
    val cacheKey = iconUrl

    // Both caches are enabled and loading runs on the IO dispatcher. The same drawable is set for
    // the loading, error and fallback states.
    val imageRequest = ImageRequest.Builder(context)
        .data(cacheKey)
        .dispatcher(Dispatchers.IO)
        .memoryCacheKey(cacheKey)
        .diskCacheKey(cacheKey)
        .placeholder(R.drawable.no_cover_horizontal_placeholder)
        .error(R.drawable.no_cover_horizontal_placeholder)
        .fallback(R.drawable.no_cover_horizontal_placeholder)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(90.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Filling the row height with Fit scaling lets the icon's width follow its aspect ratio.
        // The empty content description gives accessibility services no label for it.
        AsyncImage(model = imageRequest, contentDescription = "",
            modifier = Modifier
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
                .fillMaxHeight(),
            placeholder = painterResource(R.drawable.no_cover_placeholder),
            error = painterResource(R.drawable.no_cover_placeholder),
            contentScale = ContentScale.Fit
        )

        // weight(1f) gives the panel all width left after the icon and the 10dp gap. Clip comes
        // before background so the fill gets rounded corners, and the padding after them insets
        // the text within the colored area.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
                .background(colors.primaryBackgroundColor)
                .padding(10.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start,
        ) {
            AutoSizeText(
                text = name, fontWeight = FontWeight.Medium, fontSize = 16.sp,
                color = colors.primaryTextColor, maxLines = 1
            )

            // The description's font size can fall between 14sp and 12sp to fit two lines.
            AutoResizeText(text = description, fontSizeRange = FontSizeRange(12.sp, 14.sp),
                color = colors.primaryTextColor, fontWeight = FontWeight.Medium,
                lineHeight = 18.sp, maxLines = 2)
        }
    }
}
