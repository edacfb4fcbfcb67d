/*
 * Groups seven feed use cases into one data class value: fetching news, reviews, videos and user
 * news, plus caching and clearing.
 */
package com.fenlerel.news_feed_domain.use_case

data class NewsFeedUseCases(
    val fetchNews: FetchNewsUseCase,
    val fetchReviews: FetchReviewsUseCase,
    val fetchVideos: FetchVideosUseCase,
    val fetchUserNews: FetchUserNewsUseCase,
    val cachedNews: CachedNewsUseCase,
    val clearOldNews: ClearOldNewsUseCase,
    val cacheVideos: CacheNewsVideosUseCase
)
