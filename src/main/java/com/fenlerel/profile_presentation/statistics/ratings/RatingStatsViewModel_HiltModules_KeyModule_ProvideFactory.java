/*
 * Exposes KeyModule's boolean entry as a Dagger Factory and reuses one instance held in a nested
 * holder class.
 */
package com.fenlerel.profile_presentation.statistics.ratings;

import dagger.internal.Factory;

public final class RatingStatsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RatingStatsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RatingStatsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, when create first reads INSTANCE, so all callers share
   * it.
   */
  private static final class InstanceHolder {
    private static final RatingStatsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RatingStatsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
