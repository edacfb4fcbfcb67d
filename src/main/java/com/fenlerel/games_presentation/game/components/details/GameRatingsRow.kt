/*
 * Renders a titled, horizontally scrolling strip of a game's per-platform ratings. GameRatingsRow
 * draws a header and a fixed-height LazyRow and hands each GameRating's platform and its rating,
 * converted with toString, to GameRatingColumn. GameRatingColumn stacks a circular shadowed badge
 * above the platform's logo. Colors, font sizes and the corner radius are read from composition
 * locals at composition time.
 */
package com.fenlerel.games_presentation.game.components.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalFontSizes
import com.fenlerel.core_ui.extensions.Shadow
import com.fenlerel.core_ui.extensions.advancedShadow
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.game_domain.model.game.GameRating
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_presentation.R

@Composable
fun GameRatingsRow(
    modifier: Modifier,
    ratings: List<GameRating>,
) {
    // The caller's modifier applies only to this outer Column, while the rating row always fills
    // the Column's width at a fixed height.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(
            text = stringResource(R.string.meta_ratings),
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = LocalFontSizes.current.gameSectionHeaderFontSize,
            fontWeight = FontWeight.Medium,
        )

        // Clipping comes before the background so the fill follows the rounded corners. With a
        // fixed height of 150dp and 10dp of top and bottom padding, each item's fillMaxHeight
        // resolves to 130dp.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .clip(RoundedCornerShape(LocalDimens.current.gameSectionCornerRadius))
                .background(LocalAreaXColors.current.displayViewBackgroundColor),
            contentPadding = PaddingValues(
                start = 10.dp,
                top = 10.dp,
                end = 10.dp,
                bottom = 10.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Items are built by index without keys. An empty list still shows the header above an
            // empty rounded box.
            items(ratings.size) { index ->
                val rating = ratings[index]

                // The rating is shown in its unformatted toString form.
                GameRatingColumn(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(100.dp),
                    platform = rating.platform,
                    rating = rating.rating.toString()
                )
            }
        }
    }
}

/**
 * Lays out a badge and a logo in a vertical column. The modifier decides the column's size, and
 * the logo takes up the height that the badge leaves.
 */
@Composable
fun GameRatingColumn(
    modifier: Modifier = Modifier,
    platform: Platform,
    rating: String,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The text sits in a 66dp square with a 33dp corner radius, which makes it a circle. The
        // shadow is added before the background so it is drawn under the fill. textAlign only
        // centers horizontally, so wrapContentHeight is what centers the text vertically.
        Text(
            text = rating,
            modifier = Modifier
                .width(66.dp)
                .height(66.dp)
                .advancedShadow(
                    shape = RoundedCornerShape(33.dp),
                    shadow = Shadow(
                        0.dp,
                        2.dp,
                        8.dp,
                        Color.Black,
                    )
                )
                .background(
                    color = LocalAreaXColors.current.displayViewBackgroundColor,
                    shape = RoundedCornerShape(33.dp)
                )
                .wrapContentHeight(Alignment.CenterVertically),
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = 25.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

        // weight(1f) gives the logo the height left after the badge and the 10dp gap. In a 130dp
        // column that is 130 minus 66 minus 10, or 54dp. ContentScale.Fit keeps the logo's aspect
        // ratio within that space.
        Image(
            painter = painterResource(platform.logoFlat),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentScale = ContentScale.Fit
        )
    }
}
