/*
 * Provides an XBNFriendRepository backed by the AreaXDatabase and the XBNPeopleHubApi. get()
 * resolves the two providers and forwards their values through the static method to
 * XBNDataModule.INSTANCE, whose result is checked for null.
 */
package com.fenlerel.xbn_data.di;

import com.fenlerel.core_networking.endpoints.xbn.XBNPeopleHubApi;
import com.fenlerel.core_storage.database.AreaXDatabase;
import com.fenlerel.xbn_domain.repository.XBNFriendRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class XBNDataModule_ProvideXbnFriendRepositoryFactory implements Factory<XBNFriendRepository> {
  private final Provider<AreaXDatabase> dbProvider;

  /**
   * The API used here is the people-hub endpoint rather than the achievements or title-hub
   * endpoints used by the other XBN factories.
   */
  private final Provider<XBNPeopleHubApi> apiProvider;

  public XBNDataModule_ProvideXbnFriendRepositoryFactory(Provider<AreaXDatabase> dbProvider,
      Provider<XBNPeopleHubApi> apiProvider) {
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public XBNFriendRepository get() {
    // The database is passed before the API, matching the module method's parameter order.
    return provideXbnFriendRepository(dbProvider.get(), apiProvider.get());
  }

  public static XBNDataModule_ProvideXbnFriendRepositoryFactory create(
      Provider<AreaXDatabase> dbProvider, Provider<XBNPeopleHubApi> apiProvider) {
    return new XBNDataModule_ProvideXbnFriendRepositoryFactory(dbProvider, apiProvider);
  }

  public static XBNFriendRepository provideXbnFriendRepository(AreaXDatabase db,
      XBNPeopleHubApi api) {
    return Preconditions.checkNotNullFromProvides(XBNDataModule.INSTANCE.provideXbnFriendRepository(db, api));
  }
}
