/*
 * Renders one row of a lazy news list. Item takes the entry at the given index from the shared
 * review state and draws it as a full-width NewsArticle whose click action wraps the view model
 * and that entry.
 */
package com.fenlerel.news_feed_presentation.review

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenlerel.news_feed_presentation.components.NewsArticle

class NewsReviewItemContent(
    val state: NewsReviewState,
    val viewModel: NewsReviewViewModel,
    val context: Context
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        val item = state.newsItems[index]
        val clickAction = ArticleClickAction(viewModel, item)

        // The date label comes from the view model and is turned into text with the held context
        // each time this row is composed.
        NewsArticle(
            item = item,
            dateStr = viewModel.displayDate(item).asString(context),
            onClick = clickAction,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
