/*
 * Dagger Factory for KeyModule's Boolean entry, returning whatever KeyModule.provide returns,
 * which is true.
 */
package com.fenlerel.xbox_network_presentation.award.share;

import dagger.internal.Factory;

public final class XBNAwardsShareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static XBNAwardsShareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder builds its single instance on first access through JVM class initialization.
    // Every create call therefore returns the same factory without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return XBNAwardsShareViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final XBNAwardsShareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XBNAwardsShareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
