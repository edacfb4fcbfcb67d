/*
 * Supplies the boolean from KeyModule.provide to the injection graph through one shared factory
 * instance, since the factory keeps no state.
 */
package com.fenlerel.playstation_network_presentation.trophy_cabinet;

import dagger.internal.Factory;

public final class PSNTrophyCabinetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PSNTrophyCabinetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PSNTrophyCabinetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initialises this holder on first access in create, so the single instance is built
     * lazily, once.
     */
    private static final PSNTrophyCabinetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PSNTrophyCabinetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
