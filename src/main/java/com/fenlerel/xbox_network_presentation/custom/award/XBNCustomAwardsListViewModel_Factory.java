/*
 * Builds XBNCustomAwardsListViewModel objects from a customListId given at call time plus four
 * dependencies taken from stored providers: use cases, the logged-in user repository, the user
 * image repository and the in-memory cache. No provider is queried when the factory is built.
 * Lookups happen in get, which passes the four results and the id to newInstance, and newInstance
 * alone calls the constructor.
 */
package com.fenlerel.xbox_network_presentation.custom.award;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache;
import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomAwardsListUseCases;

import javax.inject.Provider;

public final class XBNCustomAwardsListViewModel_Factory {
  private final Provider<XBNCustomAwardsListUseCases> useCasesProvider;

  /**
   * Despite its name, this provider supplies a LoggedInUserRepository, not a user repository
   * provider.
   */
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  private final Provider<XBNInMemoryCache> xbnInMemoryCacheProvider;

  public XBNCustomAwardsListViewModel_Factory(
      Provider<XBNCustomAwardsListUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<XBNInMemoryCache> xbnInMemoryCacheProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
    this.xbnInMemoryCacheProvider = xbnInMemoryCacheProvider;
  }

  /**
   * Every call fetches all four dependencies again before it builds the view model. Whether each
   * call gets the same cache or repository object depends on how those providers are bound.
   */
  public XBNCustomAwardsListViewModel get(String customListId) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), userImageRepositoryProvider.get(), xbnInMemoryCacheProvider.get(), customListId);
  }

  public static XBNCustomAwardsListViewModel_Factory create(
      Provider<XBNCustomAwardsListUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<XBNInMemoryCache> xbnInMemoryCacheProvider) {
    return new XBNCustomAwardsListViewModel_Factory(useCasesProvider, userRepositoryProvider, userImageRepositoryProvider, xbnInMemoryCacheProvider);
  }

  /**
   * The five arguments are passed in the constructor's parameter order, with customListId last.
   */
  public static XBNCustomAwardsListViewModel newInstance(XBNCustomAwardsListUseCases useCases,
      LoggedInUserRepository userRepository, UserImageRepository userImageRepository,
      XBNInMemoryCache xbnInMemoryCache, String customListId) {
    return new XBNCustomAwardsListViewModel(useCases, userRepository, userImageRepository, xbnInMemoryCache, customListId);
  }
}
