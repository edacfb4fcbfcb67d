/*
 * Exposes KeyModule's boolean entry as a Dagger Factory and shares one instance of itself through
 * a nested holder class.
 */
package com.fenlerel.profile_presentation.statistics.franchise;

import dagger.internal.Factory;

public final class FranchiseStatsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FranchiseStatsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FranchiseStatsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM runs this holder's initializer once, the first time create reads INSTANCE, so every
   * caller gets the same factory.
   */
  private static final class InstanceHolder {
    private static final FranchiseStatsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FranchiseStatsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
