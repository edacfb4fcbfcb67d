/*
 * Provides a SteamGameRepository from AreaXDatabase and SteamApi through the shared
 * SteamDataModule.INSTANCE.
 */
package com.fenlerel.steam_data.di;

import com.fenlerel.core_networking.endpoints.steam.SteamApi;
import com.fenlerel.core_storage.database.AreaXDatabase;
import com.fenlerel.steam_domain.repository.SteamGameRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unlike the friend and user factories, this one takes the database first and the API second, in
 * its constructor, create and static method alike. Callers passing providers by position must keep
 * that order, though the differing types turn a swap into a compile error.
 */
public final class SteamDataModule_ProvidesSteamGameRepositoryFactory implements Factory<SteamGameRepository> {
  private final Provider<AreaXDatabase> dbProvider;

  private final Provider<SteamApi> steamApiProvider;

  public SteamDataModule_ProvidesSteamGameRepositoryFactory(Provider<AreaXDatabase> dbProvider,
      Provider<SteamApi> steamApiProvider) {
    this.dbProvider = dbProvider;
    this.steamApiProvider = steamApiProvider;
  }

  @Override
  public SteamGameRepository get() {
    return providesSteamGameRepository(dbProvider.get(), steamApiProvider.get());
  }

  public static SteamDataModule_ProvidesSteamGameRepositoryFactory create(
      Provider<AreaXDatabase> dbProvider, Provider<SteamApi> steamApiProvider) {
    return new SteamDataModule_ProvidesSteamGameRepositoryFactory(dbProvider, steamApiProvider);
  }

  public static SteamGameRepository providesSteamGameRepository(AreaXDatabase db, SteamApi steamApi) {
    // Null-checked, so a module returning null fails at the moment of provision.
    return Preconditions.checkNotNullFromProvides(SteamDataModule.INSTANCE.providesSteamGameRepository(db, steamApi));
  }
}
