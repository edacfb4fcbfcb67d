/*
 * Supplies an XBNListRepository from the AreaX database and the AreaX API, both taken from
 * providers when get runs and passed to AreaXUserDataModule's provideXbnListRepository. create
 * builds the factory from the two providers. The static provideXbnListRepository wraps the module
 * call in a null check that throws NullPointerException on a null result.
 */
package com.fenlerel.areax_user_data.di;

import com.fenlerel.areax_user_domain.repository.XBNListRepository;
import com.fenlerel.core_networking.endpoints.areax.AreaXApi;
import com.fenlerel.core_storage.database.AreaXDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreaXUserDataModule_ProvideXbnListRepositoryFactory implements Factory<XBNListRepository> {
  private final Provider<AreaXDatabase> dbProvider;

  private final Provider<AreaXApi> apiProvider;

  public AreaXUserDataModule_ProvideXbnListRepositoryFactory(Provider<AreaXDatabase> dbProvider,
      Provider<AreaXApi> apiProvider) {
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public XBNListRepository get() {
    // Neither provider is called before this point. The database provider runs before the API
    // provider.
    return provideXbnListRepository(dbProvider.get(), apiProvider.get());
  }

  public static AreaXUserDataModule_ProvideXbnListRepositoryFactory create(
      Provider<AreaXDatabase> dbProvider, Provider<AreaXApi> apiProvider) {
    return new AreaXUserDataModule_ProvideXbnListRepositoryFactory(dbProvider, apiProvider);
  }

  public static XBNListRepository provideXbnListRepository(AreaXDatabase db, AreaXApi api) {
    return Preconditions.checkNotNullFromProvides(AreaXUserDataModule.INSTANCE.provideXbnListRepository(db, api));
  }
}
