/*
 * Supplies GameSearchUseCases built from four dependencies: a game repository, a user-games
 * repository, the logged-in user repository and an event tracker. get() reads one value from each
 * provider, in the parameter order of the module method, and passes them to the static
 * provideSearchUseCases. That method calls the GamesDomainModule instance and fails on a null
 * result. The public constructor and create only store the providers, so code holding ready
 * instances can call provideSearchUseCases directly and skip the providers.
 */
package com.fenlerel.games_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserGamesRepository;
import com.fenlerel.game_domain.repository.GameRepository;
import com.fenlerel.games_domain.use_case.GameSearchUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GamesDomainModule_ProvideSearchUseCasesFactory implements Factory<GameSearchUseCases> {
  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<UserGamesRepository> userGamesRepositoryProvider;

  /**
   * Despite its name, this provider yields a LoggedInUserRepository, which is passed as the
   * module's loggedInUser argument.
   */
  private final Provider<LoggedInUserRepository> loggedInUserProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public GamesDomainModule_ProvideSearchUseCasesFactory(
      Provider<GameRepository> gameRepositoryProvider,
      Provider<UserGamesRepository> userGamesRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.userGamesRepositoryProvider = userGamesRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public GameSearchUseCases get() {
    // Every provider is resolved again on each call, so whether the objects are shared or fresh
    // depends on how each provider was bound.
    return provideSearchUseCases(gameRepositoryProvider.get(), userGamesRepositoryProvider.get(), loggedInUserProvider.get(), eventTrackerProvider.get());
  }

  public static GamesDomainModule_ProvideSearchUseCasesFactory create(
      Provider<GameRepository> gameRepositoryProvider,
      Provider<UserGamesRepository> userGamesRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new GamesDomainModule_ProvideSearchUseCasesFactory(gameRepositoryProvider, userGamesRepositoryProvider, loggedInUserProvider, eventTrackerProvider);
  }

  public static GameSearchUseCases provideSearchUseCases(GameRepository gameRepository,
      UserGamesRepository userGamesRepository, LoggedInUserRepository loggedInUser,
      EventTracker eventTracker) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(GamesDomainModule.INSTANCE.provideSearchUseCases(gameRepository, userGamesRepository, loggedInUser, eventTracker));
  }
}
