/*
 * Supplies a GameRepository that combines the AreaXApi network client with the AreaXDatabase, both
 * taken from providers on each get() and handed to GameDataModule's provider method.
 */
package com.fenlerel.game_data.di;

import com.fenlerel.core_networking.endpoints.areax.AreaXApi;
import com.fenlerel.core_storage.database.AreaXDatabase;
import com.fenlerel.game_domain.repository.GameRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameDataModule_ProvideGameRepositoryFactory implements Factory<GameRepository> {
  private final Provider<AreaXApi> apiProvider;

  private final Provider<AreaXDatabase> dbProvider;

  public GameDataModule_ProvideGameRepositoryFactory(Provider<AreaXApi> apiProvider,
      Provider<AreaXDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public GameRepository get() {
    // Both providers are resolved before the module is called, in the order api then db that
    // provideGameRepository expects.
    return provideGameRepository(apiProvider.get(), dbProvider.get());
  }

  public static GameDataModule_ProvideGameRepositoryFactory create(Provider<AreaXApi> apiProvider,
      Provider<AreaXDatabase> dbProvider) {
    return new GameDataModule_ProvideGameRepositoryFactory(apiProvider, dbProvider);
  }

  /**
   * Lets callers build the repository directly from instances they already hold, without going
   * through providers.
   */
  public static GameRepository provideGameRepository(AreaXApi api, AreaXDatabase db) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(GameDataModule.INSTANCE.provideGameRepository(api, db));
  }
}
