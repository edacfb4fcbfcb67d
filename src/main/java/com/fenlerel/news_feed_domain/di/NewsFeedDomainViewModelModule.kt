/*
 * Assembles the news feed use-case bundle for view models from the news repository, game
 * repository, user news sorter and logged-in user repository. One news repository instance backs
 * every use case except fetchVideos, which reads from the game repository. The user news sorter is
 * a singleton, so fetchUserNews and cachedNews share one sorter. The reviews sorter is not
 * injected here; callers pass it in per call.
 */
package com.fenlerel.news_feed_domain.di

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.game_domain.repository.GameRepository
import com.fenlerel.news_domain.repository.NewsRepository
import com.fenlerel.news_domain.util.UserNewsSorter
import com.fenlerel.news_feed_domain.use_case.CacheNewsVideosUseCase
import com.fenlerel.news_feed_domain.use_case.CachedNewsUseCase
import com.fenlerel.news_feed_domain.use_case.ClearOldNewsUseCase
import com.fenlerel.news_feed_domain.use_case.FetchNewsUseCase
import com.fenlerel.news_feed_domain.use_case.FetchReviewsUseCase
import com.fenlerel.news_feed_domain.use_case.FetchUserNewsUseCase
import com.fenlerel.news_feed_domain.use_case.FetchVideosUseCase
import com.fenlerel.news_feed_domain.use_case.NewsFeedUseCases
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object NewsFeedDomainViewModelModule {

    @Provides
    fun provideNewsFeedUseCases(
        repository: NewsRepository,
        gameRepository: GameRepository,
        userNewsSorter: UserNewsSorter,
        userRepository: LoggedInUserRepository
    ): NewsFeedUseCases {
        // The provider is unscoped, so each injection gets its own bundle of new use-case objects.
        return NewsFeedUseCases(
            fetchNews = FetchNewsUseCase(repository),
            fetchReviews = FetchReviewsUseCase(repository),
            fetchVideos = FetchVideosUseCase(gameRepository),
            fetchUserNews = FetchUserNewsUseCase(
                repository,
                userNewsSorter,
                userRepository
            ),
            cachedNews = CachedNewsUseCase(
                repository,
                userNewsSorter,
                userRepository
            ),
            clearOldNews = ClearOldNewsUseCase(repository),
            cacheVideos = CacheNewsVideosUseCase(repository)
        )
    }
}
