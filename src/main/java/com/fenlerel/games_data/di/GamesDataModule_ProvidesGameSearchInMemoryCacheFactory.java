/*
 * Hands the in-memory game search cache to the dependency graph. One shared factory with no fields
 * forwards every get() to the module method and rejects a null result.
 */
package com.fenlerel.games_data.di;

import com.fenlerel.games_domain.repository.GameSearchInMemoryCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GamesDataModule_ProvidesGameSearchInMemoryCacheFactory implements Factory<GameSearchInMemoryCache> {
  @Override
  public GameSearchInMemoryCache get() {
    return providesGameSearchInMemoryCache();
  }

  public static GamesDataModule_ProvidesGameSearchInMemoryCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameSearchInMemoryCache providesGameSearchInMemoryCache() {
    return Preconditions.checkNotNullFromProvides(GamesDataModule.INSTANCE.providesGameSearchInMemoryCache());
  }

  /**
   * The holder delays creating the shared factory until create() first reads INSTANCE, and JVM
   * class initialization makes that single creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final GamesDataModule_ProvidesGameSearchInMemoryCacheFactory INSTANCE = new GamesDataModule_ProvidesGameSearchInMemoryCacheFactory();
  }
}
