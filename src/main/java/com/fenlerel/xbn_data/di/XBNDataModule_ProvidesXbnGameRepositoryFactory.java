/*
 * Builds an XBNGameRepository from the AreaXDatabase, the XBNTitleHubApi and an
 * XBNAchievementRepository, so game data is layered over the achievement repository. get()
 * resolves the three providers in that order and passes the values through the static method to
 * XBNDataModule.INSTANCE, which must return a non-null result.
 */
package com.fenlerel.xbn_data.di;

import com.fenlerel.core_networking.endpoints.xbn.XBNTitleHubApi;
import com.fenlerel.core_storage.database.AreaXDatabase;
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository;
import com.fenlerel.xbn_domain.repository.XBNGameRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class XBNDataModule_ProvidesXbnGameRepositoryFactory implements Factory<XBNGameRepository> {
  private final Provider<AreaXDatabase> dbProvider;

  private final Provider<XBNTitleHubApi> titlesApiProvider;

  /**
   * XBNAchievementRepository is also a type that
   * XBNDataModule_ProvideXbnAchievementRepositoryFactory produces. Dagger rejects direct
   * dependency cycles, so that repository's inputs cannot include this game repository without a
   * Provider or Lazy in between.
   */
  private final Provider<XBNAchievementRepository> achievementRepositoryProvider;

  public XBNDataModule_ProvidesXbnGameRepositoryFactory(Provider<AreaXDatabase> dbProvider,
      Provider<XBNTitleHubApi> titlesApiProvider,
      Provider<XBNAchievementRepository> achievementRepositoryProvider) {
    this.dbProvider = dbProvider;
    this.titlesApiProvider = titlesApiProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
  }

  @Override
  public XBNGameRepository get() {
    // The arguments are passed as database, title-hub API, then achievement repository, matching
    // providesXbnGameRepository.
    return providesXbnGameRepository(dbProvider.get(), titlesApiProvider.get(), achievementRepositoryProvider.get());
  }

  public static XBNDataModule_ProvidesXbnGameRepositoryFactory create(
      Provider<AreaXDatabase> dbProvider, Provider<XBNTitleHubApi> titlesApiProvider,
      Provider<XBNAchievementRepository> achievementRepositoryProvider) {
    return new XBNDataModule_ProvidesXbnGameRepositoryFactory(dbProvider, titlesApiProvider, achievementRepositoryProvider);
  }

  public static XBNGameRepository providesXbnGameRepository(AreaXDatabase db,
      XBNTitleHubApi titlesApi, XBNAchievementRepository achievementRepository) {
    return Preconditions.checkNotNullFromProvides(XBNDataModule.INSTANCE.providesXbnGameRepository(db, titlesApi, achievementRepository));
  }
}
