/*
 * Supplies an XBNUserStatsRepository from a single XBNUserStatsApi, with no database dependency.
 * get() resolves the API provider and hands the API to XBNDataModule.INSTANCE through the static
 * method, which null-checks the result.
 */
package com.fenlerel.xbn_data.di;

import com.fenlerel.core_networking.endpoints.xbn.XBNUserStatsApi;
import com.fenlerel.xbn_domain.repository.XBNUserStatsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class XBNDataModule_ProvideXbnUserStatsRepositoryFactory implements Factory<XBNUserStatsRepository> {
  /**
   * This is the only dependency. Any change to the module method's parameters must also be made
   * here, in the constructor and in create().
   */
  private final Provider<XBNUserStatsApi> statsApiProvider;

  public XBNDataModule_ProvideXbnUserStatsRepositoryFactory(
      Provider<XBNUserStatsApi> statsApiProvider) {
    this.statsApiProvider = statsApiProvider;
  }

  @Override
  public XBNUserStatsRepository get() {
    return provideXbnUserStatsRepository(statsApiProvider.get());
  }

  public static XBNDataModule_ProvideXbnUserStatsRepositoryFactory create(
      Provider<XBNUserStatsApi> statsApiProvider) {
    return new XBNDataModule_ProvideXbnUserStatsRepositoryFactory(statsApiProvider);
  }

  public static XBNUserStatsRepository provideXbnUserStatsRepository(XBNUserStatsApi statsApi) {
    return Preconditions.checkNotNullFromProvides(XBNDataModule.INSTANCE.provideXbnUserStatsRepository(statsApi));
  }
}
