/*
 * Builds XBNAchievementCollectionViewModel instances for Dagger. The constructor stores four
 * providers. get() pulls one value from each provider and passes them to newInstance, which calls
 * the view-model constructor. create is a static alias for the constructor, and newInstance lets a
 * caller that already holds the four dependencies build the view model without providers. Between
 * calls the only state kept is the stored providers.
 */
package com.fenlerel.xbox_network_presentation.achievement.collection;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository;
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache;
import com.fenlerel.xbox_network_domain.use_case.achievement.XBNAchievementCollectionUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XBNAchievementCollectionViewModel_Factory implements Factory<XBNAchievementCollectionViewModel> {
  private final Provider<XBNAchievementCollectionUseCases> useCasesProvider;

  private final Provider<XBNAchievementRepository> achievementRepositoryProvider;

  private final Provider<XBNInMemoryCache> inMemoryCacheProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public XBNAchievementCollectionViewModel_Factory(
      Provider<XBNAchievementCollectionUseCases> useCasesProvider,
      Provider<XBNAchievementRepository> achievementRepositoryProvider,
      Provider<XBNInMemoryCache> inMemoryCacheProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public XBNAchievementCollectionViewModel get() {
    // Every provider is asked again on each call, so whether the dependencies are shared or new
    // depends on how those providers are scoped. The argument order must match newInstance's
    // parameters.
    return newInstance(useCasesProvider.get(), achievementRepositoryProvider.get(), inMemoryCacheProvider.get(), userRepositoryProvider.get());
  }

  public static XBNAchievementCollectionViewModel_Factory create(
      Provider<XBNAchievementCollectionUseCases> useCasesProvider,
      Provider<XBNAchievementRepository> achievementRepositoryProvider,
      Provider<XBNInMemoryCache> inMemoryCacheProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new XBNAchievementCollectionViewModel_Factory(useCasesProvider, achievementRepositoryProvider, inMemoryCacheProvider, userRepositoryProvider);
  }

  /**
   * The parameter order mirrors the view-model constructor: use cases, achievement repository,
   * in-memory cache, then logged-in user repository.
   */
  public static XBNAchievementCollectionViewModel newInstance(
      XBNAchievementCollectionUseCases useCases, XBNAchievementRepository achievementRepository,
      XBNInMemoryCache inMemoryCache, LoggedInUserRepository userRepository) {
    return new XBNAchievementCollectionViewModel(useCases, achievementRepository, inMemoryCache, userRepository);
  }
}
