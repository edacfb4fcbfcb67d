/*
 * Builds the use-case bundles for the news article, reviews and user news screens, installed in
 * Hilt's activity-retained component. Each provider wraps its dependencies in new use-case
 * objects. The article bundle uses the game repository for its one fetch use case and the event
 * tracker for its four tracking use cases. The reviews and user news bundles each hold a single
 * screen-view tracker. No provider is scoped, so Dagger calls the provider again for every
 * injection.
 */
package com.fenlerel.news_feed_domain.di

import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.game_domain.repository.GameRepository
import com.fenlerel.news_feed_domain.use_case.FetchNewsArticleGameUseCase
import com.fenlerel.news_feed_domain.use_case.NewsArticleUseCases
import com.fenlerel.news_feed_domain.use_case.NewsReviewsUseCases
import com.fenlerel.news_feed_domain.use_case.TrackAddGameSelectedUseCase
import com.fenlerel.news_feed_domain.use_case.TrackNewsArticleReadMoreUseCase
import com.fenlerel.news_feed_domain.use_case.TrackNewsArticleSharedUseCase
import com.fenlerel.news_feed_domain.use_case.TrackNewsArticleViewedUseCase
import com.fenlerel.news_feed_domain.use_case.TrackNewsReviewsScreenViewedUseCase
import com.fenlerel.news_feed_domain.use_case.TrackUserNewsScreenViewedUseCase
import com.fenlerel.news_feed_domain.use_case.UserNewsUseCases
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
object NewsFeedDomainActivityModule {

    @Provides
    fun provideNewsArticleUseCases(gameRepository: GameRepository, eventTracker: EventTracker): NewsArticleUseCases {
        // The four tracking use cases all share the EventTracker instance Hilt passes to this
        // call.
        return NewsArticleUseCases(
            fetchGame = FetchNewsArticleGameUseCase(gameRepository),
            trackScreenViewed = TrackNewsArticleViewedUseCase(eventTracker),
            trackArticleShared = TrackNewsArticleSharedUseCase(eventTracker),
            trackReadMore = TrackNewsArticleReadMoreUseCase(eventTracker),
            trackAddGameSelected = TrackAddGameSelectedUseCase(eventTracker),
        )
    }

    @Provides
    fun provideNewsReviewsUseCases(eventTracker: EventTracker): NewsReviewsUseCases {
        return NewsReviewsUseCases(
            trackScreenViewed = TrackNewsReviewsScreenViewedUseCase(eventTracker)
        )
    }

    @Provides
    fun provideUserNewsUseCases(eventTracker: EventTracker): UserNewsUseCases {
        return UserNewsUseCases(
            trackScreenViewed = TrackUserNewsScreenViewedUseCase(eventTracker)
        )
    }
}
