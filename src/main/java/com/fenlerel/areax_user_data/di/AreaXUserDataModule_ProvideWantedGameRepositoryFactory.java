/*
 * Supplies a WantedGameRepository by taking the AreaX database, the AreaX API and a GameRepository
 * from their providers and passing them to AreaXUserDataModule's provideWantedGameRepository. get
 * resolves the providers on each call. create and the static provider method give the same path,
 * either from providers or from ready instances. A null result from the module is rejected with a
 * NullPointerException.
 */
package com.fenlerel.areax_user_data.di;

import com.fenlerel.areax_user_domain.repository.WantedGameRepository;
import com.fenlerel.core_networking.endpoints.areax.AreaXApi;
import com.fenlerel.core_storage.database.AreaXDatabase;
import com.fenlerel.game_domain.repository.GameRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreaXUserDataModule_ProvideWantedGameRepositoryFactory implements Factory<WantedGameRepository> {
  private final Provider<AreaXDatabase> dbProvider;

  private final Provider<AreaXApi> apiProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  public AreaXUserDataModule_ProvideWantedGameRepositoryFactory(Provider<AreaXDatabase> dbProvider,
      Provider<AreaXApi> apiProvider, Provider<GameRepository> gameRepositoryProvider) {
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  @Override
  public WantedGameRepository get() {
    // Arguments run left to right: the database provider runs first, then the API provider, then
    // the game repository provider. An exception in one of them skips the providers after it.
    return provideWantedGameRepository(dbProvider.get(), apiProvider.get(), gameRepositoryProvider.get());
  }

  public static AreaXUserDataModule_ProvideWantedGameRepositoryFactory create(
      Provider<AreaXDatabase> dbProvider, Provider<AreaXApi> apiProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    return new AreaXUserDataModule_ProvideWantedGameRepositoryFactory(dbProvider, apiProvider, gameRepositoryProvider);
  }

  public static WantedGameRepository provideWantedGameRepository(AreaXDatabase db, AreaXApi api,
      GameRepository gameRepository) {
    return Preconditions.checkNotNullFromProvides(AreaXUserDataModule.INSTANCE.provideWantedGameRepository(db, api, gameRepository));
  }
}
