/*
 * Supplies NewsReviewsUseCases by taking an EventTracker from its provider and handing it to
 * NewsFeedDomainActivityModule.INSTANCE.provideNewsReviewsUseCases. Both get() and the static
 * method follow that single path.
 */
package com.fenlerel.news_feed_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.news_feed_domain.use_case.NewsReviewsUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFeedDomainActivityModule_ProvideNewsReviewsUseCasesFactory implements Factory<NewsReviewsUseCases> {
  private final Provider<EventTracker> eventTrackerProvider;

  public NewsFeedDomainActivityModule_ProvideNewsReviewsUseCasesFactory(
      Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public NewsReviewsUseCases get() {
    return provideNewsReviewsUseCases(eventTrackerProvider.get());
  }

  public static NewsFeedDomainActivityModule_ProvideNewsReviewsUseCasesFactory create(
      Provider<EventTracker> eventTrackerProvider) {
    return new NewsFeedDomainActivityModule_ProvideNewsReviewsUseCasesFactory(eventTrackerProvider);
  }

  public static NewsReviewsUseCases provideNewsReviewsUseCases(EventTracker eventTracker) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands null to its caller.
    return Preconditions.checkNotNullFromProvides(NewsFeedDomainActivityModule.INSTANCE.provideNewsReviewsUseCases(eventTracker));
  }
}
