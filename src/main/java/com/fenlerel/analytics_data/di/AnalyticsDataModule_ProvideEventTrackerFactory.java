/*
 * Supplies an EventTracker to Dagger's object graph. get() takes a MixpanelAPI and a
 * LoggedInUserRepository from their providers and passes them to
 * AnalyticsDataModule.INSTANCE.provideEventTracker. The static create builds the factory from two
 * providers, and the static provideEventTracker runs the module call directly without a factory
 * instance.
 */
package com.fenlerel.analytics_data.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsDataModule_ProvideEventTrackerFactory implements Factory<EventTracker> {
  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public AnalyticsDataModule_ProvideEventTrackerFactory(
      Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  @Override
  public EventTracker get() {
    // Both providers are asked again on every get() call, so whether instances are shared depends
    // on how those providers are scoped.
    return provideEventTracker(mixpanelAPIProvider.get(), loggedInUserRepositoryProvider.get());
  }

  public static AnalyticsDataModule_ProvideEventTrackerFactory create(
      Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new AnalyticsDataModule_ProvideEventTrackerFactory(mixpanelAPIProvider, loggedInUserRepositoryProvider);
  }

  public static EventTracker provideEventTracker(MixpanelAPI mixpanelAPI,
      LoggedInUserRepository loggedInUserRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, rather
    // than passing null on.
    return Preconditions.checkNotNullFromProvides(AnalyticsDataModule.INSTANCE.provideEventTracker(mixpanelAPI, loggedInUserRepository));
  }
}
