/*
 * Supplies RateGameUseCases from the logged-in user repository, the user game rating repository,
 * the game repository and the event tracker. Providers are stored on construction and resolved
 * only inside get(), once per call, before the module's provider method builds the use cases. A
 * null from that method is rejected.
 */
package com.fenlerel.games_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository;
import com.fenlerel.game_domain.repository.GameRepository;
import com.fenlerel.games_domain.use_case.RateGameUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GamesDomainActivityModule_ProvideRateGameUseCasesFactory implements Factory<RateGameUseCases> {
  private final Provider<LoggedInUserRepository> loggedInUserProvider;

  /**
   * The rating repository is the input that sets this factory apart from the other use case
   * factories here.
   */
  private final Provider<UserGameRatingRepository> ratingRepositoryProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * The four providers are kept as given, so a null provider fails only when get() calls it.
   */
  public GamesDomainActivityModule_ProvideRateGameUseCasesFactory(
      Provider<LoggedInUserRepository> loggedInUserProvider,
      Provider<UserGameRatingRepository> ratingRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public RateGameUseCases get() {
    // Passed in order: logged-in user, ratings, games, tracker, matching the module method. Each
    // get() resolves all four anew.
    return provideRateGameUseCases(loggedInUserProvider.get(), ratingRepositoryProvider.get(), gameRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static GamesDomainActivityModule_ProvideRateGameUseCasesFactory create(
      Provider<LoggedInUserRepository> loggedInUserProvider,
      Provider<UserGameRatingRepository> ratingRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new GamesDomainActivityModule_ProvideRateGameUseCasesFactory(loggedInUserProvider, ratingRepositoryProvider, gameRepositoryProvider, eventTrackerProvider);
  }

  public static RateGameUseCases provideRateGameUseCases(LoggedInUserRepository loggedInUser,
      UserGameRatingRepository ratingRepository, GameRepository gameRepository,
      EventTracker eventTracker) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(GamesDomainActivityModule.INSTANCE.provideRateGameUseCases(loggedInUser, ratingRepository, gameRepository, eventTracker));
  }
}
