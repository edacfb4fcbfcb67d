/*
 * Supplies an XBNAchievementRepository built from the AreaXDatabase and an XBNAchievementsApi.
 * get() resolves the database provider, then the achievements API provider, and passes both to
 * XBNDataModule.INSTANCE. The static method can also be called directly with dependencies already
 * in hand.
 */
package com.fenlerel.xbn_data.di;

import com.fenlerel.core_networking.endpoints.xbn.XBNAchievementsApi;
import com.fenlerel.core_storage.database.AreaXDatabase;
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class XBNDataModule_ProvideXbnAchievementRepositoryFactory implements Factory<XBNAchievementRepository> {
  private final Provider<AreaXDatabase> dbProvider;

  private final Provider<XBNAchievementsApi> achievementsApiProvider;

  public XBNDataModule_ProvideXbnAchievementRepositoryFactory(Provider<AreaXDatabase> dbProvider,
      Provider<XBNAchievementsApi> achievementsApiProvider) {
    this.dbProvider = dbProvider;
    this.achievementsApiProvider = achievementsApiProvider;
  }

  @Override
  public XBNAchievementRepository get() {
    // The order here is database then API, the reverse of the tags and emerald factories, and it
    // must match the static method's parameters.
    return provideXbnAchievementRepository(dbProvider.get(), achievementsApiProvider.get());
  }

  public static XBNDataModule_ProvideXbnAchievementRepositoryFactory create(
      Provider<AreaXDatabase> dbProvider, Provider<XBNAchievementsApi> achievementsApiProvider) {
    return new XBNDataModule_ProvideXbnAchievementRepositoryFactory(dbProvider, achievementsApiProvider);
  }

  public static XBNAchievementRepository provideXbnAchievementRepository(AreaXDatabase db,
      XBNAchievementsApi achievementsApi) {
    // A null return from the module is turned into an exception rather than injected.
    return Preconditions.checkNotNullFromProvides(XBNDataModule.INSTANCE.provideXbnAchievementRepository(db, achievementsApi));
  }
}
