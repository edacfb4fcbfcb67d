/*
 * Supplies GameUseCases, the factory with the most inputs here: the game repository, the logged-in
 * user, user image and custom game repositories, the event tracker and the game image network
 * endpoint. Six providers are stored at construction. get() resolves all six on every call and
 * forwards them to the module's provider method, which must not return null. No result or resolved
 * dependency is cached in the factory.
 */
package com.fenlerel.games_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserCustomGameRepository;
import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.game_domain.repository.GameRepository;
import com.fenlerel.games_domain.use_case.GameUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GamesDomainActivityModule_ProvideGameUseCasesFactory implements Factory<GameUseCases> {
  private final Provider<GameRepository> repositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * GameImageApi comes from the networking package, so these use cases depend on the network layer
   * as well as on repositories.
   */
  private final Provider<GameImageApi> gameImageApiProvider;

  private final Provider<UserCustomGameRepository> customGameRepositoryProvider;

  /**
   * Parameter order here, in create() and in provideGameUseCases must stay aligned. Each parameter
   * has a distinct type, so a mismatch fails to compile.
   */
  public GamesDomainActivityModule_ProvideGameUseCasesFactory(
      Provider<GameRepository> repositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<GameImageApi> gameImageApiProvider,
      Provider<UserCustomGameRepository> customGameRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.gameImageApiProvider = gameImageApiProvider;
    this.customGameRepositoryProvider = customGameRepositoryProvider;
  }

  @Override
  public GameUseCases get() {
    // Resolution order is game repository, logged-in user, images, tracker, image API, then custom
    // games. If any provider throws, the later ones are not resolved.
    return provideGameUseCases(repositoryProvider.get(), loggedInUserProvider.get(), userImageRepositoryProvider.get(), eventTrackerProvider.get(), gameImageApiProvider.get(), customGameRepositoryProvider.get());
  }

  public static GamesDomainActivityModule_ProvideGameUseCasesFactory create(
      Provider<GameRepository> repositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<GameImageApi> gameImageApiProvider,
      Provider<UserCustomGameRepository> customGameRepositoryProvider) {
    return new GamesDomainActivityModule_ProvideGameUseCasesFactory(repositoryProvider, loggedInUserProvider, userImageRepositoryProvider, eventTrackerProvider, gameImageApiProvider, customGameRepositoryProvider);
  }

  /**
   * Direct callers that already hold all six values can bypass the providers.
   */
  public static GameUseCases provideGameUseCases(GameRepository repository,
      LoggedInUserRepository loggedInUser, UserImageRepository userImageRepository,
      EventTracker eventTracker, GameImageApi gameImageApi,
      UserCustomGameRepository customGameRepository) {
    // checkNotNullFromProvides turns a null return into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(GamesDomainActivityModule.INSTANCE.provideGameUseCases(repository, loggedInUser, userImageRepository, eventTracker, gameImageApi, customGameRepository));
  }
}
