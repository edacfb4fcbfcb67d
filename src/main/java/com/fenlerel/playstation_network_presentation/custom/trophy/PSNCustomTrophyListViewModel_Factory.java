/*
 * Assembles a PSNCustomTrophyListViewModel from five injected dependencies plus one String given
 * on each call. The dependencies are the use cases, the logged-in user repository, the user image
 * repository, an in-memory PSN cache and a trophy repository. The constructor only stores the five
 * providers. get resolves each of them in a fixed order and passes the results, together with the
 * string, to newInstance, which calls the view model constructor.
 */
package com.fenlerel.playstation_network_presentation.custom.trophy;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.playstation_network_domain.repository.PSNInMemoryCache;
import com.fenlerel.playstation_network_domain.use_case.custom.PSNCustomTrophiesListUseCases;
import com.fenlerel.psn_domain.repository.PSNTrophyRepository;

import javax.inject.Provider;

public final class PSNCustomTrophyListViewModel_Factory {
  private final Provider<PSNCustomTrophiesListUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  private final Provider<PSNInMemoryCache> inMemoryCacheProvider;

  private final Provider<PSNTrophyRepository> trophyRepositoryProvider;

  /**
   * Stores the providers only; no dependency is resolved until get is called.
   */
  public PSNCustomTrophyListViewModel_Factory(
      Provider<PSNCustomTrophiesListUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<PSNInMemoryCache> inMemoryCacheProvider,
      Provider<PSNTrophyRepository> trophyRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.trophyRepositoryProvider = trophyRepositoryProvider;
  }

  /**
   * Calls get on every provider each time, so a new view model shares a repository or cache with
   * another view model only if that provider returns a single instance. The string is passed last,
   * after the five resolved objects.
   */
  public PSNCustomTrophyListViewModel get(String savedStateHandle) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), userImageRepositoryProvider.get(), inMemoryCacheProvider.get(), trophyRepositoryProvider.get(), savedStateHandle);
  }

  public static PSNCustomTrophyListViewModel_Factory create(
      Provider<PSNCustomTrophiesListUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<PSNInMemoryCache> inMemoryCacheProvider,
      Provider<PSNTrophyRepository> trophyRepositoryProvider) {
    return new PSNCustomTrophyListViewModel_Factory(useCasesProvider, userRepositoryProvider, userImageRepositoryProvider, inMemoryCacheProvider, trophyRepositoryProvider);
  }

  /**
   * Lets code that already holds the resolved dependencies build the view model without going
   * through providers.
   */
  public static PSNCustomTrophyListViewModel newInstance(PSNCustomTrophiesListUseCases useCases,
      LoggedInUserRepository userRepository, UserImageRepository userImageRepository,
      PSNInMemoryCache inMemoryCache, PSNTrophyRepository trophyRepository, String savedStateHandle) {
    return new PSNCustomTrophyListViewModel(useCases, userRepository, userImageRepository, inMemoryCache, trophyRepository, savedStateHandle);
  }
}
