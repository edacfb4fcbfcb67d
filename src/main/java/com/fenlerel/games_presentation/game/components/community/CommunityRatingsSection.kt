/*
 * Renders a game's community ratings section: a header, then exactly one of three states chosen
 * from the inputs. A non-empty ratings list shows a horizontally scrolling row of user cards; each
 * card is paired with a bundled avatar by id, and tapping it hands that rating item to onClick. A
 * trailing empty row item calls onLoadMoreRatings when it is composed, so reaching the end of the
 * row asks for more ratings. With no ratings, a loading placeholder appears while isLoading is
 * true, and otherwise a message naming the game.
 */
package com.fenlerel.games_presentation.game.components.community

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalFontSizes
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.model.Avatars
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.games_domain.model.community.CommunityRatingItem
import com.fenlerel.games_presentation.R
import com.fenlerel.games_presentation.game.components.GameSectionLoading

@Composable
fun CommunityRatingsSection(
    ratings: List<CommunityRatingItem>,
    gameName: String,
    isLoading: Boolean,
    onLoadMoreRatings: () -> Unit,
    onClick: (CommunityRatingItem) -> Unit
) {
    // Padding is applied on the sides only, so the section sits flush against whatever is placed
    // above and below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = LocalSpacing.current.gameSidePadding,
                end = LocalSpacing.current.gameSidePadding,
                top = 0.dp,
                bottom = 0.dp
            ),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.users_with_similar_rating),
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = LocalFontSizes.current.gameSectionHeaderFontSize,
            fontWeight = FontWeight.Medium,
        )

        // Ratings are checked before isLoading, so once any rating is present the row stays
        // visible during later page loads, and the loader appears only while the list is empty.
        if (ratings.isNotEmpty()) {
            LazyRow(
                contentPadding = PaddingValues(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(130.dp)
                    .clip(RoundedCornerShape(LocalDimens.current.gameSectionCornerRadius))
                    .background(LocalAreaXColors.current.displayViewBackgroundColor),
            ) {
                items(ratings.size) { index ->
                    val rating = ratings[index]
                    // This is a linear search of the bundled avatars for every item; if no id
                    // matches, avatarIcon is null and the card gets only the remote avatarUrl.
                    val avatar = Avatars.avatars.find { avatar ->
                        avatar.id == rating.avatarId
                    }

                    CommunityUserRatingColumn(
                        avatarUrl = rating.avatarUrl,
                        avatarIcon = avatar?.imageResource,
                        rating = rating.rating.rating,
                        username = rating.username
                    ) {
                        onClick(rating)
                    }
                }

                // Composing the trailing item requests the next page of ratings
                item {
                    // With the constant key true, the effect runs once each time this item enters
                    // composition. If the row is short enough that the trailing item is visible at
                    // once, the request fires on first display, and it can fire again when the
                    // item scrolls out of the row and back in.
                    LaunchedEffect(true) {
                        onLoadMoreRatings()
                    }
                }
            }
        } else if (isLoading) {
            GameSectionLoading(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp),
            )
        } else {
            // format puts gameName into the placeholder of the localized string, for example
            // producing a message that names the game the user is viewing.
            val message = stringResource(R.string.no_ratings_community).format(gameName)

            Text(
                text = message,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(130.dp)
                    .background(
                        LocalAreaXColors.current.displayViewBackgroundColor,
                        RoundedCornerShape(LocalDimens.current.gameSectionCornerRadius)
                    )
                    .padding(20.dp)
                    .wrapContentSize(Alignment.Center),
                color = LocalAreaXColors.current.primaryTextColor,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }

    }
}
