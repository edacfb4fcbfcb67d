/*
 * Supplies UserNewsUseCases by resolving an EventTracker and passing it to
 * NewsFeedDomainActivityModule.INSTANCE.provideUserNewsUseCases. A null result from the module is
 * rejected.
 */
package com.fenlerel.news_feed_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.news_feed_domain.use_case.UserNewsUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFeedDomainActivityModule_ProvideUserNewsUseCasesFactory implements Factory<UserNewsUseCases> {
  private final Provider<EventTracker> eventTrackerProvider;

  public NewsFeedDomainActivityModule_ProvideUserNewsUseCasesFactory(
      Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public UserNewsUseCases get() {
    // The EventTracker is fetched inside get() rather than in the constructor, so its provider is
    // resolved only when a UserNewsUseCases is actually requested.
    return provideUserNewsUseCases(eventTrackerProvider.get());
  }

  public static NewsFeedDomainActivityModule_ProvideUserNewsUseCasesFactory create(
      Provider<EventTracker> eventTrackerProvider) {
    return new NewsFeedDomainActivityModule_ProvideUserNewsUseCasesFactory(eventTrackerProvider);
  }

  public static UserNewsUseCases provideUserNewsUseCases(EventTracker eventTracker) {
    return Preconditions.checkNotNullFromProvides(NewsFeedDomainActivityModule.INSTANCE.provideUserNewsUseCases(eventTracker));
  }
}
