/*
 * Builds CustomListSelectUseCases from three dependencies: the logged-in user repository, the user
 * games repository and the event tracker. The factory stores one provider per dependency. get()
 * resolves all three at call time and forwards them to the module's provider method, which must
 * not return null. Each get() resolves the providers anew, and nothing is cached in the factory.
 */
package com.fenlerel.games_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserGamesRepository;
import com.fenlerel.games_domain.use_case.CustomListSelectUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GamesDomainActivityModule_ProvideCustomListSelectionUseCasesFactory implements Factory<CustomListSelectUseCases> {
  private final Provider<LoggedInUserRepository> userProvider;

  private final Provider<UserGamesRepository> userGamesRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * All three providers are stored as given, so a null provider would fail only later, when get()
   * calls it.
   */
  public GamesDomainActivityModule_ProvideCustomListSelectionUseCasesFactory(
      Provider<LoggedInUserRepository> userProvider,
      Provider<UserGamesRepository> userGamesRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.userProvider = userProvider;
    this.userGamesRepositoryProvider = userGamesRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public CustomListSelectUseCases get() {
    // Providers are resolved left to right in the module method's parameter order: user, user
    // games, then event tracker.
    return provideCustomListSelectionUseCases(userProvider.get(), userGamesRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static GamesDomainActivityModule_ProvideCustomListSelectionUseCasesFactory create(
      Provider<LoggedInUserRepository> userProvider,
      Provider<UserGamesRepository> userGamesRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new GamesDomainActivityModule_ProvideCustomListSelectionUseCasesFactory(userProvider, userGamesRepositoryProvider, eventTrackerProvider);
  }

  public static CustomListSelectUseCases provideCustomListSelectionUseCases(
      LoggedInUserRepository user, UserGamesRepository userGamesRepository,
      EventTracker eventTracker) {
    return Preconditions.checkNotNullFromProvides(GamesDomainActivityModule.INSTANCE.provideCustomListSelectionUseCases(user, userGamesRepository, eventTracker));
  }
}
