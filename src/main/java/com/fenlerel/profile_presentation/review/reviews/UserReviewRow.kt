/*
 * Renders one review as a card: a rounded, clickable background, a game cover loaded through Coil,
 * the game name beside the cover, an optional tagline chip overlapping the cover's lower edge, up
 * to three lines of review text and the rating in a round badge. A single ConstraintLayout places
 * every piece by linking it to the parent, the cover or the background, so moving one anchor
 * shifts everything tied to it. Only the background receives clicks, and it forwards them to
 * onClick.
 */
package com.fenlerel.profile_presentation.review.reviews

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.extensions.advancedShadow
import com.fenlerel.core_ui.extensions.Shadow
import com.fenlerel.core_ui.theme.localAreaXColors
import kotlinx.coroutines.Dispatchers

@Composable
fun UserReviewRow(
    modifier: Modifier = Modifier,
    gameName: String,
    imageUrl: String,
    tagline: String,
    review: String,
    rating: Int,
    onClick: () -> Unit
) {
    val colors = localAreaXColors.current
    val dimens = localDimens.current

    val context = LocalContext.current
    // Both caches are keyed by the URL itself, so rows that share a URL reuse one cached image.
    // The same placeholder drawable is shown while loading, on error and when the data is null.
    // The request is rebuilt on every recomposition.
    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrl)
        .dispatcher(Dispatchers.IO)
        .memoryCacheKey(imageUrl)
        .diskCacheKey(imageUrl)
        .placeholder(com.fenlerel.core_ui.R.drawable.no_cover_placeholder)
        .error(com.fenlerel.core_ui.R.drawable.no_cover_placeholder)
        .fallback(com.fenlerel.core_ui.R.drawable.no_cover_placeholder)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // All references are created up front so constraints can point forward, as the review text
        // does when it links to ratingBox before that badge is constrained.
        val (background, cover, name, tag, reviewRef, ratingBox) = createRefs()

        // The card is inset 10dp from the left and 20dp from the right, while the badge sits 10dp
        // from the parent end and the parent bottom. The 80dp badge therefore overhangs the card
        // by 10dp on the right and 10dp at the bottom.
        Box(
            modifier = Modifier
                .constrainAs(background) {
                    start.linkTo(parent.start, margin = 10.dp)
                    end.linkTo(parent.end, margin = 20.dp)

                    top.linkTo(parent.top, margin = 5.dp)
                    bottom.linkTo(parent.bottom, margin = 10.dp)

                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
                .background(
                    brush = colors.displayViewBrush,
                    shape = RoundedCornerShape(8.dp)
                )
                .clickable { onClick() }
        )

        // Only the height is fixed at 80dp. Width stays at the default wrap, so Fit lets the
        // image's own aspect ratio decide it.
        AsyncImage(
            model = imageRequest,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(cover) {
                    start.linkTo(parent.start, margin = 20.dp)
                    top.linkTo(parent.top, margin = 20.dp)

                    height = Dimension.value(80.dp)
                }
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
            placeholder = painterResource(id = com.fenlerel.core_ui.R.drawable.no_cover_placeholder),
            error = painterResource(id = com.fenlerel.core_ui.R.drawable.no_cover_placeholder),
            contentScale = ContentScale.Fit
        )

        // A tagline that is empty or only whitespace drops the chip entirely. Nothing else links
        // to the tag reference, so the other pieces keep their places.
        if (tagline.isNotBlank()) {
            Text(
                text = tagline,
                color = colors.primaryTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                modifier = Modifier
                    .constrainAs(tag) {
                        start.linkTo(cover.start, margin = 30.dp)
                        // The negative margin and the fixed 30dp height make the chip straddle the
                        // cover's bottom edge, with 15dp over the image and 15dp below it.
                        top.linkTo(cover.bottom, margin = (-15).dp)

                        height = Dimension.value(30.dp)
                    }
                    .advancedShadow(
                        shape = RoundedCornerShape(6.dp),
                        shadow = Shadow(0.dp, 2.dp, 8.dp, Color.Black)
                    )
                    .background(
                        color = colors.displayViewBackgroundColor,
                        shape = RoundedCornerShape(6.dp)
                    )
                    .wrapContentHeight(align = Alignment.CenterVertically)
                    .padding(start = 10.dp, end = 10.dp)
            )
        }

        Text(
            text = gameName,
            color = colors.primaryTextColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier
                .constrainAs(name) {
                    start.linkTo(cover.end, margin = 20.dp)

                    top.linkTo(cover.top)
                    // With a top and bottom both set, the name is centred between the cover top
                    // and 20dp above the cover bottom, which is the upper 60dp of the 80dp cover.
                    // There is no line limit, so a long name wraps.
                    bottom.linkTo(cover.bottom, margin = 20.dp)

                    end.linkTo(background.end, margin = 10.dp)
                    width = Dimension.fillToConstraints
                }
                .wrapContentHeight(align = Alignment.CenterVertically)
        )

        Text(
            text = review,
            color = colors.primaryTextColor,
            fontSize = 14.sp,
            lineHeight = 18.sp,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .constrainAs(reviewRef) {
                    start.linkTo(cover.start)
                    // The 30dp gap clears the tagline chip, which reaches 15dp below the cover.
                    // The end stops 10dp before the badge so the ellipsis never runs under it.
                    top.linkTo(cover.bottom, margin = 30.dp)
                    bottom.linkTo(background.bottom, margin = 15.dp)

                    end.linkTo(ratingBox.start, margin = 10.dp)
                    width = Dimension.fillToConstraints
                }
                .wrapContentHeight(align = Alignment.CenterVertically)
        )


        // The rating is printed as a plain integer with no range check. The 40dp corner radius on
        // an 80dp square turns the badge into a circle, and wrapContentHeight centres the number
        // vertically.
        Text(
            text = rating.toString(),
            color = colors.primaryTextColor,
            fontSize = 30.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .constrainAs(ratingBox) {
                    end.linkTo(parent.end, margin = 10.dp)
                    bottom.linkTo(parent.bottom)

                    width = Dimension.value(80.dp)
                    height = Dimension.value(80.dp)
                }
                .advancedShadow(
                    shape = RoundedCornerShape(40.dp),
                    shadow = Shadow(0.dp, 2.dp, 8.dp, Color.Black)
                )
                .background(
                    color = colors.displayViewBackgroundColor,
                    shape = RoundedCornerShape(40.dp)
                )
                .wrapContentHeight(align = Alignment.CenterVertically)
        )
    }
}
