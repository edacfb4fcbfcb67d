package com.fenlerel.games_presentation.search;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.games_domain.repository.GameSearchInMemoryCache;
import com.fenlerel.games_domain.use_case.GameSearchUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies GameSearchViewModel as a Dagger Factory that takes no per-call arguments, unlike the
 * game-specific factories: all four dependencies come from providers held since construction.
 * get() calls each provider in turn and passes the results by position to newInstance. The
 * argument order must therefore match the constructor: use cases, in-memory cache, user
 * repository, image API. create mirrors the constructor as a static entry point.
 */
public final class GameSearchViewModel_Factory implements Factory<GameSearchViewModel> {
  private final Provider<GameSearchUseCases> useCasesProvider;

  /**
   * Read only when get() runs, so whether view models share one cache depends on how this provider
   * is scoped.
   */
  private final Provider<GameSearchInMemoryCache> inMemoryCacheProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  public GameSearchViewModel_Factory(Provider<GameSearchUseCases> useCasesProvider,
      Provider<GameSearchInMemoryCache> inMemoryCacheProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<GameImageApi> gameImageApiProvider) {
    this.useCasesProvider = useCasesProvider;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gameImageApiProvider = gameImageApiProvider;
  }

  /**
   * Each call constructs a new view model. Swapping two arguments of the same kind here would
   * compile only if their types matched, so keep the order in line with newInstance.
   */
  @Override
  public GameSearchViewModel get() {
    return newInstance(useCasesProvider.get(), inMemoryCacheProvider.get(), userRepositoryProvider.get(), gameImageApiProvider.get());
  }

  public static GameSearchViewModel_Factory create(
      Provider<GameSearchUseCases> useCasesProvider,
      Provider<GameSearchInMemoryCache> inMemoryCacheProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<GameImageApi> gameImageApiProvider) {
    return new GameSearchViewModel_Factory(useCasesProvider, inMemoryCacheProvider, userRepositoryProvider, gameImageApiProvider);
  }

  /**
   * Static, so callers holding ready-made values can skip the providers entirely.
   */
  public static GameSearchViewModel newInstance(GameSearchUseCases useCases,
      GameSearchInMemoryCache inMemoryCache, LoggedInUserRepository userRepository,
      GameImageApi gameImageApi) {
    return new GameSearchViewModel(useCases, inMemoryCache, userRepository, gameImageApi);
  }
}
