/*
 * Shows a horizontally scrolling row of video cards, one GameVideoColumn per GameVideoNewsItem,
 * built from the item's thumbnail and cover URLs. A tap reports the tapped item to the caller.
 */
package com.fenlerel.news_feed_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.news_domain.model.GameVideoNewsItem

@Composable
fun NewsVideosSection(
    modifier: Modifier,
    items: List<GameVideoNewsItem>,
    onClick: (GameVideoNewsItem) -> Unit
) {
    // The spacer is emitted as a sibling before the row, not inside it. Its 10 dp gap therefore
    // only works in the caller's layout, such as a Column.
    Spacer(modifier = Modifier.height(10.dp))
    val newsSidePadding = LocalSpacing.current.newsSidePadding
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = newsSidePadding,
            end = LocalSpacing.current.newsSidePadding
        ),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No key is given, so cards are identified by position. Any state kept inside a card stays
        // with its index rather than with its item when the list is reordered.
        items(items.size) { index ->
            val item = items[index]
            GameVideoColumn(
                imageUrl = item.thumbnailUrl,
                coverUrl = item.coverUrl,
                onClick = { onClick(item) }
            )
        }
    }
}
