/*
 * Dagger Factory that yields the boxed result of KeyModule.provide, always true; create hands out
 * one shared instance held by InstanceHolder.
 */
package com.fenlerel.games_presentation.discover;

import dagger.internal.Factory;

public final class GameDiscoverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameDiscoverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameDiscoverViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class on first access, so INSTANCE is built lazily and once,
   * without locking.
   */
  private static final class InstanceHolder {
    private static final GameDiscoverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameDiscoverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
