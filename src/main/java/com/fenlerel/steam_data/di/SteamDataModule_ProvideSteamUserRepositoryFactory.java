/*
 * Provides a SteamUserRepository that needs both SteamApi and AreaXDatabase. get resolves the two
 * providers, API first, and then calls provideSteamUserRepository. That method calls
 * SteamDataModule.INSTANCE and rejects a null result through Preconditions.
 */
package com.fenlerel.steam_data.di;

import com.fenlerel.core_networking.endpoints.steam.SteamApi;
import com.fenlerel.core_storage.database.AreaXDatabase;
import com.fenlerel.steam_domain.repository.SteamUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SteamDataModule_ProvideSteamUserRepositoryFactory implements Factory<SteamUserRepository> {
  private final Provider<SteamApi> userApiProvider;

  private final Provider<AreaXDatabase> dbProvider;

  public SteamDataModule_ProvideSteamUserRepositoryFactory(Provider<SteamApi> userApiProvider,
      Provider<AreaXDatabase> dbProvider) {
    this.userApiProvider = userApiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public SteamUserRepository get() {
    // Both providers are queried on every get, so the repository gets whatever those providers
    // return at that moment. Whether that is a shared instance depends on their bindings.
    return provideSteamUserRepository(userApiProvider.get(), dbProvider.get());
  }

  public static SteamDataModule_ProvideSteamUserRepositoryFactory create(
      Provider<SteamApi> userApiProvider, Provider<AreaXDatabase> dbProvider) {
    return new SteamDataModule_ProvideSteamUserRepositoryFactory(userApiProvider, dbProvider);
  }

  public static SteamUserRepository provideSteamUserRepository(SteamApi userApi, AreaXDatabase db) {
    return Preconditions.checkNotNullFromProvides(SteamDataModule.INSTANCE.provideSteamUserRepository(userApi, db));
  }
}
