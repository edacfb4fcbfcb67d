/*
 * Builds a NewsArticleUseCases for the dependency graph by taking a GameRepository and an
 * EventTracker from their providers and passing them to provideNewsArticleUseCases on the
 * NewsFeedDomainActivityModule singleton. create stores the two providers once. Each get() call
 * then resolves both providers and goes through the static provideNewsArticleUseCases, which
 * rejects a null result from the module.
 */
package com.fenlerel.news_feed_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.game_domain.repository.GameRepository;
import com.fenlerel.news_feed_domain.use_case.NewsArticleUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFeedDomainActivityModule_ProvideNewsArticleUseCasesFactory implements Factory<NewsArticleUseCases> {
  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public NewsFeedDomainActivityModule_ProvideNewsArticleUseCasesFactory(
      Provider<GameRepository> gameRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public NewsArticleUseCases get() {
    // Both providers are resolved on every call, in constructor order, and this factory keeps no
    // instance of its own, so any reuse depends on how the providers are scoped.
    return provideNewsArticleUseCases(gameRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static NewsFeedDomainActivityModule_ProvideNewsArticleUseCasesFactory create(
      Provider<GameRepository> gameRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new NewsFeedDomainActivityModule_ProvideNewsArticleUseCasesFactory(gameRepositoryProvider, eventTrackerProvider);
  }

  public static NewsArticleUseCases provideNewsArticleUseCases(GameRepository gameRepository,
      EventTracker eventTracker) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NewsFeedDomainActivityModule.INSTANCE.provideNewsArticleUseCases(gameRepository, eventTracker));
  }
}
