/*
 * User actions from the review screen; tapping an article is the only one.
 */
package com.fenlerel.news_feed_presentation.review

import com.fenlerel.news_domain.model.NewsFeedItem

sealed class NewsReviewEvent {
    data class OnArticleClicked(val article: NewsFeedItem): NewsReviewEvent()
}
