/*
 * Shows a game's community lists under a header as a horizontally scrolling row of tappable cards.
 * The caller owns the data and loading state and passes them in. The body has three states: any
 * lists give the row; no lists while loading give a placeholder; no lists otherwise give a message
 * naming the game. Paging works through a trailing row item that calls onLoadMoreLists whenever it
 * is composed, and a tapped card hands its CommunityList to onClick.
 */
package com.fenlerel.games_presentation.game.components.community

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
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

import com.fenlerel.areax_user_domain.model.list.CommunityList
import com.fenlerel.core_ui.components.lists.UserProfileSectionItem
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.dimensions.localFontSizes
import com.fenlerel.core_ui.dimensions.localSpacing
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.games_presentation.R
import com.fenlerel.games_presentation.game.components.GameSectionLoading

/**
 * isLoading is read only when lists is empty, so fetching further pages never shows a loading
 * indicator; gameName is used only in the empty-state message.
 */
@Composable
fun CommunityListsSection(
    lists: List<CommunityList>,
    isLoading: Boolean,
    gameName: String,
    onLoadMoreLists: () -> Unit,
    onClick: (CommunityList) -> Unit
) {
    // The header and the body are spaced 10.dp apart, with the game's side padding on both edges.
    Column(
        modifier = Modifier.fillMaxWidth().padding(
            start = localSpacing.current.gameSidePadding,
            end = localSpacing.current.gameSidePadding
        ),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = stringResource(id = R.string.user_lists),
            color = localAreaXColors.current.primaryTextColor,
            fontSize = localFontSizes.current.gameSectionHeaderFontSize,
            fontWeight = FontWeight.Medium
        )

        // The emptiness check comes before the loading check, so any lists already present stay
        // visible while more are loading.
        if (lists.isNotEmpty()) {
            // The row, the loading placeholder and the empty message all use a 140.dp height, so
            // the section keeps its size when it switches state.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(140.dp)
                    .clip(RoundedCornerShape(localDimens.current.gameSectionCornerRadius))
                    .background(localAreaXColors.current.displayViewBackgroundColor),
                contentPadding = PaddingValues(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Items are given only a count and no key, so each card is identified by its
                // position in lists.
                items(lists.size) { index ->
                    val list = lists[index]
                    // When the list's icon type gives no resource id, the small wishlist drawable
                    // from the user domain module is used instead.
                    UserProfileSectionItem(
                        modifier = Modifier
                            .height(localDimens.current.profileItemHeight)
                            .width(localDimens.current.customListProfileItemWidth),
                        title = list.list.name,
                        icon = list.list.iconType.iconResourceId()
                            ?: com.fenlerel.areax_user_domain.R.drawable.ic_list_wishlist_small,
                        cacheImages = false,
                        onClick = { onClick(list) }
                    )
                }

                // Reaching the end of the row requests the next page of lists
                item {
                    // The constant key makes the effect run once each time this trailing item
                    // enters composition. LazyRow composes it when it nears the viewport, so a row
                    // short enough to fit fires at once, and scrolling away and back fires again.
                    LaunchedEffect(true) {
                        onLoadMoreLists()
                    }
                }
            }
        } else {
            if (isLoading) {
                GameSectionLoading(Modifier.fillMaxWidth().height(140.dp))
            } else {
                // The resource string acts as a format pattern, with gameName as its only
                // argument.
                Text(
                    text = String.format(stringResource(id = R.string.no_lists_community), gameName),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(140.dp)
                        .background(
                            localAreaXColors.current.displayViewBackgroundColor,
                            RoundedCornerShape(localDimens.current.gameSectionCornerRadius)
                        )
                        .padding(20.dp)
                        .wrapContentSize(Alignment.Center),
                    color = localAreaXColors.current.primaryTextColor,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
