/*
 * Immutable screen state for a news article; its defaults describe an empty article that is not
 * loading and has no list options open.
 */
package com.fenlerel.news_feed_presentation.article

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.news_domain.model.NewsPublisher
import com.fenlerel.news_feed_domain.model.NewsArticleComponent

/**
 * gameName, gameId and errorAlert default to null and publisher to NewsPublisher.NONE, so a
 * default state has no game, alert or publisher.
 */
data class NewsArticleState(
    val isLoading: Boolean = false,
    val title: String = "",
    val publisher: NewsPublisher = NewsPublisher.NONE,
    val gameName: String? = null,
    val gameId: String? = null,
    val components: List<NewsArticleComponent> = listOf(),
    val imageUrl: String = "",
    val gameUrl: String = "",
    val errorAlert: UIAlert? = null,
    val isShowingListOptions: Boolean = false,
)
