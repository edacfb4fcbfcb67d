/*
 * Shows a horizontal, scrollable row of news-group entries, each drawn by NewsGroupColumn, with a
 * fixed 10 dp gap above the row. Each entry's count text is resolved against the current Android
 * context. Its color and weight change when the group has new articles, and tapping an entry hands
 * its news group back to the caller.
 */
package com.fenlerel.news_feed_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.news_domain.model.UserNewsGroup
import com.fenlerel.news_feed_presentation.feed.UserNewsGroupItem

@Composable
fun UserNewsSection(
    modifier: Modifier,
    items: List<UserNewsGroupItem>,
    onClick: (UserNewsGroup) -> Unit
) {

    val context = LocalContext.current

    // The spacer sits beside the row rather than inside it, so the caller's modifier shapes only
    // the row and not the gap.
    Spacer(modifier = Modifier.height(10.dp))
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = LocalSpacing.current.newsSidePadding,
            end = LocalSpacing.current.newsSidePadding
        ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keys are the news group ids, so entries keep their identity when the list reorders; a
        // repeated id within the list makes LazyRow throw.
        items(
            items.size,
            key = { index ->
                items[index]
                    .newsGroup
                    .id
            }
        ) { i ->
            val item = items[i]

            NewsGroupColumn(
                name = item.newsGroup.name,
                imageUrl = item.imageUrl,
                count = item.count.asString(context),
                isFranchise = item.isFranchise,
                countColor = if (item.hasNewArticles) {
                    // Groups with new articles get the highlight color and medium weight; all
                    // others get the secondary text color and normal weight.
                    LocalAreaXColors.current.highlightColor
                } else {
                    LocalAreaXColors.current.secondaryTextColor
                },
                countFontWeight = if (item.hasNewArticles) {
                    FontWeight.Medium
                } else {
                    FontWeight.Normal
                },
                onClick = { onClick(item.newsGroup) }
            )
        }
    }
}
