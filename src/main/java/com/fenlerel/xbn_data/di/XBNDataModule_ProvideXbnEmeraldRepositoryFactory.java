/*
 * Builds an XBNEmeraldRepository from an AreaXApi and the AreaXDatabase through
 * XBNDataModule.INSTANCE. Each get() asks both providers again before delegating, so the factory
 * keeps no instance between calls.
 */
package com.fenlerel.xbn_data.di;

import com.fenlerel.core_networking.endpoints.areax.AreaXApi;
import com.fenlerel.core_storage.database.AreaXDatabase;
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class XBNDataModule_ProvideXbnEmeraldRepositoryFactory implements Factory<XBNEmeraldRepository> {
  private final Provider<AreaXApi> apiProvider;

  private final Provider<AreaXDatabase> dbProvider;

  public XBNDataModule_ProvideXbnEmeraldRepositoryFactory(Provider<AreaXApi> apiProvider,
      Provider<AreaXDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public XBNEmeraldRepository get() {
    // The API comes first and the database second, in step with the signature of
    // provideXbnEmeraldRepository.
    return provideXbnEmeraldRepository(apiProvider.get(), dbProvider.get());
  }

  public static XBNDataModule_ProvideXbnEmeraldRepositoryFactory create(
      Provider<AreaXApi> apiProvider, Provider<AreaXDatabase> dbProvider) {
    return new XBNDataModule_ProvideXbnEmeraldRepositoryFactory(apiProvider, dbProvider);
  }

  public static XBNEmeraldRepository provideXbnEmeraldRepository(AreaXApi api, AreaXDatabase db) {
    // checkNotNullFromProvides rejects a null repository from the module before it reaches any
    // injection site.
    return Preconditions.checkNotNullFromProvides(XBNDataModule.INSTANCE.provideXbnEmeraldRepository(api, db));
  }
}
