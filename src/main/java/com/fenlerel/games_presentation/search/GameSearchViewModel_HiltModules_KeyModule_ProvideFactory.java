/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. get() and the static provide() both return
 * its value, true. create() returns one shared instance kept in a nested holder class, which the
 * JVM initialises only when create() first touches it.
 */
package com.fenlerel.games_presentation.search;

import dagger.internal.Factory;

public final class GameSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameSearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final GameSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
