/*
 * Builds GameDiscoverUseCases from an EventTracker. get() takes a tracker from the provider and
 * passes it to the static provideGameDiscoverUseCases, which asks the GamesDomainModule instance
 * for the use cases and rejects a null result.
 */
package com.fenlerel.games_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.games_domain.use_case.GameDiscoverUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GamesDomainModule_ProvideGameDiscoverUseCasesFactory implements Factory<GameDiscoverUseCases> {
  /**
   * This provider is queried again on every get() call, because the class keeps no built result of
   * its own.
   */
  private final Provider<EventTracker> eventTrackerProvider;

  public GamesDomainModule_ProvideGameDiscoverUseCasesFactory(
      Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public GameDiscoverUseCases get() {
    return provideGameDiscoverUseCases(eventTrackerProvider.get());
  }

  public static GamesDomainModule_ProvideGameDiscoverUseCasesFactory create(
      Provider<EventTracker> eventTrackerProvider) {
    return new GamesDomainModule_ProvideGameDiscoverUseCasesFactory(eventTrackerProvider);
  }

  public static GameDiscoverUseCases provideGameDiscoverUseCases(EventTracker eventTracker) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(GamesDomainModule.INSTANCE.provideGameDiscoverUseCases(eventTracker));
  }
}
