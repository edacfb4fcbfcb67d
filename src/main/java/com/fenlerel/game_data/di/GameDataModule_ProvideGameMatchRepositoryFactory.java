/*
 * Supplies a GameMatchRepository built from an AreaXApi alone, reading the API from its provider
 * on every get() and handing it to GameDataModule's provider method.
 */
package com.fenlerel.game_data.di;

import com.fenlerel.core_networking.endpoints.areax.AreaXApi;
import com.fenlerel.game_domain.repository.GameMatchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameDataModule_ProvideGameMatchRepositoryFactory implements Factory<GameMatchRepository> {
  private final Provider<AreaXApi> apiProvider;

  public GameDataModule_ProvideGameMatchRepositoryFactory(Provider<AreaXApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GameMatchRepository get() {
    // The API is read from the provider at call time rather than in the constructor, so its scope
    // decides whether repeated calls share one client.
    return provideGameMatchRepository(apiProvider.get());
  }

  public static GameDataModule_ProvideGameMatchRepositoryFactory create(
      Provider<AreaXApi> apiProvider) {
    return new GameDataModule_ProvideGameMatchRepositoryFactory(apiProvider);
  }

  public static GameMatchRepository provideGameMatchRepository(AreaXApi api) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(GameDataModule.INSTANCE.provideGameMatchRepository(api));
  }
}
