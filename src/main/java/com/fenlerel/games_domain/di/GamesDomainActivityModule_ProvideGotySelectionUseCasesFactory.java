/*
 * Supplies GotySelectionUseCases from the logged-in user repository, the game repository, the user
 * games repository and the event tracker. The factory holds one provider per input and does
 * nothing at construction. Each get() resolves the four and passes them to the module's provider
 * method, rejecting a null result. Every call goes back to the module method, since nothing is
 * cached here.
 */
package com.fenlerel.games_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserGamesRepository;
import com.fenlerel.game_domain.repository.GameRepository;
import com.fenlerel.games_domain.use_case.GotySelectionUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GamesDomainActivityModule_ProvideGotySelectionUseCasesFactory implements Factory<GotySelectionUseCases> {
  private final Provider<LoggedInUserRepository> userProvider;

  /**
   * The game repository comes from the game_domain package and is the only input here besides the
   * user repositories and the tracker.
   */
  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<UserGamesRepository> userGamesRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public GamesDomainActivityModule_ProvideGotySelectionUseCasesFactory(
      Provider<LoggedInUserRepository> userProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<UserGamesRepository> userGamesRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.userProvider = userProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.userGamesRepositoryProvider = userGamesRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public GotySelectionUseCases get() {
    // Providers are read as user, game repository, user games repository, then tracker, matching
    // provideGotySelectionUseCases.
    return provideGotySelectionUseCases(userProvider.get(), gameRepositoryProvider.get(), userGamesRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static GamesDomainActivityModule_ProvideGotySelectionUseCasesFactory create(
      Provider<LoggedInUserRepository> userProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<UserGamesRepository> userGamesRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new GamesDomainActivityModule_ProvideGotySelectionUseCasesFactory(userProvider, gameRepositoryProvider, userGamesRepositoryProvider, eventTrackerProvider);
  }

  public static GotySelectionUseCases provideGotySelectionUseCases(LoggedInUserRepository user,
      GameRepository gameRepository, UserGamesRepository userGamesRepository,
      EventTracker eventTracker) {
    // A null return from the module method surfaces here as a NullPointerException rather than
    // later in a caller.
    return Preconditions.checkNotNullFromProvides(GamesDomainActivityModule.INSTANCE.provideGotySelectionUseCases(user, gameRepository, userGamesRepository, eventTracker));
  }
}
