/*
 * Provides a PSNListRepository built from the local database and the AreaX API. Each is taken from
 * an injected provider only when get() runs and then handed to the module's
 * providePsnListRepository.
 */
package com.fenlerel.areax_user_data.di;

import com.fenlerel.areax_user_domain.repository.PSNListRepository;
import com.fenlerel.core_networking.endpoints.areax.AreaXApi;
import com.fenlerel.core_storage.database.AreaXDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AreaXUserDataModule_ProvidePsnListRepositoryFactory implements Factory<PSNListRepository> {
  private final Provider<AreaXDatabase> dbProvider;

  private final Provider<AreaXApi> apiProvider;

  public AreaXUserDataModule_ProvidePsnListRepositoryFactory(Provider<AreaXDatabase> dbProvider,
      Provider<AreaXApi> apiProvider) {
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PSNListRepository get() {
    // The database provider is called before the API provider; if it throws, the API is never
    // resolved.
    return providePsnListRepository(dbProvider.get(), apiProvider.get());
  }

  public static AreaXUserDataModule_ProvidePsnListRepositoryFactory create(
      Provider<AreaXDatabase> dbProvider, Provider<AreaXApi> apiProvider) {
    return new AreaXUserDataModule_ProvidePsnListRepositoryFactory(dbProvider, apiProvider);
  }

  public static PSNListRepository providePsnListRepository(AreaXDatabase db, AreaXApi api) {
    // The module result is checked for null and rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AreaXUserDataModule.INSTANCE.providePsnListRepository(db, api));
  }
}
