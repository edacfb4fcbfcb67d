/*
 * Renders a game page section listing users who picked a game as their game of the year, as one of
 * three states. A non-empty list shows a horizontal row of user columns, an empty list shows a
 * loading placeholder while loading, and otherwise a message names the game. Paging is driven from
 * the composable: a trailing row item asks the caller for more ratings, and the caller is expected
 * to append to items and toggle isLoading.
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
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.games_domain.model.community.CommunityGotyItem
import com.fenlerel.games_presentation.R
import com.fenlerel.games_presentation.game.components.GameSectionLoading

@Composable
fun CommunityGotySection(
    items: List<CommunityGotyItem>,
    isLoading: Boolean,
    gameName: String,
    onLoadMoreRatings: () -> Unit,
    onClick: (CommunityGotyItem) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalSpacing.current.gameSidePadding
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = stringResource(R.string.users_who_awarded_goty),
            fontWeight = FontWeight.Medium,
            fontSize = LocalFontSizes.current.gameSectionHeaderFontSize,
            color = LocalAreaXColors.current.primaryTextColor
        )

        // Items are checked before isLoading, so a page load that runs while entries are already
        // shown keeps the row visible instead of swapping it for the placeholder.
        if (items.isNotEmpty()) {

            // The fixed 130.dp height matches the placeholder and the empty message, so the
            // section keeps one height when it switches state.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(130.dp)
                    .clip(RoundedCornerShape(LocalDimens.current.gameSectionCornerRadius))
                    .background(
                        color = LocalAreaXColors.current.displayViewBackgroundColor
                    ),
                contentPadding = PaddingValues(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Items are addressed by index, so the click lambda captures the item read at that
                // index for this composition.
                items(items.size) { i ->
                    val item = items[i]
                    CommunityUserGotyColumn(
                        avatarUrl = item.avatarUrl,
                        avatarIcon = item.avatarIcon,
                        winner = item.winner,
                        username = item.username
                    ) {
                        onClick(item)
                    }
                }

                // Reaching the end of the row requests more ratings
                item {
                    // The constant key means the effect starts once each time the trailing item
                    // enters composition, not on every recomposition. It can fire again after it
                    // scrolls out and back in. If the list is short enough that the end is visible
                    // at once, it fires immediately.
                    LaunchedEffect(true) {
                        onLoadMoreRatings()
                    }
                }
            }
        } else if (isLoading) {
            GameSectionLoading(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(130.dp)
            )
        } else {
            // The resource is a format string, and gameName fills its placeholder. The shaped
            // background is applied before the padding, so the 20.dp inset stays inside the
            // rounded box. wrapContentSize then centres the text in the remaining space.
            Text(
                text = stringResource(R.string.no_gotys_community).format(
                    gameName
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(130.dp)
                    .background(
                        color = LocalAreaXColors.current.displayViewBackgroundColor,
                        shape = RoundedCornerShape(
                            LocalDimens.current.gameSectionCornerRadius
                        )
                    )
                    .padding(20.dp)
                    .wrapContentSize(Alignment.Center),
                textAlign = TextAlign.Center,
                fontSize = 12.sp,
                color = LocalAreaXColors.current.primaryTextColor
            )
        }
    }
}
