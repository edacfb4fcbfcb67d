/*
 * Supplies GameDiscoverViewModel through Dagger's Factory interface, with all four dependencies
 * coming from providers and no call-time arguments. get resolves each provider once per call and
 * passes the results to newInstance, which runs the constructor; create and the public constructor
 * both just capture the providers.
 */
package com.fenlerel.games_presentation.discover;

import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.game_domain.repository.GameInMemoryCache;
import com.fenlerel.game_domain.repository.GameRepository;
import com.fenlerel.games_domain.use_case.GameDiscoverUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameDiscoverViewModel_Factory implements Factory<GameDiscoverViewModel> {
  private final Provider<GameDiscoverUseCases> useCasesProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  private final Provider<GameInMemoryCache> gameCacheProvider;

  public GameDiscoverViewModel_Factory(Provider<GameDiscoverUseCases> useCasesProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<GameImageApi> gameImageApiProvider, Provider<GameInMemoryCache> gameCacheProvider) {
    this.useCasesProvider = useCasesProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.gameImageApiProvider = gameImageApiProvider;
    this.gameCacheProvider = gameCacheProvider;
  }

  @Override
  public GameDiscoverViewModel get() {
    // Providers are read in constructor parameter order: use cases, repository, image API, cache;
    // because the four types differ, a reordering fails to compile instead of miswiring.
    return newInstance(useCasesProvider.get(), gameRepositoryProvider.get(), gameImageApiProvider.get(), gameCacheProvider.get());
  }

  public static GameDiscoverViewModel_Factory create(
      Provider<GameDiscoverUseCases> useCasesProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<GameInMemoryCache> gameCacheProvider) {
    return new GameDiscoverViewModel_Factory(useCasesProvider, gameRepositoryProvider, gameImageApiProvider, gameCacheProvider);
  }

  /**
   * Static and provider-free: it needs no factory instance, only the four already resolved
   * dependencies, and returns a new view model each call.
   */
  public static GameDiscoverViewModel newInstance(GameDiscoverUseCases useCases,
      GameRepository gameRepository, GameImageApi gameImageApi, GameInMemoryCache gameCache) {
    return new GameDiscoverViewModel(useCases, gameRepository, gameImageApi, gameCache);
  }
}
