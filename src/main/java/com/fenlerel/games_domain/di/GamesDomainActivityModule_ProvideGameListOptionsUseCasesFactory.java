/*
 * Supplies GameListOptionsUseCases from the logged-in user repository, the user games repository
 * and the event tracker. Its shape matches the custom list factory: three stored providers,
 * resolved on every get() and forwarded to the module's provider method, with a null result
 * rejected.
 */
package com.fenlerel.games_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserGamesRepository;
import com.fenlerel.games_domain.use_case.GameListOptionsUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GamesDomainActivityModule_ProvideGameListOptionsUseCasesFactory implements Factory<GameListOptionsUseCases> {
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<UserGamesRepository> userGamesRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Both this constructor and create() just keep the providers, and nothing is resolved until
   * get().
   */
  public GamesDomainActivityModule_ProvideGameListOptionsUseCasesFactory(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserGamesRepository> userGamesRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userGamesRepositoryProvider = userGamesRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public GameListOptionsUseCases get() {
    // Argument order must match the module method: user repository, user games repository, event
    // tracker.
    return provideGameListOptionsUseCases(userRepositoryProvider.get(), userGamesRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static GamesDomainActivityModule_ProvideGameListOptionsUseCasesFactory create(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserGamesRepository> userGamesRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new GamesDomainActivityModule_ProvideGameListOptionsUseCasesFactory(userRepositoryProvider, userGamesRepositoryProvider, eventTrackerProvider);
  }

  /**
   * Callers holding the three values can call this directly and skip the providers. A null from
   * the module raises NullPointerException.
   */
  public static GameListOptionsUseCases provideGameListOptionsUseCases(
      LoggedInUserRepository userRepository, UserGamesRepository userGamesRepository,
      EventTracker eventTracker) {
    return Preconditions.checkNotNullFromProvides(GamesDomainActivityModule.INSTANCE.provideGameListOptionsUseCases(userRepository, userGamesRepository, eventTracker));
  }
}
