/*
 * Draws one row of a favourites list: a rank label, a tinted icon, and a clickable card holding
 * the game name and its cover art. The cover is loaded with Coil through an ImageRequest that uses
 * the URL as both its memory and disk cache key, and shows a placeholder drawable while loading or
 * on error. The outer row is fixed at 100dp tall. The card takes whatever width the fixed-width
 * label, icon and spacers leave. Dimensions and theme colours come from composition locals, so the
 * row must be composed inside a tree that provides them.
 */
package com.fenlerel.profile_presentation.favourites

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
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
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import kotlinx.coroutines.Dispatchers
import unnamed.AutoSizeText

/**
 * The same tint colours both the rank text and the icon. Only the card responds to onClick; the
 * label and icon around it do not.
 */
@Composable
internal fun FavouriteGameRow(
    modifier: Modifier = Modifier,
    name: String,
    imageUrl: String,
    position: String,
    @DrawableRes positionResId: Int,
    tint: Color,
    onClick: () -> Unit
) {
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    // The URL is used as both cache keys, so a cover already fetched for one row is reused from
    // memory or disk for any row with the same URL.
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .dispatcher(Dispatchers.IO)
        .memoryCacheKey(imageUrl)
        .diskCacheKey(imageUrl)
        .placeholder(R.drawable.no_cover_placeholder)
        .error(R.drawable.no_cover_placeholder)
        .fallback(R.drawable.no_cover_placeholder)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()

    // The caller's modifier is applied before the width and height, so the fixed 100dp height
    // takes effect after anything the caller sets.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(100.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(modifier = Modifier.width(5.dp))
        // With a fixed 30dp width and end alignment, the labels of every row line up against the
        // icon whatever their length.
        AutoSizeText(
            modifier = Modifier
                .width(30.dp),
            text = position,
            color = tint,
            fontSize = 16.sp,
            maxLines = 1,
            textAlign = TextAlign.End
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Stretched to the row's height, so the icon's size follows the 100dp row rather than the
        // drawable's own size.
        Icon(
            modifier = Modifier
                .fillMaxHeight(),
            painter = painterResource(id = positionResId),
            tint = tint,
            contentDescription = ""
        )
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) gives the card all width left after the fixed items. The 5dp vertical padding
        // leaves it 90dp tall.
        Card(
            onClick = onClick,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 5.dp),
            shape = RoundedCornerShape(dimens.listGameCornerRadius)
        ) {
            // Inside the 90dp card, the 10dp top and bottom padding leave 70dp for the name and
            // cover.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush = colors.displayViewBrush)
                    .padding(start = 20.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row measures the unweighted cover first, so the name gets only the width the
                // cover leaves. It is fitted between 12sp and 15sp over at most three lines, and
                // centred vertically in the full height.
                AutoResizeText(
                    text = name,
                    fontSizeRange = FontSizeRange(
                        min = 12.sp,
                        max = 15.sp
                    ),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(vertical = 2.dp)
                        .wrapContentHeight(align = Alignment.CenterVertically),
                    color = colors.primaryTextColor,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    lineHeight = 22.sp,
                    maxLines = 3
                )
                Spacer(modifier = Modifier.width(10.dp))
                // The shadow comes before the clip and uses the same corner radius, so the shadow
                // follows the rounded cover. The placeholder and error painters here are set
                // alongside the ones in the request.
                AsyncImage(
                    modifier = Modifier
                        .fillMaxHeight()
                        .shadow(
                            elevation = 4.dp,
                            shape = RoundedCornerShape(dimens.gameCoverCornerRadius)
                        )
                        .clip(shape = RoundedCornerShape(dimens.gameCoverCornerRadius)),
                    model = request,
                    contentScale = ContentScale.Fit,
                    placeholder = painterResource(id = R.drawable.no_cover_placeholder),
                    error = painterResource(id = R.drawable.no_cover_placeholder),
                    contentDescription = ""
                )
            }
        }
        // Matches the 10dp gap before the card, so the card has the same space on its right.
        Spacer(modifier = Modifier.width(10.dp))
    }
}
