/*
 * Creates a GameOfTheYearRepository from the local database, the AreaX API and a GameRepository,
 * each taken from its own provider, and passes them to the module's provideGotyRepository. The
 * providers are held from construction and asked for values only when get() is called.
 */
package com.fenlerel.areax_user_data.di;

import com.fenlerel.areax_user_domain.repository.GameOfTheYearRepository;
import com.fenlerel.core_networking.endpoints.areax.AreaXApi;
import com.fenlerel.core_storage.database.AreaXDatabase;
import com.fenlerel.game_domain.repository.GameRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AreaXUserDataModule_ProvideGotyRepositoryFactory implements Factory<GameOfTheYearRepository> {
  private final Provider<AreaXDatabase> dbProvider;

  private final Provider<AreaXApi> apiProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  public AreaXUserDataModule_ProvideGotyRepositoryFactory(Provider<AreaXDatabase> dbProvider,
      Provider<AreaXApi> apiProvider, Provider<GameRepository> gameRepositoryProvider) {
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  @Override
  public GameOfTheYearRepository get() {
    // Providers are called database first, then API, then game repository. An exception from an
    // earlier one means the later ones are never reached, and nothing is kept between calls.
    return provideGotyRepository(dbProvider.get(), apiProvider.get(), gameRepositoryProvider.get());
  }

  public static AreaXUserDataModule_ProvideGotyRepositoryFactory create(
      Provider<AreaXDatabase> dbProvider, Provider<AreaXApi> apiProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    return new AreaXUserDataModule_ProvideGotyRepositoryFactory(dbProvider, apiProvider, gameRepositoryProvider);
  }

  public static GameOfTheYearRepository provideGotyRepository(AreaXDatabase db, AreaXApi api,
      GameRepository gameRepository) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AreaXUserDataModule.INSTANCE.provideGotyRepository(db, api, gameRepository));
  }
}
