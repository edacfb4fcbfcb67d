/*
 * Builds an XBNInMemoryCache for the dependency graph from a game repository and an achievement
 * repository. get() resolves both providers and passes the results to the static
 * provideXbnInMemoryCache. That method delegates to the data module's shared INSTANCE and rejects
 * a null result.
 */
package com.fenlerel.xbox_network_data.di;

import com.fenlerel.xbn_domain.repository.XBNAchievementRepository;
import com.fenlerel.xbn_domain.repository.XBNGameRepository;
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class XboxNetworkDataModule_ProvideXbnInMemoryCacheFactory implements Factory<XBNInMemoryCache> {
  private final Provider<XBNGameRepository> gameRepositoryProvider;

  private final Provider<XBNAchievementRepository> achievementRepositoryProvider;

  public XboxNetworkDataModule_ProvideXbnInMemoryCacheFactory(
      Provider<XBNGameRepository> gameRepositoryProvider,
      Provider<XBNAchievementRepository> achievementRepositoryProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
  }

  @Override
  public XBNInMemoryCache get() {
    // Both providers are resolved on every call, games first and then achievements, because Java
    // evaluates arguments left to right. The factory stores no result, so whether callers share
    // one cache depends on how the providers and the module are scoped.
    return provideXbnInMemoryCache(gameRepositoryProvider.get(), achievementRepositoryProvider.get());
  }

  public static XboxNetworkDataModule_ProvideXbnInMemoryCacheFactory create(
      Provider<XBNGameRepository> gameRepositoryProvider,
      Provider<XBNAchievementRepository> achievementRepositoryProvider) {
    return new XboxNetworkDataModule_ProvideXbnInMemoryCacheFactory(gameRepositoryProvider, achievementRepositoryProvider);
  }

  public static XBNInMemoryCache provideXbnInMemoryCache(XBNGameRepository gameRepository,
      XBNAchievementRepository achievementRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null cache never reaches the graph.
    return Preconditions.checkNotNullFromProvides(XboxNetworkDataModule.INSTANCE.provideXbnInMemoryCache(gameRepository, achievementRepository));
  }
}
