/*
 * Builds XBNAwardsViewModel instances for a given xuid from four injected dependencies: award use
 * cases, an in-memory cache, a user repository provider and the logged-in user repository. get
 * reads each Provider on every call and hands the four values, plus the xuid, to newInstance, the
 * single call site of the view model constructor. create only forwards to the constructor. Whether
 * the providers give shared or fresh objects depends on their bindings, not on this class.
 */
package com.fenlerel.xbox_network_presentation.award.list;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache;
import com.fenlerel.xbox_network_domain.use_case.award.XBNAwardsUseCases;

import javax.inject.Provider;

public final class XBNAwardsViewModel_Factory {
  private final Provider<XBNAwardsUseCases> useCasesProvider;

  private final Provider<XBNInMemoryCache> xbnInMemoryCacheProvider;

  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public XBNAwardsViewModel_Factory(Provider<XBNAwardsUseCases> useCasesProvider,
      Provider<XBNInMemoryCache> xbnInMemoryCacheProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.xbnInMemoryCacheProvider = xbnInMemoryCacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  /**
   * Provider values are read when a view model is requested, not when the factory is built. A
   * factory created early therefore still resolves its dependencies at the moment of each request.
   */
  public XBNAwardsViewModel get(String xuid) {
    return newInstance(useCasesProvider.get(), xbnInMemoryCacheProvider.get(), userRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), xuid);
  }

  public static XBNAwardsViewModel_Factory create(Provider<XBNAwardsUseCases> useCasesProvider,
      Provider<XBNInMemoryCache> xbnInMemoryCacheProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new XBNAwardsViewModel_Factory(useCasesProvider, xbnInMemoryCacheProvider, userRepositoryProvider, loggedInUserRepositoryProvider);
  }

  /**
   * Parameter order matches the provider order used in get one to one, and must match the
   * XBNAwardsViewModel constructor by position.
   */
  public static XBNAwardsViewModel newInstance(XBNAwardsUseCases useCases,
      XBNInMemoryCache xbnInMemoryCache, UserRepositoryProvider userRepositoryProvider,
      LoggedInUserRepository loggedInUserRepository, String xuid) {
    return new XBNAwardsViewModel(useCases, xbnInMemoryCache, userRepositoryProvider, loggedInUserRepository, xuid);
  }
}
