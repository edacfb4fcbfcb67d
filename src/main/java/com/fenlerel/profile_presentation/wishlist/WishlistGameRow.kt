/*
 * Draws one tappable wishlist row: a rounded card holding a cover image loaded through Coil, then
 * a column with the game name, release date and countdown text, with a platform badge drawn over
 * the card's bottom-end corner. Spacing, dimensions and colors come from composition locals read
 * at the top. Both the card and the badge overlay fill the outer Box, so the row's size comes from
 * the caller's modifier.
 */
package com.fenlerel.profile_presentation.wishlist

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors

import kotlinx.coroutines.Dispatchers

/**
 * The strings are shown exactly as passed, with no formatting. platformResId must name a drawable,
 * and onClick is attached to the card.
 */
@Composable
fun WishlistGameRow(
    modifier: Modifier = Modifier,
    name: String,
    releaseDate: String,
    countdown: String,
    @DrawableRes platformResId: Int,
    imageUrl: String,
    onClick: () -> Unit
) {
    // Theme values are read from the composition, so the same row follows whichever spacing,
    // dimensions and colors are provided above it.
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current
    val context = LocalContext.current

    // imageUrl is used as both the memory and the disk cache key, so rows with the same URL share
    // one cached image. The request is rebuilt each time this function recomposes.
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

    // Children are stacked in order, so the badge Row declared after the Card is drawn on top of
    // it. Only horizontal padding is applied here.
    Box(
        modifier = modifier.padding(
            start = spacing.listSidePadding,
            end = spacing.listSidePadding,
            top = 0.dp,
            bottom = 0.dp,
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The whole card surface is the click target because onClick is given to Card rather than
        // to an inner element.
        Card(
            modifier = Modifier.fillMaxSize(),
            onClick = onClick,
            shape = RoundedCornerShape(dimens.listGameCornerRadius)
        ) {
            // background comes before padding, so the brush also fills the 10dp inner margin
            // around the content.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush = colors.displayViewBrush)
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Only the height is fixed, to the row's height. With ContentScale.Fit, the
                // cover's width follows its aspect ratio. shadow is applied before clip, so the
                // shadow follows the rounded shape outside the clipped image.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxHeight()
                        .shadow(elevation = 4.dp, shape = RoundedCornerShape(dimens.gameCoverCornerRadius))
                        .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                    placeholder = painterResource(id = R.drawable.no_cover_placeholder),
                    error = painterResource(id = R.drawable.no_cover_placeholder),
                    contentScale = ContentScale.Fit
                )

                Spacer(modifier = Modifier.width(10.dp))

                // weight(1f) gives the text column all the width left after the cover and the 10dp
                // spacer.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The three weights, 0.45, 0.25 and 0.35, sum to 1.05, so each is divided by
                    // that total. In a 105dp-tall column, the name gets 45dp, the date 25dp and
                    // the countdown 35dp. wrapContentHeight centers each text inside its slot.
                    // Names longer than two lines are cut off.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.45f)
                            .wrapContentHeight(align = Alignment.CenterVertically),
                        text = name,
                        color = colors.primaryTextColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = Fonts.defaultFont,
                        maxLines = 2,
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.25f)
                            .wrapContentHeight(align = Alignment.CenterVertically),
                        text = releaseDate,
                        color = colors.secondaryTextColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = Fonts.defaultFont,
                        maxLines = 1,
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.35f)
                            .wrapContentHeight(align = Alignment.CenterVertically),
                        text = countdown,
                        color = colors.primaryTextColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = Fonts.defaultFont,
                        maxLines = 1,
                    )
                }
            }
        }

        // Platform badge pinned to the bottom-end corner over the card
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(end = 10.dp, bottom = 10.dp),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.End
        ) {
            // The height is fixed at 35dp and the width follows the drawable's aspect ratio. The
            // 10dp end and bottom padding on the parent Row matches the card's inner padding.
            Image(
                modifier = Modifier.height(35.dp),
                painter = painterResource(id = platformResId),
                contentDescription = "",
                contentScale = ContentScale.Fit
            )
        }
    }
}
