/*
 * Captures one feed item, so each instance reports clicks on its own article only.
 */
package com.fenlerel.news_feed_presentation.review

import com.fenlerel.news_domain.model.NewsFeedItem

/**
 * Opens the given article of the review.
 */
internal class ArticleClickAction(
    private val viewModel: NewsReviewViewModel,
    private val item: NewsFeedItem,
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(NewsReviewEvent.OnArticleClicked(item))
    }
}
