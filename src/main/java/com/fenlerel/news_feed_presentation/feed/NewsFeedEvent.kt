/*
 * Lists the actions the news feed screen can send: one refresh and four selections, each selection
 * carrying the domain item that was picked.
 */
package com.fenlerel.news_feed_presentation.feed

import com.fenlerel.news_domain.model.GameVideoNewsItem
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsReviewItem
import com.fenlerel.news_domain.model.UserNewsGroup

/**
 * Because the class is sealed, a `when` over these events can be exhaustive, so adding a subtype
 * forces every such handler to cover it.
 */
sealed class NewsFeedEvent {
    object OnRefresh : NewsFeedEvent()
    data class OnNewsGroupSelected(val item: UserNewsGroup) : NewsFeedEvent()
    data class OnNewsArticleSelected(val item: NewsFeedItem) : NewsFeedEvent()
    data class OnVideoSelected(val item: GameVideoNewsItem) : NewsFeedEvent()
    data class OnReviewsSelected(val item: NewsReviewItem) : NewsFeedEvent()
}
