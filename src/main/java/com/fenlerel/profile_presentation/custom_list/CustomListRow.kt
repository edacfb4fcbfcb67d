/*
 * Draws one fixed-height row with an optional rank block, a clickable card, and an optional round
 * rating badge. The rank block holds the position text and a position icon, and shows only when
 * ranked is true. The card holds a cover image loaded through Coil and a title whose font size
 * adapts to the space. Colours and sizes come from composition locals, and all content comes from
 * the parameters. The card and the rating badge both call the same onClick, so either one triggers
 * the same action.
 */
package com.fenlerel.profile_presentation.custom_list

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
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.theme.localAreaXColors

import kotlinx.coroutines.Dispatchers

import unnamed.AutoSizeText

/**
 * position and positionResId are used only when ranked is true. When rating is null, both the
 * badge and the 10dp gap in front of it are left out.
 */
@Composable
fun CustomListRow(
    modifier: Modifier = Modifier,
    name: String,
    position: String,
    imageUrl: String,
    rating: String?,
    positionResId: Int,
    ranked: Boolean,
    onClick: () -> Unit
) {
    val colors = localAreaXColors.current
    val dimens = localDimens.current
    val context = LocalContext.current
    // The request is built again on each recomposition. Both caches are keyed by the URL string
    // itself, so rows sharing a URL reuse one cached image. The same drawable stands in while
    // loading, on error and as the fallback, so a missing cover and a failed cover look the same.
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

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(100.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The left edge takes 5 + 30 + 5dp plus the icon width plus 10dp when ranked, and only
        // 10dp otherwise.
        if (ranked) {
            Spacer(modifier = Modifier.width(5.dp))
            // The fixed 30dp width and end alignment keep one-digit and three-digit positions
            // flush against the icon.
            AutoSizeText(
                modifier = Modifier.width(30.dp),
                text = position,
                color = colors.primaryTextColor,
                fontSize = 16.sp,
                maxLines = 1,
                textAlign = TextAlign.End
            )
            Spacer(modifier = Modifier.width(5.dp))
            // fillMaxHeight stretches the icon across the whole 100dp row height.
            Icon(
                painter = painterResource(id = positionResId),
                contentDescription = "",
                modifier = Modifier.fillMaxHeight(),
                tint = colors.primaryTextColor
            )
            Spacer(modifier = Modifier.width(10.dp))
        } else {
            Spacer(modifier = Modifier.width(10.dp))
        }

        // The weight gives the card all width left over by the rank block, the badge and the
        // trailing spacer. The 5dp top and bottom padding leave the card 90dp tall.
        Card(
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(top = 5.dp, bottom = 5.dp),
            onClick = onClick,
            shape = RoundedCornerShape(dimens.listGameCornerRadius),
        ) {
            // The 10dp padding on every side leaves 90 − 20 = 70dp of height for the cover and the
            // title.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.displayViewBrush)
                    .padding(10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // shadow comes before clip so the shadow is drawn outside the rounded cover. With
                // Fit scaling and full height, the cover's width follows its aspect ratio.
                AsyncImage(
                    model = request,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxHeight()
                        .shadow(
                            elevation = 4.dp,
                            shape = RoundedCornerShape(dimens.gameCoverCornerRadius)
                        )
                        .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                    placeholder = painterResource(id = R.drawable.no_cover_placeholder),
                    error = painterResource(id = R.drawable.no_cover_placeholder),
                    contentScale = ContentScale.Fit
                )

                Spacer(modifier = Modifier.width(10.dp))

                // Title
                AutoResizeText(
                    text = name,
                    fontSizeRange = FontSizeRange(
                        min = 12.sp,
                        max = 15.sp
                    ),
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .fillMaxHeight()
                        .padding(top = 2.dp, bottom = 2.dp)
                        .wrapContentHeight(Alignment.CenterVertically),
                    color = colors.primaryTextColor,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                    maxLines = 3
                )

                // This gap mirrors the one before the title, so the centred title text keeps 10dp
                // clear on its right edge.
                Spacer(modifier = Modifier.width(10.dp))
            }
        }

        // The badge takes 10 + 74dp. It is clipped to a circle before its background and click
        // area are set, so only the circle is drawn and only the circle reacts to touches.
        if (rating != null) {
            Spacer(modifier = Modifier.width(10.dp))

            AutoSizeText(
                text = rating,
                modifier = Modifier
                    .width(74.dp)
                    .height(74.dp)
                    .clip(CircleShape)
                    .background(colors.displayViewBackgroundColor)
                    .clickable { onClick() }
                    .wrapContentHeight(Alignment.CenterVertically),
                color = colors.primaryTextColor,
                fontSize = 26.sp,
                maxLines = 1,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.SemiBold
            )
        }
        // This 10dp right margin is always present, whether or not the badge shows.
        Spacer(modifier = Modifier.width(10.dp))
    }
}
