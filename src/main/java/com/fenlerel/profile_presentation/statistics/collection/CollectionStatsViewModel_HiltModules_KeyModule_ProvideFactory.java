/*
 * Supplies KeyModule's true flag as a Dagger Factory<Boolean>; get and provide both delegate to
 * KeyModule.provide.
 */
package com.fenlerel.profile_presentation.statistics.collection;

import dagger.internal.Factory;

public final class CollectionStatsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CollectionStatsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CollectionStatsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creation of the one shared instance until create first uses it, and
   * create always returns that instance.
   */
  private static final class InstanceHolder {
    private static final CollectionStatsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollectionStatsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
