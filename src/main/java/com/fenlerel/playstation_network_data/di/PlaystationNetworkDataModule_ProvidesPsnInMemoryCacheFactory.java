/*
 * Supplies a PSNInMemoryCache for Dagger by delegating to PlaystationNetworkDataModule's
 * providesPsnInMemoryCache. get() resolves the game repository and trophy repository providers,
 * passes both to the module's shared INSTANCE and rejects a null result. create() only wraps the
 * providers; nothing is resolved until get() runs.
 */
package com.fenlerel.playstation_network_data.di;

import com.fenlerel.playstation_network_domain.repository.PSNInMemoryCache;
import com.fenlerel.psn_domain.repository.PSNGameRepository;
import com.fenlerel.psn_domain.repository.PSNTrophyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaystationNetworkDataModule_ProvidesPsnInMemoryCacheFactory implements Factory<PSNInMemoryCache> {
  private final Provider<PSNGameRepository> gameRepositoryProvider;

  private final Provider<PSNTrophyRepository> trophyRepositoryProvider;

  public PlaystationNetworkDataModule_ProvidesPsnInMemoryCacheFactory(
      Provider<PSNGameRepository> gameRepositoryProvider,
      Provider<PSNTrophyRepository> trophyRepositoryProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.trophyRepositoryProvider = trophyRepositoryProvider;
  }

  @Override
  public PSNInMemoryCache get() {
    // Both providers are queried on every call, game repository first, so each get() calls into
    // the module again with whatever the providers return at that moment.
    return providesPsnInMemoryCache(gameRepositoryProvider.get(), trophyRepositoryProvider.get());
  }

  public static PlaystationNetworkDataModule_ProvidesPsnInMemoryCacheFactory create(
      Provider<PSNGameRepository> gameRepositoryProvider,
      Provider<PSNTrophyRepository> trophyRepositoryProvider) {
    return new PlaystationNetworkDataModule_ProvidesPsnInMemoryCacheFactory(gameRepositoryProvider, trophyRepositoryProvider);
  }

  public static PSNInMemoryCache providesPsnInMemoryCache(PSNGameRepository gameRepository,
      PSNTrophyRepository trophyRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because
    // the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(PlaystationNetworkDataModule.INSTANCE.providesPsnInMemoryCache(gameRepository, trophyRepository));
  }
}
