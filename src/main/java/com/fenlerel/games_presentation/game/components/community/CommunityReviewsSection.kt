/*
 * Renders the user-reviews block of a game screen: a header, then one of three bodies chosen from
 * the ratings list and the loading flag. When ratings exist, a fixed-height horizontal row shows
 * one card per rating. Each card gets a bundled avatar icon looked up by id, and taps on it pass
 * the whole item to the caller. A trailing empty item asks the caller for more reviews once it is
 * composed. With no ratings, the block shows a loading placeholder while isLoading is true, and
 * otherwise a message that names the game.
 */
package com.fenlerel.games_presentation.game.components.community

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.dimensions.localFontSizes
import com.fenlerel.core_ui.dimensions.localSpacing
import com.fenlerel.core_ui.model.Avatars
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.games_domain.model.community.CommunityRatingItem
import com.fenlerel.games_presentation.R
import com.fenlerel.games_presentation.game.components.GameSectionLoading

/**
 * A 'reviews' section with a header and a horizontal lazy row of community ratings.
 */
@Composable
fun CommunityReviewsSection(
    ratings: List<CommunityRatingItem>,
    isLoading: Boolean,
    gameName: String,
    onLoadMoreReviews: () -> Unit,
    onClick: (CommunityRatingItem) -> Unit
) {
    // The side padding applies to the header and the body alike, and spacedBy puts 10dp between
    // them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = localSpacing.current.gameSidePadding,
                end = localSpacing.current.gameSidePadding
            ),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(
            text = stringResource(id = R.string.user_reviews),
            color = localAreaXColors.current.primaryTextColor,
            fontSize = localFontSizes.current.gameSectionHeaderFontSize,
            fontWeight = FontWeight.Medium,
        )

        // Ratings take precedence over isLoading. A non-empty list stays on screen while more are
        // being fetched, so a fetch started by the trailing item never swaps the row for the
        // placeholder.
        if (ratings.isNotEmpty()) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp)
                    .clip(RoundedCornerShape(localDimens.current.gameSectionCornerRadius))
                    .background(localAreaXColors.current.displayViewBackgroundColor),
                contentPadding = PaddingValues(start = 10.dp, end = 10.dp, top = 10.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Items are addressed by index with no key, so a card is identified by its
                // position in the list, not by the rating it shows.
                items(ratings.size) {
                    val rating = ratings[it]

                    // This is a linear search of the bundled avatar list for each item. When no
                    // entry matches avatarId, avatar is null and avatarIcon is passed as null next
                    // to avatarUrl.
                    val avatar = Avatars.avatars.find { avatar ->
                        avatar.id == rating.avatarId
                    }

                    // A null review body becomes an empty string. The click lambda captures this
                    // item, so the callback receives the full CommunityRatingItem rather than only
                    // its inner rating.
                    CommunityUserReviewColumn(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(280.dp),
                        username = rating.username,
                        review = rating.rating.reviewBody ?: "",
                        tagline = rating.rating.getQuotedTagline(),
                        rating = rating.rating.rating,
                        avatarUrl = rating.avatarUrl,
                        avatarIcon = avatar?.imageResource,
                        onClick = {
                            onClick(rating)
                        }
                    )
                }

                // Trailing item: once it is composed, more reviews are requested
                item {
                    // The key true never changes, so the effect runs once each time this item
                    // enters composition. Scrolling to the end fires it, scrolling away disposes
                    // it, and scrolling back fires it again. If the row is short enough that this
                    // item is visible at first display, it fires straight away.
                    LaunchedEffect(true) {
                        onLoadMoreReviews()
                    }
                }
            }
        } else {
            // This branch is reached only with an empty list. For example, ratings=[] with
            // isLoading=false shows the no-reviews message, and isLoading=true shows the
            // placeholder.
            if (isLoading) {
                GameSectionLoading(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp)
                )
            } else {
                // No reviews message
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp)
                        .background(
                            color = localAreaXColors.current.displayViewBackgroundColor,
                            shape = RoundedCornerShape(localDimens.current.gameSectionCornerRadius)
                        )
                        .padding(20.dp)
                        .wrapContentSize(Alignment.Center),
                    text = String.format(stringResource(R.string.no_reviews_community), gameName),
                    color = localAreaXColors.current.primaryTextColor,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
