/*
 * Draws one backlog entry as a 100dp-tall row: a tinted position icon, then a clickable card
 * holding the game name and its cover image. The caller supplies the icon resource, tint, name,
 * cover URL and click callback. Theme colors and corner radii come from composition locals. The
 * cover is loaded with Coil through an `ImageRequest` keyed by the URL, with the same placeholder
 * drawable shown while loading, on error and as the fallback.
 */
package com.fenlerel.profile_presentation.backlog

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

/**
 * The caller's modifier is applied first, before the row's own full-width and 100dp height
 * modifiers, so caller padding or semantics wrap the whole row.
 */
@Composable
fun BacklogGameRow(
    modifier: Modifier = Modifier,
    name: String,
    imageUrl: String,
    positionResId: Int,
    tint: Color,
    onClick: () -> Unit,
) {
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    // The request is built on every recomposition because it is not remembered. Both memory and
    // disk cache keys are the URL, so rows that share a cover URL reuse the same cached entry.
    val imageRequest = ImageRequest.Builder(context)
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
    // Left to right the row holds a 15dp spacer, the icon, a 10dp spacer, the weighted card and a
    // trailing 10dp spacer.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(100.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(15.dp))
        // `fillMaxHeight` stretches the icon to the full 100dp row height. The empty content
        // description gives it no spoken label.
        Icon(
            modifier = Modifier
                .fillMaxHeight(),
            painter = painterResource(id = positionResId),
            contentDescription = "",
            tint = tint
        )
        Spacer(modifier = Modifier.width(10.dp))
        // `weight(1f)` gives the card all the width left after the fixed spacers and the icon. Its
        // 5dp top and bottom padding leaves it 90dp tall.
        Card(
            modifier = Modifier
                .weight(1f)
                .padding(top = 5.dp, bottom = 5.dp),
            shape = RoundedCornerShape(dimens.listGameCornerRadius),
            onClick = onClick,
        ) {
            // The background brush is applied before the padding, so it covers the padded edges
            // too. This leaves 70dp of height for the content.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.displayViewBrush)
                    .padding(
                        start = 20.dp,
                        end = 10.dp,
                        top = 10.dp,
                        bottom = 10.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The text takes the width left beside the cover. Its size is chosen between 12sp
                // and 15sp across at most three lines, and `wrapContentHeight` centers it
                // vertically.
                AutoResizeText(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(top = 2.dp, bottom = 2.dp)
                        .wrapContentHeight(align = Alignment.CenterVertically),
                    text = name,
                    fontSizeRange = FontSizeRange(
                        min = 12.sp, max = 15.sp
                    ),
                    color = colors.primaryTextColor,
                    maxLines = 3,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 22.sp
                )
                Spacer(modifier = Modifier.width(10.dp))
                // At 70dp tall, the cover's width follows the image's aspect ratio. The shadow
                // comes before the clip so it is drawn outside the rounded shape.
                AsyncImage(
                    modifier = Modifier
                        .fillMaxHeight()
                        .shadow(
                            elevation = 4.dp,
                            shape = RoundedCornerShape(dimens.gameCoverCornerRadius)
                        )
                        .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                    contentScale = ContentScale.Fit,
                    model = imageRequest,
                    contentDescription = "",
                    placeholder = painterResource(id = R.drawable.no_cover_placeholder),
                    error = painterResource(id = R.drawable.no_cover_placeholder)
                )
            }
        }
        // This trailing spacer mirrors the gap before the card, so the card never touches the
        // right edge.
        Spacer(modifier = Modifier.width(10.dp))
    }
}
