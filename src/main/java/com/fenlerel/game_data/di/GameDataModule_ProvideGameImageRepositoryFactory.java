/*
 * Supplies a GameImageRepository by pulling a FileStorage, a Context and a GameImageApi from their
 * providers and passing them to GameDataModule's provider method. Each get() asks all three
 * providers again, so whether any of these instances is shared depends on how those providers are
 * scoped, not on this factory.
 */
package com.fenlerel.game_data.di;

import android.content.Context;

import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.core_storage.file.FileStorage;
import com.fenlerel.game_domain.repository.GameImageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameDataModule_ProvideGameImageRepositoryFactory implements Factory<GameImageRepository> {
  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GameImageApi> apiProvider;

  public GameDataModule_ProvideGameImageRepositoryFactory(Provider<FileStorage> fileStorageProvider,
      Provider<Context> contextProvider, Provider<GameImageApi> apiProvider) {
    this.fileStorageProvider = fileStorageProvider;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public GameImageRepository get() {
    // The providers are read in the same order as provideGameImageRepository's parameters (file
    // storage, context, API), and that order must be kept if either side changes.
    return provideGameImageRepository(fileStorageProvider.get(), contextProvider.get(), apiProvider.get());
  }

  public static GameDataModule_ProvideGameImageRepositoryFactory create(
      Provider<FileStorage> fileStorageProvider, Provider<Context> contextProvider,
      Provider<GameImageApi> apiProvider) {
    return new GameDataModule_ProvideGameImageRepositoryFactory(fileStorageProvider, contextProvider, apiProvider);
  }

  public static GameImageRepository provideGameImageRepository(FileStorage fileStorage,
      Context context, GameImageApi api) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(GameDataModule.INSTANCE.provideGameImageRepository(fileStorage, context, api));
  }
}
