/*
 * Builds PSNTrophyCabinetViewModel instances for dependency injection. It holds one Provider per
 * constructor dependency and resolves them only when an instance is requested. The injection graph
 * gets a factory through create. Each call to get then pulls a value from all four providers and
 * hands them to newInstance, which calls the view model constructor.
 */
package com.fenlerel.playstation_network_presentation.trophy_cabinet;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.playstation_network_domain.repository.PSNInMemoryCache;
import com.fenlerel.playstation_network_domain.use_case.trophy_cabinet.PSNTrophyCabinetUseCases;
import com.fenlerel.psn_domain.repository.PSNTrophyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PSNTrophyCabinetViewModel_Factory implements Factory<PSNTrophyCabinetViewModel> {
  /**
   * The four provider fields are final and set once in the constructor, so a given factory always
   * draws from the same sources.
   */
  private final Provider<PSNTrophyCabinetUseCases> useCasesProvider;

  private final Provider<PSNTrophyRepository> trophyRepositoryProvider;

  private final Provider<PSNInMemoryCache> inMemoryCacheProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public PSNTrophyCabinetViewModel_Factory(Provider<PSNTrophyCabinetUseCases> useCasesProvider,
      Provider<PSNTrophyRepository> trophyRepositoryProvider,
      Provider<PSNInMemoryCache> inMemoryCacheProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.trophyRepositoryProvider = trophyRepositoryProvider;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PSNTrophyCabinetViewModel get() {
    // Providers are queried in constructor-parameter order: use cases, trophy repository,
    // in-memory cache, then user repository. Whether a dependency is shared between view models or
    // fresh each time depends on how that dependency is bound, not on this factory.
    return newInstance(useCasesProvider.get(), trophyRepositoryProvider.get(), inMemoryCacheProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Only wraps the four providers; no dependency is resolved until get is called.
   */
  public static PSNTrophyCabinetViewModel_Factory create(
      Provider<PSNTrophyCabinetUseCases> useCasesProvider,
      Provider<PSNTrophyRepository> trophyRepositoryProvider,
      Provider<PSNInMemoryCache> inMemoryCacheProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new PSNTrophyCabinetViewModel_Factory(useCasesProvider, trophyRepositoryProvider, inMemoryCacheProvider, userRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds the four dependencies can build the view model without
   * a factory or providers.
   */
  public static PSNTrophyCabinetViewModel newInstance(PSNTrophyCabinetUseCases useCases,
      PSNTrophyRepository trophyRepository, PSNInMemoryCache inMemoryCache,
      LoggedInUserRepository userRepository) {
    return new PSNTrophyCabinetViewModel(useCases, trophyRepository, inMemoryCache, userRepository);
  }
}
