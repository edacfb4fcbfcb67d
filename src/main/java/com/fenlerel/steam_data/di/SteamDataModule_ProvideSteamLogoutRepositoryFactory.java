/*
 * Provides a SteamLogoutRepository built from AreaXDatabase. get takes the database from
 * dbProvider and passes it to provideSteamLogoutRepository, which calls the same-named method on
 * the shared SteamDataModule.INSTANCE.
 */
package com.fenlerel.steam_data.di;

import com.fenlerel.core_storage.database.AreaXDatabase;
import com.fenlerel.steam_domain.repository.SteamLogoutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SteamDataModule_ProvideSteamLogoutRepositoryFactory implements Factory<SteamLogoutRepository> {
  private final Provider<AreaXDatabase> dbProvider;

  public SteamDataModule_ProvideSteamLogoutRepositoryFactory(
      Provider<AreaXDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SteamLogoutRepository get() {
    return provideSteamLogoutRepository(dbProvider.get());
  }

  public static SteamDataModule_ProvideSteamLogoutRepositoryFactory create(
      Provider<AreaXDatabase> dbProvider) {
    return new SteamDataModule_ProvideSteamLogoutRepositoryFactory(dbProvider);
  }

  public static SteamLogoutRepository provideSteamLogoutRepository(AreaXDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injection fails here instead of handing out a null repository.
    return Preconditions.checkNotNullFromProvides(SteamDataModule.INSTANCE.provideSteamLogoutRepository(db));
  }
}
