/*
 * Builds XBNGamesViewModel instances from four injected dependencies and one caller-supplied id,
 * oXUID. The four providers are kept at construction and resolved only inside get. They are
 * resolved in this order: use cases, in-memory cache, user repository provider, logged-in user
 * repository. Those results and oXUID then go to newInstance, which calls the constructor in the
 * same order. The static create does the same as the public constructor.
 */
package com.fenlerel.xbox_network_presentation.game;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache;
import com.fenlerel.xbox_network_domain.use_case.game.XBNGameUseCases;

import javax.inject.Provider;

public final class XBNGamesViewModel_Factory {
  private final Provider<XBNGameUseCases> useCasesProvider;

  private final Provider<XBNInMemoryCache> inMemoryCacheProvider;

  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public XBNGamesViewModel_Factory(Provider<XBNGameUseCases> useCasesProvider,
      Provider<XBNInMemoryCache> inMemoryCacheProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  /**
   * Every provider is resolved again on each call. Whether two view models share one
   * XBNInMemoryCache depends on how that binding is scoped, not on this factory.
   */
  public XBNGamesViewModel get(String oXUID) {
    return newInstance(useCasesProvider.get(), inMemoryCacheProvider.get(), userRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), oXUID);
  }

  public static XBNGamesViewModel_Factory create(Provider<XBNGameUseCases> useCasesProvider,
      Provider<XBNInMemoryCache> inMemoryCacheProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new XBNGamesViewModel_Factory(useCasesProvider, inMemoryCacheProvider, userRepositoryProvider, loggedInUserRepositoryProvider);
  }

  public static XBNGamesViewModel newInstance(XBNGameUseCases useCases,
      XBNInMemoryCache inMemoryCache, UserRepositoryProvider userRepositoryProvider,
      LoggedInUserRepository loggedInUserRepository, String oXUID) {
    return new XBNGamesViewModel(useCases, inMemoryCache, userRepositoryProvider, loggedInUserRepository, oXUID);
  }
}
