/*
 * Models news group screen actions; its one case carries the clicked article.
 */
package com.fenlerel.news_feed_presentation.user_news

import com.fenlerel.news_domain.model.NewsFeedItem

sealed class UserNewsGroupEvent {
    data class OnArticleClicked(val article: NewsFeedItem) : UserNewsGroupEvent()
}
