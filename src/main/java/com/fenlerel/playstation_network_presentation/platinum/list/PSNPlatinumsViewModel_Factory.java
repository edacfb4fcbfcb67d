/*
 * Builds PSNPlatinumsViewModel instances that take a console id at creation time in addition to
 * four injected dependencies: platinum use cases, the in-memory cache, a user repository provider
 * and the logged-in user repository. The Provider fields are fixed at construction. Each get call
 * resolves all four and forwards them, with consoleId, to newInstance, which invokes the view
 * model constructor. Dagger's Factory interface is not implemented here because a no-argument get
 * could not supply consoleId; PSNPlatinumsViewModel_Factory_Impl provides the create(String) form
 * on top of this class.
 */
package com.fenlerel.playstation_network_presentation.platinum.list;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.playstation_network_domain.repository.PSNInMemoryCache;
import com.fenlerel.playstation_network_domain.use_case.platinum.PSNPlatinumsUseCases;

import javax.inject.Provider;

public final class PSNPlatinumsViewModel_Factory {
  private final Provider<PSNPlatinumsUseCases> useCasesProvider;

  private final Provider<PSNInMemoryCache> inMemoryCacheProvider;

  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public PSNPlatinumsViewModel_Factory(Provider<PSNPlatinumsUseCases> useCasesProvider,
      Provider<PSNInMemoryCache> inMemoryCacheProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  /**
   * Each call queries every provider again and returns a new view model. consoleId is forwarded
   * without any check, so null or empty values reach the constructor unchanged.
   */
  public PSNPlatinumsViewModel get(String consoleId) {
    return newInstance(useCasesProvider.get(), inMemoryCacheProvider.get(), userRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), consoleId);
  }

  public static PSNPlatinumsViewModel_Factory create(
      Provider<PSNPlatinumsUseCases> useCasesProvider,
      Provider<PSNInMemoryCache> inMemoryCacheProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new PSNPlatinumsViewModel_Factory(useCasesProvider, inMemoryCacheProvider, userRepositoryProvider, loggedInUserRepositoryProvider);
  }

  /**
   * Needs no providers. The parameter order mirrors the constructor: use cases, cache, user
   * repository provider, logged-in user repository, then consoleId.
   */
  public static PSNPlatinumsViewModel newInstance(PSNPlatinumsUseCases useCases,
      PSNInMemoryCache inMemoryCache, UserRepositoryProvider userRepositoryProvider,
      LoggedInUserRepository loggedInUserRepository, String consoleId) {
    return new PSNPlatinumsViewModel(useCases, inMemoryCache, userRepositoryProvider, loggedInUserRepository, consoleId);
  }
}
