/*
 * Provides a SteamAchievementRepository from a SteamApi alone; no database is involved.
 */
package com.fenlerel.steam_data.di;

import com.fenlerel.core_networking.endpoints.steam.SteamApi;
import com.fenlerel.steam_domain.repository.SteamAchievementRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SteamDataModule_ProvidesSteamAchievementRepositoryFactory implements Factory<SteamAchievementRepository> {
  private final Provider<SteamApi> steamApiProvider;

  public SteamDataModule_ProvidesSteamAchievementRepositoryFactory(
      Provider<SteamApi> steamApiProvider) {
    this.steamApiProvider = steamApiProvider;
  }

  @Override
  public SteamAchievementRepository get() {
    // Pulls the API from steamApiProvider on each get and then goes through the public static
    // method, which can also be called without a factory instance.
    return providesSteamAchievementRepository(steamApiProvider.get());
  }

  public static SteamDataModule_ProvidesSteamAchievementRepositoryFactory create(
      Provider<SteamApi> steamApiProvider) {
    return new SteamDataModule_ProvidesSteamAchievementRepositoryFactory(steamApiProvider);
  }

  public static SteamAchievementRepository providesSteamAchievementRepository(SteamApi steamApi) {
    // If SteamDataModule.INSTANCE returns null, checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(SteamDataModule.INSTANCE.providesSteamAchievementRepository(steamApi));
  }
}
