/*
 * Builds PSNGamesViewModel instances that take a console id at creation time in addition to four
 * injected dependencies: game use cases, the in-memory cache, a user repository provider and the
 * logged-in user repository. The four Provider fields are fixed when the factory is constructed.
 * Each call to get pulls a value from every provider and hands them, with the caller's consoleId,
 * to newInstance, which calls the view model constructor. The class does not implement Dagger's
 * Factory interface because a no-argument get could not supply consoleId;
 * PSNGamesViewModel_Factory_Impl wraps it to offer a create(String) form instead.
 */
package com.fenlerel.playstation_network_presentation.game;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.playstation_network_domain.repository.PSNInMemoryCache;
import com.fenlerel.playstation_network_domain.use_case.game.PSNGameUseCases;

import javax.inject.Provider;

public final class PSNGamesViewModel_Factory {
  private final Provider<PSNGameUseCases> useCasesProvider;

  private final Provider<PSNInMemoryCache> inMemoryCacheProvider;

  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public PSNGamesViewModel_Factory(Provider<PSNGameUseCases> useCasesProvider,
      Provider<PSNInMemoryCache> inMemoryCacheProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  /**
   * Every call asks each provider again and builds a new view model, so whether view models share
   * dependency objects depends on how each provider is scoped. consoleId is passed through
   * unchecked, so a null reaches the constructor as is.
   */
  public PSNGamesViewModel get(String consoleId) {
    return newInstance(useCasesProvider.get(), inMemoryCacheProvider.get(), userRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), consoleId);
  }

  public static PSNGamesViewModel_Factory create(Provider<PSNGameUseCases> useCasesProvider,
      Provider<PSNInMemoryCache> inMemoryCacheProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new PSNGamesViewModel_Factory(useCasesProvider, inMemoryCacheProvider, userRepositoryProvider, loggedInUserRepositoryProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no providers involved. The
   * argument order matches the constructor: use cases, cache, user repository provider, logged-in
   * user repository, then consoleId.
   */
  public static PSNGamesViewModel newInstance(PSNGameUseCases useCases,
      PSNInMemoryCache inMemoryCache, UserRepositoryProvider userRepositoryProvider,
      LoggedInUserRepository loggedInUserRepository, String consoleId) {
    return new PSNGamesViewModel(useCases, inMemoryCache, userRepositoryProvider, loggedInUserRepository, consoleId);
  }
}
