/*
 * Draws one cell of a custom-list grid: a cropped cover image loaded with Coil, an optional
 * position badge and an optional rating label. The caller supplies the texts, the rank flag and a
 * click handler, which is attached only to the cover. A ConstraintLayout places the badge and
 * cover against the parent's top, and hangs the rating from the cover's bottom edge. Colors and
 * the cover corner radius come from the theme's composition locals.
 */
package com.fenlerel.profile_presentation.custom_list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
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
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

import kotlinx.coroutines.Dispatchers

@Composable
fun CustomListGridItem(
    modifier: Modifier = Modifier,
    position: String,
    imageUrl: String,
    rating: String?,
    ranked: Boolean,
    onClick: () -> Unit,
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current
    val context = LocalContext.current

    // The request is rebuilt on every recomposition. Its memory and disk cache keys are the URL
    // itself, so cells showing the same URL share cached images. Loading runs on the IO
    // dispatcher, and the placeholder drawable is used while loading and on error.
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

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, bottom = 20.dp),
    ) {
        // All three references are created even when the badge or rating is not drawn. The rating
        // reference gets its own name because `rating` is already the parameter.
        val ( rank, cover, ratingRef ) = createRefs()

        AsyncImage(
            model = request,
            modifier = Modifier
                .constrainAs(cover) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // When ranked, the cover starts 12dp down while the 34dp badge starts at 0.
                    // The badge therefore covers the top 22dp of the image instead of pushing it
                    // lower.
                    top.linkTo(parent.top, margin = if (ranked) 12.dp else 0.dp)
                    // The cover spans the full cell width between the parent's edges, which is the
                    // row width minus 15dp of padding on each side.
                    width = Dimension.fillToConstraints
                }
                .fillMaxHeight()
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(dimens.gameCoverCornerRadius),
                )
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
                .clickable(
                    onClick = onClick,
                ),
            contentDescription = "",
            placeholder = painterResource(R.drawable.no_cover_placeholder),
            error = painterResource(R.drawable.no_cover_placeholder),
            contentScale = ContentScale.Crop
        )

        // The position string is shown exactly as passed. It is drawn only when ranked is true, so
        // unranked cells ignore it.
        if (ranked) {
            Text(
                modifier = Modifier
                    .constrainAs(rank) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        // A fixed 34dp height with a 17dp corner radius, half the height, gives a
                        // pill shape. wrapContentHeight then centres the text vertically inside
                        // that height.
                        height = Dimension.value(34.dp)
                    }
                    .clip(RoundedCornerShape(17.dp))
                    .background(colors.primaryBackgroundColor)
                    .wrapContentHeight(Alignment.CenterVertically)
                    .padding(horizontal = 10.dp, vertical = 2.dp),
                text = position,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = colors.primaryTextColor,
                textAlign = TextAlign.Center,
            )
        }

        // A null or empty rating draws no label, leaving the cover and any badge alone in the
        // cell.
        if (!rating.isNullOrEmpty()) {
            Text(
                modifier = Modifier
                    .constrainAs(ratingRef) {
                        // The label is centred horizontally over the cover and sized to its text
                        // plus padding.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Negative margin lets the rating overlap the bottom edge of the cover
                        top.linkTo(cover.bottom, margin = (-20).dp)
                    }
                    .clip(RoundedCornerShape(6.dp))
                    .background(colors.displayViewBackgroundColor)
                    .wrapContentHeight(Alignment.CenterVertically)
                    .padding(horizontal = 15.dp, vertical = 8.dp),
                text = rating,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                color = colors.primaryTextColor,
                textAlign = TextAlign.Center,
            )

        }
    }
}
