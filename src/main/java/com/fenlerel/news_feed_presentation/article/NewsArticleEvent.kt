/*
 * Sealed set of user actions on the news article screen; each is a data object because none
 * carries parameters.
 */
package com.fenlerel.news_feed_presentation.article

sealed class NewsArticleEvent {
    data object OnReadMore: NewsArticleEvent()
    data object OnShare: NewsArticleEvent()
    data object OnAddGame: NewsArticleEvent()
    data object OnShowGame: NewsArticleEvent()
    data object OnDismissAlert: NewsArticleEvent()
}
