/*
 * Provides a SteamFriendRepository that combines SteamApi and AreaXDatabase. create stores the two
 * providers, and get resolves them and calls providesSteamFriendRepository. That method forwards
 * to SteamDataModule.INSTANCE and null-checks the result.
 */
package com.fenlerel.steam_data.di;

import com.fenlerel.core_networking.endpoints.steam.SteamApi;
import com.fenlerel.core_storage.database.AreaXDatabase;
import com.fenlerel.steam_domain.repository.SteamFriendRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SteamDataModule_ProvidesSteamFriendRepositoryFactory implements Factory<SteamFriendRepository> {
  private final Provider<SteamApi> steamApiProvider;

  private final Provider<AreaXDatabase> dbProvider;

  public SteamDataModule_ProvidesSteamFriendRepositoryFactory(Provider<SteamApi> steamApiProvider,
      Provider<AreaXDatabase> dbProvider) {
    this.steamApiProvider = steamApiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public SteamFriendRepository get() {
    return providesSteamFriendRepository(steamApiProvider.get(), dbProvider.get());
  }

  public static SteamDataModule_ProvidesSteamFriendRepositoryFactory create(
      Provider<SteamApi> steamApiProvider, Provider<AreaXDatabase> dbProvider) {
    return new SteamDataModule_ProvidesSteamFriendRepositoryFactory(steamApiProvider, dbProvider);
  }

  /**
   * Can be called without a factory instance. Its parameters reach the module in the same order,
   * API before database, and a null repository is rejected with a NullPointerException.
   */
  public static SteamFriendRepository providesSteamFriendRepository(SteamApi steamApi,
      AreaXDatabase db) {
    return Preconditions.checkNotNullFromProvides(SteamDataModule.INSTANCE.providesSteamFriendRepository(steamApi, db));
  }
}
