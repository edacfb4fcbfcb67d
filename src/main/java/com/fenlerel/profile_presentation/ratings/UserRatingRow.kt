/*
 * Draws one row of a ranking list: a position label with an icon from positionResId, a card
 * holding a cover image and the name, and a circular rating badge. The card and the badge both
 * call the same onClick, so tapping either has the same effect. The cover is loaded by Coil from
 * imageUrl and shows one shared placeholder drawable while it loads and if it fails. Fixed-width
 * pieces sit around the card, which takes whatever width is left.
 */
package com.fenlerel.profile_presentation.ratings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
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

@Composable
fun UserRatingRow(
    modifier: Modifier = Modifier,
    name: String,
    position: String,
    imageUrl: String,
    rating: String,
    positionResId: Int,
    onClick: () -> Unit
) {
    val colors = LocalAreaXColors.current
    val dimen = LocalDimens.current

    val context = LocalContext.current

    // imageUrl is both the memory and the disk cache key, so rows with the same URL reuse one
    // cached image. The placeholder, error and fallback cases all show the same drawable.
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

    // The fixed 100.dp height is what the fillMaxHeight children (icon, card content, cover)
    // stretch to.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(100.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(5.dp))

        // Right-aligned in a fixed 30.dp slot so that position labels of different lengths line up
        // against the icon.
        AutoSizeText(
            modifier = Modifier
                .width(30.dp),
            text = position,
            textAlign = TextAlign.End,
            color = colors.primaryTextColor,
            fontSize = 16.sp,
            maxLines = 1
        )
        Spacer(modifier = Modifier.width(5.dp))
        // The tint replaces the drawable's own colors with the theme's text color.
        Icon(
            modifier = Modifier.fillMaxHeight(),
            painter = painterResource(id = positionResId),
            contentDescription = "",
            tint = colors.primaryTextColor
        )
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) gives the card the width left after the fixed items. Those take
        // 5+30+5+10+10+74+10 = 144.dp plus the icon's width. The 5.dp vertical padding makes the
        // card 90.dp tall.
        Card(
            onClick = onClick,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 5.dp),
            shape = RoundedCornerShape(dimen.listGameCornerRadius)
        ) {
            // The brush is applied before padding, so it fills the whole card while the content is
            // inset by 10.dp.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush = colors.displayViewBrush)
                    .padding(10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The cover's height is 90.dp minus 20.dp of padding, so 70.dp, and
                // ContentScale.Fit keeps its aspect ratio. The shadow comes before clip so it is
                // drawn outside the rounded corners instead of being cut off.
                AsyncImage(
                    model = request,
                    modifier = Modifier
                        .fillMaxHeight()
                        .shadow(
                            elevation = 4.dp,
                            shape = RoundedCornerShape(dimen.gameCoverCornerRadius)
                        )
                        .clip(shape = RoundedCornerShape(dimen.gameCoverCornerRadius)),
                    contentDescription = "",
                    contentScale = ContentScale.Fit,
                    placeholder = painterResource(R.drawable.no_cover_placeholder),
                    error = painterResource(R.drawable.no_cover_placeholder),
                )

                Spacer(modifier = Modifier.width(10.dp))

                // fillMaxHeight followed by wrapContentHeight centers the text block vertically in
                // the full height. Text size stays within 12–15 sp and wraps to at most three
                // lines.
                AutoResizeText(
                    modifier = Modifier
                        .weight(1f, true)
                        .fillMaxHeight()
                        .padding(vertical = 2.dp)
                        .wrapContentHeight(Alignment.CenterVertically),
                    text = name,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                    color = colors.primaryTextColor,
                    fontWeight = FontWeight.SemiBold,
                    fontSizeRange = FontSizeRange(12.sp, 15.sp),
                )

                // Keeps the name away from the card's right edge.
                Spacer(modifier = Modifier.width(10.dp))
            }
        }
        Spacer(modifier = Modifier.width(10.dp))
        // The badge is a 74.dp square. clip comes before background and clickable, so both the
        // fill and the touch area follow the circle. wrapContentHeight comes last to center the
        // text vertically inside it.
        AutoSizeText(
            modifier = Modifier
                .width(74.dp)
                .height(74.dp)
                .clip(CircleShape)
                .background(color = colors.displayViewBackgroundColor)
                .clickable { onClick() }
                .wrapContentHeight(Alignment.CenterVertically),
            text = rating,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            color = colors.primaryTextColor,
            fontSize = 26.sp,
            maxLines = 1
        )
        // Right margin matching the 10.dp gaps used elsewhere in the row.
        Spacer(modifier = Modifier.width(10.dp))
    }
}
