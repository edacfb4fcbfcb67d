/*
 * Groups five article use cases, one game fetch and four tracking calls, so callers take one value
 * instead of five.
 */
package com.fenlerel.news_feed_domain.use_case

data class NewsArticleUseCases(
    val fetchGame: FetchNewsArticleGameUseCase,
    val trackScreenViewed: TrackNewsArticleViewedUseCase,
    val trackReadMore: TrackNewsArticleReadMoreUseCase,
    val trackArticleShared: TrackNewsArticleSharedUseCase,
    val trackAddGameSelected: TrackAddGameSelectedUseCase
)
