/*
 * Supplies a GameInMemoryCache that needs no dependencies, and keeps the factory itself as one
 * lazily created instance returned by every create() call.
 */
package com.fenlerel.game_data.di;

import com.fenlerel.game_domain.repository.GameInMemoryCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameDataModule_ProvideGameInMemoryCacheFactory implements Factory<GameInMemoryCache> {
  @Override
  public GameInMemoryCache get() {
    // Each call asks the module again, so whether the cache is shared depends on GameDataModule.
    return provideGameInMemoryCache();
  }

  public static GameDataModule_ProvideGameInMemoryCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameInMemoryCache provideGameInMemoryCache() {
    return Preconditions.checkNotNullFromProvides(GameDataModule.INSTANCE.provideGameInMemoryCache());
  }

  /**
   * The JVM runs this class's initialiser only on first access, so INSTANCE is built once, even
   * under concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final GameDataModule_ProvideGameInMemoryCacheFactory INSTANCE = new GameDataModule_ProvideGameInMemoryCacheFactory();
  }
}
