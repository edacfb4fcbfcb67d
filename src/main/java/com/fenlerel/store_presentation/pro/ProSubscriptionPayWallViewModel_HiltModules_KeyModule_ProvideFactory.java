/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, with get boxing its constant true. create
 * always returns one shared instance held in the nested InstanceHolder. The JVM initializes that
 * holder lazily, on the first call to create.
 */
package com.fenlerel.store_presentation.pro;

import dagger.internal.Factory;

public final class ProSubscriptionPayWallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProSubscriptionPayWallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProSubscriptionPayWallViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ProSubscriptionPayWallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProSubscriptionPayWallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
